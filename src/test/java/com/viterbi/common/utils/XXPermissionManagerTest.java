/*
 * Tests XXPermissionManager's confirm-first permission request. ask() calls it with the prompt
 * texts and a callback that appends each answer to answers, then returns the newest dialog
 * Robolectric has shown. A runtime permission is asked only after tv_confirm, and answerRequest
 * feeds back the system's reply; tv_cancel answers false on its own. Storage permissions are
 * instead sent to the all-files settings screen, whose outcome the app-op mode set by
 * allowAllFiles decides.
 */
package com.viterbi.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lsrklhc.cshd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XXPermissionManagerTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<Boolean> answers = new ArrayList<>();

    private Dialog ask(String... permissions) {
        // The flags and the empty string are the same in every test. The two texts are the ones
        // the first test looks for in the prompt.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(activity, true, true, "", "当前功能需要使用权限", true,
                "用于查找附近的设备", answers::add, permissions);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void press(Dialog prompt, int id) {
        // Idles after the click so any work the click posts has run before the test checks
        // anything.
        prompt.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answerRequest(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Each location test must lead to a request for that one permission only.
        assertArrayEquals(new String[]{LOCATION}, request.requestedPermissions);
        // A grant is recorded in the shadow application before the reply, so later permission
        // checks find it granted. A denial leaves the permission ungranted, which is why a second
        // ask still prompts.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        }
        // Delivers the reply through the activity's own callback, using the request's code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGrantedRequestAnswersTrueAndIsNotAskedAgain() {
        Dialog prompt = ask(LOCATION);
        String text = ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains("当前功能需要使用权限") && text.contains("用于查找附近的设备"));
        assertTrue(answers.isEmpty());
        press(prompt, R.id.tv_confirm);
        answerRequest(PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of(true), answers);

        // Clears the first prompt, so a null result shows the second ask opened no dialog at all.
        ShadowDialog.reset();
        assertNull(ask(LOCATION));
        // The already granted permission is answered true again at once.
        assertEquals(List.of(true, true), answers);
    }

    @Test
    public void aRefusalAnswersFalse() {
        press(ask(LOCATION), R.id.tv_confirm);
        answerRequest(PackageManager.PERMISSION_DENIED);
        assertEquals(List.of(false), answers);

        press(ask(LOCATION), R.id.tv_cancel);
        // Cancel answers false without any runtime request.
        assertEquals(List.of(false, false), answers);
    }

    /**
     * Sets the all-files app-op for this app's uid and package. MODE_ERRORED stands for not
     * allowed.
     */
    private void allowAllFiles(int mode) {
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void storageIsAskedAsAllFilesAccessOnItsSettingsScreen() {
        allowAllFiles(AppOpsManager.MODE_ERRORED);
        press(ask(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), R.id.tv_confirm);
        // Storage permissions never reach the runtime request; the settings screen is opened for a
        // result instead.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());

        // The mode changes before the result arrives, so the answer reflects access granted on
        // that screen.
        allowAllFiles(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), answers);
    }
}
