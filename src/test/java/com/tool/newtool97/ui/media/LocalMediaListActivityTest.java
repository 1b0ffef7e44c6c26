/*
 * Opens LocalMediaListActivity for the image, audio and video types and drives it with the Screens
 * helpers. Those helpers place files in emulated external storage and run the main looper until
 * background scans and moves end. The tests check which files each type lists and in what order,
 * manage-mode deletion with its toasts and confirm dialog, the empty state and pull-to-refresh,
 * opening a video in DkPlayerActivity, and renaming and encrypting through a row's more menu.
 * Title and toast strings are compared verbatim with the app's own text.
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

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.ui.dkplayer.DkPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalMediaListActivityTest {

    /**
     * The type passed under KEY_TYPE picks which files the screen lists, and settle waits for the
     * first scan to finish.
     */
    private static LocalMediaListActivity open(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalMediaListActivity.class)
                .putExtra(LocalMediaListActivity.KEY_TYPE, type);
        LocalMediaListActivity activity = Robolectric.buildActivity(LocalMediaListActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void picturesShowUnderTheirTitleAndManageModeDeletesTheSelectedAfterAConfirm() throws Exception {
        // Modification times set the order: a.jpg (2 000 000) comes before b.png (1 000 000), and
        // the mp3 is left out of the image list.
        File newer = put("DCIM/a.jpg", 2_000_000L);
        File older = put("Pictures/b.png", 1_000_000L);
        put("Music/c.mp3", 3_000_000L);
        LocalMediaListActivity activity = open("image");
        RecyclerView list = activity.findViewById(R.id.ry);
        assertEquals("图片", text(activity, R.id.tv_title));
        assertEquals(List.of("a.jpg", "b.png"), names(list));

        // tv_title_right enters manage mode, and deleting with nothing selected only shows a
        // toast.
        click(activity.findViewById(R.id.tv_title_right));
        click(activity.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的文件", ShadowToast.getTextOfLatestToast());
        // Row 1 is b.png, the older picture, which the confirmed delete then removes from disk and
        // from the list.
        click(row(list, 1));
        assertEquals("你已选择1个文件", text(activity, R.id.tv_selected_tip));
        click(activity.findViewById(R.id.tv_delete));
        click(dialog(), R.id.tv_confirm);

        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(List.of("a.jpg"), names(list));
        // After the delete, the delete bar is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_delete).getVisibility());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyListShowsItsTextAndARefreshFindsNewFiles() throws Exception {
        LocalMediaListActivity activity = open("audio");
        assertEquals("音频", text(activity, R.id.tv_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_data_empty).getVisibility());
        // With no files, the right title button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_title_right).getVisibility());

        put("Music/song.mp3", 1_000_000L);
        // A refresh after adding a file rescans storage: the empty text is hidden and the new song
        // is listed.
        Screens.refresh(activity.findViewById(R.id.swipe_fresh));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_data_empty).getVisibility());
        assertEquals(List.of("song.mp3"), names(activity.findViewById(R.id.ry)));
    }

    @Test
    public void aTappedVideoPlaysInTheAppsPlayer() throws Exception {
        File video = put("Movies/v.mp4", 1_000_000L);
        LocalMediaListActivity videos = open("video");
        click(row(videos.findViewById(R.id.ry), 0));
        // The tapped row starts DkPlayerActivity. Building that activity from the same intent
        // shows the file's absolute path as the video path and its name as the title.
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(DkPlayerActivity.class.getName(), play.getComponent().getClassName());
        DkPlayerActivity player = Robolectric.buildActivity(DkPlayerActivity.class, play).setup().get();
        VideoView view = player.findViewById(R.id.video_view);
        assertEquals(video.getAbsolutePath(), shadowOf(view).getVideoPath());
        assertEquals("v.mp4", text(player, R.id.tv_title));
    }

    @Test
    public void theMoreMenuRenamesTheFileOnDiskAndEncryptionMovesItOutOfTheList() throws Exception {
        File picture = put("DCIM/a.jpg", 1_000_000L);
        LocalMediaListActivity activity = open("image");
        RecyclerView list = activity.findViewById(R.id.ry);
        click(row(list, 0).findViewById(R.id.iv_more));
        click(dialog(), R.id.tv_rename);
        // rename types the new name into the input dialog and confirms, and the file is renamed on
        // disk within the same folder.
        Screens.rename("c.jpg");
        File renamed = new File(picture.getParentFile(), "c.jpg");
        assertFalse(picture.exists());
        assertTrue(renamed.exists());
        assertEquals(List.of("c.jpg"), names(list));

        click(row(list, 0).findViewById(R.id.iv_more));
        click(dialog(), R.id.tv_encrypt);
        click(dialog(), R.id.tv_confirm);
        assertFalse(renamed.exists());
        // Encryption moves the file, under the same name, into encrypt/ in the app's files dir,
        // which leaves the list empty.
        assertTrue(new File(activity.getFilesDir(), "encrypt/c.jpg").exists());
        assertEquals(List.of(), names(list));
        assertEquals("加密成功", ShadowToast.getTextOfLatestToast());
    }
}
