// Stand-in for the ad / monetisation layer (com.viterbi.basecore, not served by any registry and
// not rebuilt): it lets the app's screens run, shows no ads and leaves ad containers empty.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public final class BaseCoreManager {
    private static final BaseCoreManager INSTANCE = new BaseCoreManager();

    private BaseCoreManager() {
    }

    public static BaseCoreManager getInstance() {
        return INSTANCE;
    }

    /** Would attach the ad layer to a screen. */
    public void attach(Activity activity) {
    }

    /** Would attach an ad container of a screen; the container stays empty. */
    public void attachContainer(Activity activity, ViewGroup container) {
    }
}
