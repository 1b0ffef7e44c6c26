/*
 * Tests TransferRecordFragment for one direction, 1 for sent or 0 for received, hosted in a bare
 * activity over records inserted through the dao. rows() waits until the list lays out the
 * expected number of children. The tests then go through a row's more menu and delete
 * confirmation, the empty text, opening an app record and a contact card. Each dialog is reached
 * with ShadowDialog.getLatestDialog, so every step reads the dialog the previous click opened.
 */
package com.tool.newtool97.ui.transmissio;

import static com.tool.newtool97.ui.transmissio.TransferTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.widget.dialog.ContactsInfoDialog;
import com.tool.newtool97.widget.dialog.DeleteConfirmDialog;
import com.tool.newtool97.widget.dialog.MoreDialog;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** A record list of one direction: rows, the empty text, opening a contact, deleting a record. */
@RunWith(RobolectricTestRunner.class)
public class TransferRecordFragmentTest {

    /**
     * list() lays the list out again on each poll, so rows loaded in the background show up as
     * children. count is the exact number expected, not a minimum.
     */
    private static RecyclerView rows(TransferRecordFragment fragment, int count) throws InterruptedException {
        waitFor(() -> list(fragment.requireView(), R.id.rv).getChildCount() == count);
        return list(fragment.requireView(), R.id.rv);
    }

    /**
     * Clicks a view of the most recently shown dialog and runs the main looper. It returns that
     * dialog so its state can be checked afterwards.
     */
    private static Dialog clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
        return dialog;
    }

    @Test
    public void aRecordDeletedThroughMoreAndItsConfirmLeavesTheListButItsFileStays() throws Exception {
        File zip = storageFile("Download/photos.zip", 10);
        // Records take type, fileType, path, name, phone and day. Here there are two sent records
        // on different days and one received record that the sent list must not show.
        record(1, 4, zip.getPath(), "photos.zip", null, "2024-05-01");
        TransmissionRecordEntity kept = record(1, 7, "/a/report.pdf", "report.pdf", null, "2024-05-02");
        record(0, 4, "/a/other.zip", "other.zip", null, "2024-05-02");
        TransferRecordFragment fragment = TransferRecordFragment.newInstance(1);
        host(fragment);

        // Row 0 is photos.zip, since only report.pdf is left once it is deleted.
        rows(fragment, 2).getChildAt(0).findViewById(R.id.iv_more).performClick();
        idle();
        assertEquals(MoreDialog.class, ShadowDialog.getLatestDialog().getClass());
        clickInLatestDialog(R.id.tv_delete);
        assertEquals(DeleteConfirmDialog.class, ShadowDialog.getLatestDialog().getClass());
        assertEquals("确定删除当前记录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips)).getText().toString());
        // tv_right confirms the delete of the record picked through the more menu.
        clickInLatestDialog(R.id.tv_right);

        RecyclerView rv = rows(fragment, 1);
        assertEquals("report.pdf", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        List<TransmissionRecordEntity> left = dao().queryByType(1);
        assertEquals(1, left.size());
        assertEquals(kept.getId(), left.get(0).getId());
        // Only the sent record goes. The received zip record stays, and the zip file on disk is
        // not removed.
        assertEquals(1, dao().queryByType(0).size());
        assertEquals(true, zip.exists());
    }

    @Test
    public void aListWithoutRecordsShowsTheEmptyText() throws Exception {
        record(1, 7, "/a/report.pdf", "report.pdf", null, "2024-05-02");
        // The only record is a sent one, so the received list has no rows and shows tv_error.
        TransferRecordFragment fragment = TransferRecordFragment.newInstance(0);
        host(fragment);
        View empty = fragment.requireView().findViewById(R.id.tv_error);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list(fragment.requireView(), R.id.rv).getChildCount());
    }

    @Test
    public void tappingAContactOpensItsCardWhoseCopyPutsTheNumberOnTheClipboardAndAnAppItsInstaller() throws Exception {
        // A received contact, fileType 5 with an empty path, and a received app, fileType 6 with a
        // real file.
        record(0, 5, "", "张三", "13800138000", "2024-05-02");
        File apk = storageFile("Download/game.apk", 64);
        record(0, 6, apk.getPath(), "game.apk", null, "2024-05-02");
        TransferRecordFragment fragment = TransferRecordFragment.newInstance(0);
        host(fragment);
        // The host creates the manifest's utilcode provider at start, which hands it this app.
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        // Row 1 is the app. Tapping it starts a view intent with the package archive MIME type,
        // found among the application's started activities.
        rows(fragment, 2).getChildAt(1).performClick();
        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // A contact row shows its phone number in the field other rows use for a size.
        assertEquals("13800138000", ((TextView) rows(fragment, 2).getChildAt(0).findViewById(R.id.tv_size)).getText().toString());

        rows(fragment, 2).getChildAt(0).performClick();
        idle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals(ContactsInfoDialog.class, card.getClass());
        assertEquals("张三", ((TextView) card.findViewById(R.id.tv_name_02)).getText().toString());
        assertEquals("13800138000", ((TextView) card.findViewById(R.id.tv_02)).getText().toString());

        // Copy puts the number on the clipboard and shows a toast; close then dismisses the card.
        clickInLatestDialog(R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800138000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        clickInLatestDialog(R.id.iv_close);
        assertFalse(card.isShowing());
    }
}
