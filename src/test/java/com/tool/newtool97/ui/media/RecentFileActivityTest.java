/*
 * Walks RecentFileActivity from opening to going back, using the Screens helpers to place files
 * and wait for background work. Only the picture is listed, although a PDF with a later
 * modification time also exists. Tapping a row must send an ACTION_VIEW intent typed image/jpeg.
 * Rename and delete must take effect both on disk and in the list, a refresh must pick up a new
 * picture, and the back button must finish the activity.
 */
package com.tool.newtool97.ui.media;

import static com.tool.newtool97.ui.media.Screens.click;
import static com.tool.newtool97.ui.media.Screens.dialog;
import static com.tool.newtool97.ui.media.Screens.names;
import static com.tool.newtool97.ui.media.Screens.put;
import static com.tool.newtool97.ui.media.Screens.row;
import static com.tool.newtool97.ui.media.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrklhc.cshd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentFileActivityTest {

    @Test
    public void recentPicturesOpenRenameDeleteRefreshAndGoBack() throws Exception {
        File picture = put("DCIM/a.jpg", 1_000_000L);
        put("Documents/b.pdf", 2_000_000L);
        RecentFileActivity activity = Robolectric.buildActivity(RecentFileActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv);
        assertEquals("最近文件", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("a.jpg"), names(list));

        click(row(list, 0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The intent's MIME type matches the jpg picture that was tapped.
        assertEquals("image/jpeg", open.getType());

        click(row(list, 0).findViewById(R.id.iv_more));
        click(dialog(), R.id.tv_rename);
        Screens.rename("c.jpg");
        File renamed = new File(picture.getParentFile(), "c.jpg");
        assertTrue(renamed.exists());
        assertEquals(List.of("c.jpg"), names(list));

        click(row(list, 0).findViewById(R.id.iv_more));
        click(dialog(), R.id.tv_delete);
        // Delete asks for confirmation in a second dialog before removing the file, and the
        // adapter is empty afterwards.
        click(dialog(), R.id.tv_confirm);
        assertFalse(renamed.exists());
        assertEquals(0, list.getAdapter().getItemCount());

        put("Pictures/d.png", 3_000_000L);
        // The refresh rescans storage, so d.png, added after the screen opened, now shows up.
        Screens.refresh(activity.findViewById(R.id.swipe_fresh));
        assertEquals(List.of("d.png"), names(list));

        click(activity.findViewById(R.id.iv_title_back));
        // The title bar's back button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
