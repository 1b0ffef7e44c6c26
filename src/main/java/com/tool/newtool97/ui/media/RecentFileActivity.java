/*
 * Hosts the recent-files list by placing a RecentFileFragment in the fl_container view under a
 * fixed title bar. Only the title back button is handled, and it closes the screen.
 */
package com.tool.newtool97.ui.media;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivityRecentFileBinding;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

public class RecentFileActivity extends WrapperBaseActivity<ActivityRecentFileBinding, BasePresenter> {


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The title is set here in code rather than taken from an intent extra.
        binding.include.setTitleStr("最近文件");

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //向容器内加入Fragment
        RecentFileFragment recentFileFragment = new RecentFileFragment();
        // replace rather than add, so any fragment already in fl_container is swapped out instead
        // of stacked.
        fragmentTransaction.replace(R.id.fl_container, recentFileFragment);
        fragmentTransaction.commit();
        BaseCoreManager.getInstance().attach(this);
        BaseCoreManager.getInstance().attachContainer(this, binding.container);

    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_recent_file);
    }
}
