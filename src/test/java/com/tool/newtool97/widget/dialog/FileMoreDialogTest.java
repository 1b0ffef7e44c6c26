/*
 * Tests a file-actions menu dialog in three forms: one built from a file path, one from a received
 * record, and one from a true or false flag. Each test shows the menu through show(), clicks its
 * items with the Screens helpers, and checks which listener callbacks were recorded in heard.
 * Encrypt, delete and decrypt each open a confirm dialog, found with Screens.dialog(), whose
 * confirm button the test clicks before it checks the callback.
 */
package com.tool.newtool97.widget.dialog;

import static com.tool.newtool97.ui.media.Screens.click;
import static com.tool.newtool97.ui.media.Screens.dialog;
import static com.tool.newtool97.ui.media.Screens.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.entitys.ReceiveRecordEntity;
import com.tool.newtool97.ui.media.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The menu in its three forms: a file's path, a received record, an encrypted file. */
@RunWith(RobolectricTestRunner.class)
public class FileMoreDialogTest {
    /**
     * setup() drives the activity through its start-up lifecycle, so every menu and confirm dialog
     * in these tests is built on a running activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Callback names in call order. JUnit makes a new instance for each test method, so every test
     * starts with this list empty.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Each callback only records its name. onRename ignores its path, so the first test can tell
     * from an empty list that a failed rename never reached the listener.
     */
    private final FileMoreDialog.FileMoreListener listener = new FileMoreDialog.FileMoreListener() {
        @Override
        public void onDecrypt() {
            heard.add("decrypt");
        }

        @Override
        public void onEncrypt() {
            heard.add("encrypt");
        }

        @Override
        public void onDelete() {
            heard.add("delete");
        }

        @Override
        public void onRename(String path) {
            heard.add("rename");
        }
    };

    /**
     * FileMoreDialog is returned as a Dialog, so it must subclass Dialog. Screens.settle() runs
     * after show() and before the caller looks up any of the menu's views.
     */
    private Dialog show(FileMoreDialog menu) throws Exception {
        menu.show();
        Screens.settle();
        return menu;
    }

    /**
     * Casts the tv_title view to TextView. A confirm dialog without that id fails here rather than
     * at the assertion.
     */
    private static String title(Dialog confirm) {
        return ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aFilesMenuAsksBeforeItHandsOnEncrypt() throws Exception {
        File file = put("Download/a.txt", 1_000_000L);
        // A name that the folder cannot take leaves the file and tells its failure.
        click(show(new FileMoreDialog(activity, file.getPath(), listener)), R.id.tv_rename);
        // The new name contains a folder separator. The assertions below expect the failure toast,
        // an unchanged file and no callback.
        Screens.rename("x/b.txt");
        assertEquals("重命名失败", Screens.toast());
        assertTrue(file.exists() && heard.isEmpty());

        Dialog menu = show(new FileMoreDialog(activity, file.getPath(), listener));
        // A plain path's menu hides the decrypt item.
        assertEquals(View.GONE, menu.findViewById(R.id.tv_decode).getVisibility());
        click(menu, R.id.tv_encrypt);
        // The menu closes as soon as encrypt is clicked, before the confirm dialog shows.
        assertFalse(menu.isShowing());
        assertEquals("是否加密文件", title(dialog()));
        click(dialog(), R.id.tv_confirm);
        assertEquals(List.of("encrypt"), heard);
        // After the confirm, the file is still in place and the listener has only been told. The
        // menu does no encrypting that this test can see.
        assertTrue(file.exists());
    }

    @Test
    public void aRecordsMenuDeletesItsFileAfterAConfirm() throws Exception {
        // Only filePath is set on the record. That is all the delete path needs here.
        ReceiveRecordEntity record = new ReceiveRecordEntity();
        File file = put("Download/received.jpg", 1_000_000L);
        record.filePath = file.getPath();
        click(show(new FileMoreDialog(activity, record, listener)), R.id.tv_delete);
        click(dialog(), R.id.tv_confirm);
        // Unlike encrypt, a record's delete removes the file itself and also calls onDelete.
        assertFalse(file.exists());
        assertEquals(List.of("delete"), heard);
    }

    @Test
    public void anEncryptedFilesMenuDecryptsInsteadOfRenaming() throws Exception {
        // Without a path there is nothing to rename.
        assertEquals(View.GONE, show(new FileMoreDialog(activity, false, listener)).findViewById(R.id.tv_rename).getVisibility());
        // Both flag values hide rename. With true, the menu offers decrypt.
        Dialog menu = show(new FileMoreDialog(activity, true, listener));
        assertEquals(View.GONE, menu.findViewById(R.id.tv_rename).getVisibility());
        click(menu, R.id.tv_decode);
        assertEquals("是否移出加密空间", title(dialog()));
        // Clicking decrypt only opens the confirm dialog. The listener hears nothing until confirm
        // is clicked.
        assertTrue(heard.isEmpty());
        click(dialog(), R.id.tv_confirm);
        assertEquals(List.of("decrypt"), heard);
    }
}
