package com.tool.newtool97.ui.transmissio;

import static com.tool.newtool97.ui.transmissio.TransferTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lsrklhc.cshd.R;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The document and zip lists: picking a file, its size label, and sending it with its file type. */
@RunWith(RobolectricTestRunner.class)
public class SendListsTest {

    private static RecyclerView rows(View root) throws InterruptedException {
        waitFor(() -> list(root, R.id.rv).getChildCount() == 1);
        return list(root, R.id.rv);
    }

    private static void sendAndExpectReceived(View root, int fileType) throws InterruptedException {
        root.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(fileType, dao().queryByType(0).get(0).getFileType());
        assertEquals(fileType, dao().queryByType(1).get(0).getFileType());
    }

    @Test
    public void aDocumentIsPickedWithItsSelectButtonAndNothingPickedOnlyWarns() throws Exception {
        storageFile("Documents/report.pdf", 2048);
        receiverOnThisMachine();
        Robolectric.buildActivity(ReceiverActivity.class).setup();
        Intent intent = new Intent(app(), TransferFileActivity.class).putExtra("fileType", 7);
        Activity activity = Robolectric.buildActivity(TransferFileActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        View row = rows(root).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_select).getVisibility());

        root.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.iv_select).performClick();
        idle();
        assertEquals("2.00KB", ((TextView) root.findViewById(R.id.tv_select_size)).getText().toString());
        sendAndExpectReceived(root, 7);
    }

    @Test
    public void theZipTabOfTheSendFilesScreenSendsItsArchive() throws Exception {
        storageFile("Download/photos.zip", 512);
        receiverOnThisMachine();
        Robolectric.buildActivity(ReceiverActivity.class).setup();
        SendFilesActivity activity = Robolectric.buildActivity(SendFilesActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("压缩包", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        idle();

        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZipListFragment) {
                page = fragment.requireView();
            }
        }
        rows(page).getChildAt(0).findViewById(R.id.iv_select).performClick();
        idle();
        assertEquals("512.00B", ((TextView) page.findViewById(R.id.tv_select_size)).getText().toString());
        sendAndExpectReceived(page, 4);
    }
}
