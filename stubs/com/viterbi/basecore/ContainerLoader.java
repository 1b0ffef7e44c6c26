// Stand-in for the ad / monetisation layer (com.viterbi.basecore, not served by any registry and
// not rebuilt): it lets the app's screens run, shows no ads and leaves ad containers empty.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public final class ContainerLoader {
    private static final ContainerLoader INSTANCE = new ContainerLoader();

    private ContainerLoader() {
    }

    public static ContainerLoader getInstance() {
        return INSTANCE;
    }

    /** Would load an ad into the container; the container stays empty. */
    public void load(Activity activity, ViewGroup container) {
    }
}
