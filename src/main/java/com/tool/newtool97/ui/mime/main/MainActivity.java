/*
 * Builds the main screen as a ViewPager2 of three fragments, and TabLayoutMediator labels their
 * tabs from TITLES.
 */
package com.tool.newtool97.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivityMainBinding;
import com.tool.newtool97.ui.mime.main.fra.OneMainFragment;
import com.tool.newtool97.ui.mime.main.fra.ThreeMainFragment;
import com.tool.newtool97.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

/** The launcher: the transfer, files and tools tabs, switched by the tab bar at the bottom. */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * Indexed by pager position, so the order of these titles must follow the order of the
     * fragments added in initView. Adding a fourth fragment without a fourth title would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"传输", "文件", "工具"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        // Adding order sets the pager position, so this fragment is position 0 and gets TITLES[0].
        adapter.addFragment(OneMainFragment.newInstance());
        adapter.addFragment(TwoMainFragment.newInstance());
        adapter.addFragment(ThreeMainFragment.newInstance());
        binding.viewpager.setAdapter(adapter);
        // attach() links the tab bar and the pager both ways: swiping selects the tab, and tapping
        // a tab scrolls the pager.
        new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
