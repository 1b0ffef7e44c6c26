/*
 * Robolectric tests for the file tab, TwoMainFragment, hosted in a plain AppCompatActivity. show
 * sets the all-files app op before adding the fragment, so the fragment reads that mode when it
 * starts. Clicks go through Screens.click, and the tests read the activity each click starts. The
 * tests cover the storage bar's text and progress, the entry that each button opens, and the flow
 * where storage is granted through the settings screen, or refused.
 */
package com.tool.newtool97.ui.mime.main.fra;

import static com.tool.newtool97.ui.media.Screens.click;
import static com.tool.newtool97.ui.media.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.ui.media.LocalMediaListActivity;
import com.tool.newtool97.ui.media.RecentFileActivity;
import com.tool.newtool97.ui.media.RecentFileFragment;
import com.tool.newtool97.ui.media.Screens;
import com.tool.newtool97.ui.media.WordShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {
    /**
     * The controller is kept so one test can pause and resume the host. Each test gets a fresh
     * host because JUnit builds a new instance per test.
     */
    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final AppCompatActivity host = controller.get();

    private TwoMainFragment show(int allFilesMode) throws Exception {
        shadowOf(host.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), host.getPackageName(), allFilesMode);
        TwoMainFragment fragment = TwoMainFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    private Intent open(TwoMainFragment fragment, int entry) throws Exception {
        click(fragment.requireView().findViewById(entry));
        // Returns null if the click started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theStorageBarShowsUsedOfTotalAndEachEntryOpensItsScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The stats are 1000 blocks with 250 free and available. With ShadowStatFs's 4096-byte
        // block this is 4,096,000 bytes in total, or 3.91MB at 1048576 bytes per MB. The used 750
        // blocks are 3,072,000 bytes, or 2.93MB, and 750/1000 gives progress 75.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
        TwoMainFragment fragment = show(AppOpsManager.MODE_ALLOWED);
        assertEquals("2.93MB/3.91MB", ((TextView) fragment.requireView().findViewById(R.id.tv_storage)).getText().toString());
        assertEquals(75, ((ProgressBar) fragment.requireView().findViewById(R.id.progress_bar)).getProgress());

        // The three media entries each open LocalMediaListActivity with their own KEY_TYPE, in the
        // order given by types.
        int[] entries = {R.id.tv_pic, R.id.tv_video, R.id.tv_audio};
        String[] types = {"image", "video", "audio"};
        for (int i = 0; i < entries.length; i++) {
            Intent intent = open(fragment, entries[i]);
            assertEquals(LocalMediaListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra(LocalMediaListActivity.KEY_TYPE));
        }
        assertEquals(WordShowActivity.class.getName(), open(fragment, R.id.tv_word).getComponent().getClassName());
        assertEquals(RecentFileActivity.class.getName(), open(fragment, R.id.tv_more).getComponent().getClassName());
    }

    @Test
    public void theRecentListIsAddedOnceStorageIsGrantedThroughTheTabsPrompt() throws Exception {
        TwoMainFragment fragment = show(AppOpsManager.MODE_ERRORED);
        // Without storage access no recent-files list sits in fl_container.
        assertNull(fragment.getChildFragmentManager().findFragmentById(R.id.fl_container));

        click(fragment.requireView().findViewById(R.id.tv_pic));
        click(Screens.dialog(), R.id.tv_confirm);
        // Confirming the prompt starts the settings screen for a result. The request is kept so
        // its result can be returned below.
        ShadowActivity.IntentForResult settings = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), host.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The result is delivered between pause and resume, the order an activity goes through
        // when it returns from another screen. This lets the grant be noticed and the
        // RecentFileFragment be added.
        controller.pause();
        shadowOf(host).receiveResult(settings.intent, Activity.RESULT_OK, null);
        controller.resume();
        settle();
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.fl_container) instanceof RecentFileFragment);
    }

    @Test
    public void aRefusedStoragePromptToastsAndOpensNothing() throws Exception {
        TwoMainFragment fragment = show(AppOpsManager.MODE_ERRORED);
        click(fragment.requireView().findViewById(R.id.tv_pic));
        // Cancelling the prompt gives a toast and starts no media screen.
        click(Screens.dialog(), R.id.tv_cancel);
        assertEquals("请授予存储权限", Screens.toast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
