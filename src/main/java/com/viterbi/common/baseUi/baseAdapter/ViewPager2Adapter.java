/*
 * Serves fragments to FragmentStateAdapter from a plain list. getItemId and containsItem both use
 * each fragment's hashCode, so the pager's stored pages are matched by identity rather than by
 * position.
 */
package com.viterbi.common.baseUi.baseAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager2, one fragment each. Each fragment is its own page id, so pages replaced
 * after clearAllFragment show the new fragments.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public ViewPager2Adapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Neither this method nor addFragment tells the pager about the change; the caller refreshes
     * it.
     */
    public void clearAllFragment() {
        fragments.clear();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // containsItem must accept every id returned here, or the pager would drop the page's
        // saved state; both methods therefore use the same hashCode.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // This is a linear scan, which is fine for the few pages a pager holds.
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
