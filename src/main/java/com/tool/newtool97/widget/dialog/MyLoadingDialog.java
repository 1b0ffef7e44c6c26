package com.tool.newtool97.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lsrklhc.cshd.R;

/**
 * A spinner over the screen while a list loads, from showAllowingStateLoss until hideDialog.
 */
public class MyLoadingDialog extends DialogFragment {

    public MyLoadingDialog() {
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_loading_dialog, container, false);
    }

    /** Shows the dialog even after the screen's state was saved. */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void hideDialog() {
        dismissAllowingStateLoss();
    }
}
