/*
 * Keeps typed references to a progress bar, a storage text, five category text views and two frame
 * containers of a main-screen layout. It declares the hook that attaches one click listener to the
 * category texts. The subclass constructor fills every field from the inflated root, and no
 * observable fields are tracked.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FraMainTwoBinding extends ViewDataBinding {
    /**
     * progressBar and tvStorage never get the click listener; they are only there for the owning
     * screen to update, for example a progress value and a text.
     */
    public final ProgressBar progressBar;
    public final TextView tvStorage;
    public final TextView tvPic;
    public final TextView tvVideo;
    public final TextView tvAudio;
    public final TextView tvWord;
    public final TextView tvMore;
    /**
     * flContainer and container are FrameLayouts with no listener wired by setOnClickListener.
     */
    public final FrameLayout flContainer;
    public final FrameLayout container;

    protected FraMainTwoBinding(Object component, View root, ProgressBar progressBar, TextView tvStorage, TextView tvPic, TextView tvVideo, TextView tvAudio, TextView tvWord, TextView tvMore, FrameLayout flContainer, FrameLayout container) {
        super(component, root, 0);
        this.progressBar = progressBar;
        this.tvStorage = tvStorage;
        this.tvPic = tvPic;
        this.tvVideo = tvVideo;
        this.tvAudio = tvAudio;
        this.tvWord = tvWord;
        this.tvMore = tvMore;
        this.flContainer = flContainer;
        this.container = container;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
