/*
 * Abstract binding for a layout with a TabLayout and a ViewPager2, both supplied once by the
 * subclass, with no observed data.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySendFilesBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected ActivitySendFilesBinding(Object component, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(component, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
