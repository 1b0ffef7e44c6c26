package com.tool.newtool97.databinding;

import android.view.View;

/** Sets one click listener on several views of a binding. */
final class Clicks {
    private Clicks() {
    }

    static void set(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
