/*
 * Abstract binding for a layout with a TabLayout and a ViewPager2, both looked up by the subclass
 * and stored once.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;

    protected ActivityMainBinding(Object component, View root, TabLayout tabLayout, ViewPager2 viewpager) {
        // No local fields are observed, because the count passed here is 0.
        super(component, root, 0);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
}
