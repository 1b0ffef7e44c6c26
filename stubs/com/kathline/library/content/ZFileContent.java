// Stand-in for the file library com.kathline.library (not served by any registry), with the names
// its callers use: helpers of its screens.
package com.kathline.library.content;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ZFileContent {
    private ZFileContent() {
    }

    /** Removes a fragment left under this tag on the screen, so a new one can be shown with it. */
    public static void checkFragmentByTag(Context context, String tag) {
        if (context instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
            Fragment old = manager.findFragmentByTag(tag);
            if (old != null) {
                manager.beginTransaction().remove(old).commitAllowingStateLoss();
            }
        }
    }
}
