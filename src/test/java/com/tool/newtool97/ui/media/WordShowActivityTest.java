/*
 * Robolectric tests for the document browser: each test creates files through Screens.put, opens
 * WordShowActivity, picks a tab and works on that tab's RecyclerView. Helpers map a tab index to
 * its page fragment and list, tick rows by file name, and drive the folder picker behind the
 * selection bar. The tests cover which files each tab lists, opening a file, the rename and delete
 * dialogs from a row's menu, and the selection bar's compress, copy, move, encrypt and delete
 * actions. Most checks look at the files on disk, not only at the UI.
 */
package com.tool.newtool97.ui.media;

import static com.tool.newtool97.ui.media.Screens.click;
import static com.tool.newtool97.ui.media.Screens.dialog;
import static com.tool.newtool97.ui.media.Screens.names;
import static com.tool.newtool97.ui.media.Screens.put;
import static com.tool.newtool97.ui.media.Screens.rename;
import static com.tool.newtool97.ui.media.Screens.row;
import static com.tool.newtool97.ui.media.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lsrklhc.cshd.R;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class WordShowActivityTest {
    private WordShowActivity activity;

    /**
     * setup() takes the activity through create, start and resume. settle() then runs before any
     * test reads a tab or list.
     */
    private void open() throws Exception {
        activity = Robolectric.buildActivity(WordShowActivity.class).setup().get();
        settle();
    }

    /**
     * The fragment comes from the pager's ViewPager2Adapter by position, and callers use
     * requireView on it. That throws unless the fragment has a view, so call this only after its
     * tab has been shown.
     */
    private WordShowFragment page(int position) {
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        return (WordShowFragment) ((ViewPager2Adapter) pager.getAdapter()).createFragment(position);
    }

    /** The list of a tab, once the tab is chosen. */
    private RecyclerView list(int position) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // The tab has to be selected and settled before its page is read. Otherwise requireView on
        // the next line may meet a page that is not yet attached.
        settle();
        return page(position).requireView().findViewById(R.id.ry);
    }

    /**
     * The row is found by its displayed name, not by its position. If the name is not listed,
     * indexOf gives -1 and that index is passed to row.
     */
    private void check(RecyclerView list, String name) throws Exception {
        click(row(list, names(list).indexOf(name)).findViewById(R.id.iv_select));
    }

    /** Presses a selection-bar button of the first page, then picks the storage root. */
    private void sendTo(int button) throws Exception {
        click(page(0).requireView().findViewById(button));
        // The picker is looked up in the first page's child fragment manager under the tag
        // "WordShowFragment". Its positive button takes the folder the picker offers, and the
        // assertions show that folder is the external storage root.
        DialogFragment picker = (DialogFragment) page(0).getChildFragmentManager().findFragmentByTag("WordShowFragment");
        click(((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void fiveTabsListTheirKindsOfDocumentAndATapOpensOne() throws Exception {
        // The sizes fall from a.doc to e.txt, the same order the "all" tab is expected to list
        // them in.
        put("Documents/a.doc", 5_000_000L);
        put("Documents/b.xlsx", 4_000_000L);
        put("Download/c.pdf", 3_000_000L);
        put("Documents/d.pptx", 2_000_000L);
        put("e.txt", 1_000_000L);
        // f.jpg is not a document type, so no tab may list it.
        put("DCIM/f.jpg", 6_000_000L);
        open();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tab titles, in order, are all documents, Word, Excel, PPT and PDF. The lists below
        // use the same indexes 0 to 4.
        String[] titles = {"全部", "WORD文档", "EXCEL文档", "PPT文档", "PDF文档"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        assertEquals("文档", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // The "all" tab includes e.txt, but none of the four type tabs lists it.
        assertEquals(List.of("a.doc", "b.xlsx", "c.pdf", "d.pptx", "e.txt"), names(list(0)));
        assertEquals(List.of("a.doc"), names(list(1)));
        assertEquals(List.of("b.xlsx"), names(list(2)));
        assertEquals(List.of("d.pptx"), names(list(3)));
        assertEquals(List.of("c.pdf"), names(list(4)));

        // Tapping the only PDF row starts an ACTION_VIEW intent whose MIME type comes from the
        // .pdf extension.
        click(row(list(4), 0));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void renameRefusesAnEmptyOrExistingNameAndDeleteAsksBeforeTheRowGoes() throws Exception {
        File a = put("Documents/a.doc", 2_000_000L);
        File b = put("Documents/b.doc", 1_000_000L);
        open();
        RecyclerView list = list(1);
        click(row(list, 0).findViewById(R.id.iv_more));
        click(dialog(), R.id.tv_rename);
        Dialog input = dialog();
        // A name of only spaces is refused with a toast, and the input dialog stays open.
        rename("  ");
        assertEquals("请输入文件名", Screens.toast());
        assertTrue(input.isShowing());
        // b.doc already exists in the same folder, so the rename is refused and a.doc keeps its
        // name.
        rename("b.doc");
        assertEquals("该文件已存在，请重新输入文件名", Screens.toast());
        assertTrue(a.exists());

        // The menu is opened again because a refused rename leaves the earlier dialog flow
        // unfinished.
        click(row(list, 0).findViewById(R.id.iv_more));
        click(dialog(), R.id.tv_rename);
        rename("c.doc");
        assertFalse(a.exists());
        // The renamed file keeps a's 2 MB size and stays first, ahead of the 1 MB b.doc.
        assertEquals(List.of("c.doc", "b.doc"), names(list));

        click(row(list, 1).findViewById(R.id.iv_more));
        click(dialog(), R.id.tv_delete);
        // The first confirm deletes b.doc from disk.
        click(dialog(), R.id.tv_confirm);
        assertFalse(b.exists());
        // The row only leaves the list after a second dialog is confirmed.
        click(dialog(), R.id.tv_confirm);
        assertEquals(List.of("c.doc"), names(list));
    }

    @Test
    public void theSelectionBarCompressesCopiesMovesEncryptsAndDeletesTheCheckedFilesAndToastsWithNone() throws Exception {
        File a = put("Documents/a.doc", 4_000_000L);
        File b = put("Documents/b.docx", 3_000_000L);
        File c = put("Documents/c.pdf", 2_000_000L);
        File root = Environment.getExternalStorageDirectory();
        open();
        RecyclerView list = list(0);
        View bar = page(0).requireView().findViewById(R.id.ll_edit);
        // Ticking a row shows the selection bar. Ticking it again clears it, so the move below
        // runs with nothing checked and only shows a toast.
        check(list, "a.doc");
        assertEquals(View.VISIBLE, bar.getVisibility());
        check(list, "a.doc");
        click(page(0).requireView().findViewById(R.id.move));
        assertEquals("请选择文件", Screens.toast());
        assertTrue(a.exists());
        check(list, "a.doc");
        check(list, "b.docx");
        // The archive is named after the first checked file, a.doc, and holds both checked files,
        // so it has 2 entries.
        sendTo(R.id.pass);
        try (ZipFile zip = new ZipFile(new File(root, "a.doc.zip"))) {
            assertEquals(2, zip.size());
        }
        // A finished action clears the selection and hides the bar again.
        assertEquals(View.GONE, bar.getVisibility());

        check(list, "c.pdf");
        sendTo(R.id.copy);
        // Copying leaves the source in place and puts a same-named copy at the root.
        assertTrue(c.exists() && new File(root, "c.pdf").exists());

        check(list, "b.docx");
        sendTo(R.id.move);
        assertFalse(b.exists());
        // After the move, b.docx exists only at the root. The delete step below works on that root
        // copy.
        assertTrue(new File(root, "b.docx").exists());

        check(list, "a.doc");
        // Encrypt needs no folder pick. It moves the file into files/encrypt under the app's own
        // storage and drops its row.
        click(page(0).requireView().findViewById(R.id.encrypt));
        assertFalse(a.exists());
        assertTrue(new File(activity.getFilesDir(), "encrypt/a.doc").exists());
        assertFalse(names(list).contains("a.doc"));

        check(list, "b.docx");
        // Delete asks first: the file stays until the confirm button is pressed.
        click(page(0).requireView().findViewById(R.id.delete));
        assertTrue(new File(root, "b.docx").exists());
        click(dialog(), R.id.tv_confirm);
        assertFalse(new File(root, "b.docx").exists());
        assertFalse(names(list).contains("b.docx"));
    }
}
