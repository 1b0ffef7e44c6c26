// Stand-in for the ad / monetisation layer (com.viterbi.basecore, not served by any registry and
// not rebuilt): it lets the app's screens run, shows no ads and leaves ad containers empty.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public final class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    /** Would show an ad in the container; the container stays empty. */
    public void showInContainer(Activity activity, ViewGroup container) {
    }

    /** Would load an ad into the container; the container stays empty. */
    public void loadIntoContainer(Activity activity, ViewGroup container) {
    }

    /** Would report that a page resumed. */
    public void onPageResume(Activity activity, String pageKey) {
    }
}
