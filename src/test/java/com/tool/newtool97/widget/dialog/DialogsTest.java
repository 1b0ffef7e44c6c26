/*
 * Shows each dialog on a bare AppCompatActivity, clicks views of its layout, and checks what its
 * listener receives and whether it closes. Every listener appends to heard, so one list records
 * the order of calls across several dialogs in a test. show() and click() idle the main looper
 * after each step, so dismissals and toasts have happened before the asserts.
 */
package com.tool.newtool97.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lsrklhc.cshd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each dialog shown in an activity routes the clicks of its layout as its code says. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own activity and
     * an empty heard.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<Object> heard = new ArrayList<>();

    private <D extends Dialog> D show(D dialog) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteConfirmShowsItsTextsAndOnlyTheRightButtonConfirms() {
        // An empty title falls back to the default title checked next, while the tips text is
        // shown as given. The left button closes without calling the listener.
        DeleteConfirmDialog dialog = show(new DeleteConfirmDialog(activity, "", "确定删除当前记录？", () -> heard.add("confirm")));
        assertEquals("确定删除当前记录？", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog, R.id.tv_left);
        assertFalse(dialog.isShowing());
        assertTrue(heard.isEmpty());

        // The right button closes the dialog and calls the listener exactly once.
        dialog = show(new DeleteConfirmDialog(activity, "删除", "", () -> heard.add("confirm")));
        click(dialog, R.id.tv_right);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm"), heard);
    }

    @Test
    public void messageConfirmCallsItsListenerOnConfirmOnly() {
        MessageConfirmDialog dialog = show(new MessageConfirmDialog(activity, "是否加密文件", () -> heard.add("confirm")));
        assertEquals("是否加密文件", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog, R.id.tv_cancel);
        assertFalse(dialog.isShowing());
        assertTrue(heard.isEmpty());

        // The constructor without a title still confirms through its listener.
        dialog = show(new MessageConfirmDialog(activity, () -> heard.add("confirm")));
        click(dialog, R.id.tv_confirm);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm"), heard);
    }

    @Test
    public void inputDialogRefusesAnEmptyNameAndHandsOnTheTrimmedOne() {
        InputDialog dialog = show(new InputDialog(activity, "old.txt", heard::add));
        EditText input = dialog.findViewById(R.id.et_content);
        assertEquals("old.txt", input.getText().toString());

        // A name of only spaces is refused with a toast; the dialog stays open and the listener is
        // not called.
        input.setText("   ");
        click(dialog, R.id.tv_confirm);
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(heard.isEmpty());

        // Surrounding spaces are trimmed before the name is handed on, and the dialog then closes.
        input.setText("  new.txt ");
        click(dialog, R.id.tv_confirm);
        assertEquals(List.of("new.txt"), heard);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAndFileTypeDialogsHandTheClickedViewToTheirListener() {
        // Both dialogs pass the clicked view itself, so heard collects view ids in click order.
        // Every click closes the dialog, cancel included, which still reaches the listener.
        MoreDialog more = show(new MoreDialog(activity, v -> heard.add(v.getId())));
        click(more, R.id.tv_delete);
        assertFalse(more.isShowing());

        FileTypeDialog type = show(new FileTypeDialog(activity, v -> heard.add(v.getId())));
        click(type, R.id.tv_send_video);
        assertFalse(type.isShowing());

        type = show(new FileTypeDialog(activity, v -> heard.add(v.getId())));
        click(type, R.id.tv_cancel);
        assertEquals(List.of(R.id.tv_delete, R.id.tv_send_video, R.id.tv_cancel), heard);
        assertFalse(type.isShowing());
    }
}
