/*
 * Drives a permission request in steps. First it maps the asked permissions to those of the
 * running Android version and checks which are missing. It shows an optional ConfirmDialog. It
 * then asks for the runtime permissions through a one-off activity result launcher and, if
 * all-files access is still wanted, opens the system settings screen with a second launcher. The
 * listener hears the answer once, at the end: true only when every step succeeded. Each launcher
 * is registered under a fresh key and unregistered after its first result.
 */
package com.viterbi.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.viterbi.common.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for permissions: when any is missing, first a confirm prompt saying why, then the
 * platform's request, then the listener hears whether all are held. From Android 11 the storage
 * permissions are asked as all-files access, granted on the system's settings screen.
 */
public final class XXPermissionManager {
    /**
     * Gives each launcher its own registry key, even when requests overlap.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private XXPermissionManager() {
    }

    public interface PermissionListener {
        void requestResult(boolean success);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(Fragment fragment, boolean showConfirm, boolean cancelable, String title, String message,
                                                               boolean showDetails, CharSequence details, PermissionListener listener, String... permissions) {
        // requireActivity throws when the fragment is not attached.
        requestPersmissionsOnConfirmPopupPrompt(fragment.requireActivity(), showConfirm, cancelable, title, message, showDetails, details, listener, permissions);
    }

    /**
     * @param showConfirm  ask through a confirm prompt before the platform's request
     * @param cancelable   whether the back key closes the prompt (a refusal)
     * @param showDetails  add details, the uses of the permissions, below message
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean showConfirm, boolean cancelable, String title, String message,
                                                               boolean showDetails, CharSequence details, PermissionListener listener, String... permissions) {
        // The context must be a ComponentActivity, because results come through its activity
        // result registry; any other context throws ClassCastException.
        ComponentActivity activity = (ComponentActivity) context;
        List<String> wanted = forThisVersion(permissions);
        // When everything is already held, the listener hears true at once and no prompt appears.
        if (missing(activity, wanted).isEmpty()) {
            answer(listener, true);
            return;
        }
        if (!showConfirm) {
            request(activity, wanted, listener);
            return;
        }
        // details go below a blank line only when showDetails is set and details is non-empty;
        // otherwise the prompt shows message alone.
        String text = showDetails && !TextUtils.isEmpty(details) ? message + "\n\n" + details : message;
        ConfirmDialog dialog = new ConfirmDialog(activity, title, text, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                request(activity, wanted, listener);
            }

            @Override
            public void cancel() {
                answer(listener, false);
            }
        });
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** From Android 11 on, reading and writing shared storage is all-files access. */
    private static List<String> forThisVersion(String[] permissions) {
        // The set keeps the asked order and drops duplicates. From Android 11, asking for both
        // read and write storage yields a single MANAGE_EXTERNAL_STORAGE entry.
        Set<String> result = new LinkedHashSet<>();
        for (String permission : permissions) {
            boolean storage = Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
            result.add(storage && allFilesAccess() ? Manifest.permission.MANAGE_EXTERNAL_STORAGE : permission);
        }
        return new ArrayList<>(result);
    }

    private static boolean allFilesAccess() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** Whether the app may manage all files of the primary shared storage. */
    private static boolean allFilesHeld() {
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    private static List<String> missing(Context context, List<String> permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            // All-files access is read from Environment rather than checkSelfPermission, because
            // it is granted on the settings screen.
            boolean held = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && allFilesAccess()
                    ? allFilesHeld()
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!held) {
                result.add(permission);
            }
        }
        return result;
    }

    private static void request(ComponentActivity activity, List<String> permissions, PermissionListener listener) {
        List<String> runtime = new ArrayList<>(missing(activity, permissions));
        // remove returns true only if the entry was in the list, so allFiles means all-files
        // access is both wanted and still missing.
        boolean allFiles = allFilesAccess() && runtime.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Runtime permissions are asked first; the settings screen opens only after they are all
        // granted.
        Runnable afterRuntime = () -> {
            if (!allFiles) {
                answer(listener, true);
                return;
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            // The settings screen's result code is not used; access is checked again when the user
            // comes back.
            launch(activity, new ActivityResultContracts.StartActivityForResult(), intent,
                    result -> answer(listener, allFilesHeld()));
        };
        if (runtime.isEmpty()) {
            afterRuntime.run();
            return;
        }
        launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), runtime.toArray(new String[0]),
                (Map<String, Boolean> result) -> {
                    // An empty result, as from a cancelled request, or any single refusal gives
                    // false, and the settings screen is not opened.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        afterRuntime.run();
                    } else {
                        answer(listener, false);
                    }
                });
    }

    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        String key = "XXPermissionManager#" + NEXT_KEY.getAndIncrement();
        // A one-element list lets the callback reach the launcher that is registered on the next
        // line, since a local variable cannot be referred to in its own initializer.
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register(key, contract, result -> {
            // Unregistering on the first result frees the key, so the registry does not keep one
            // entry per request.
            launcher.get(0).unregister();
            callback.onActivityResult(result);
        }));
        launcher.get(0).launch(input);
    }

    private static void answer(PermissionListener listener, boolean success) {
        // A null listener is allowed; the request still runs, and its answer is dropped.
        if (listener != null) {
            listener.requestResult(success);
        }
    }
}
