/*
 * Shows documents in five tabs, each a WordShowFragment built from one suffix array in TYPE, with
 * the tab text taken from titles at the same index. initView fills titles before calling initTabs,
 * because the tab callback reads titles by position.
 */
package com.tool.newtool97.ui.media;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivityWordShowBinding;
import com.tool.newtool97.common.constant.DocumentSuffixes;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class WordShowActivity extends WrapperBaseActivity<ActivityWordShowBinding, BasePresenter> {

    /**
     * Rows are index-matched with titles, from all documents at 0 to PDF at 4; a row added here
     * needs a matching title or titles.get in onConfigureTab goes out of range.
     */
    private final String TYPE[][] = new String[][]{
            DocumentSuffixes.ALL,
            DocumentSuffixes.WORD,
            DocumentSuffixes.EXCEL,
            DocumentSuffixes.PPT,
            DocumentSuffixes.PDF,
    };

    private List<String> titles;
    private ViewPager2Adapter v2Adapter;


    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        initToolBar("文档");
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("WORD文档");
        titles.add("EXCEL文档");
        titles.add("PPT文档");
        titles.add("PDF文档");
        initTabs();
    }

    private TabLayoutMediator mMediator;

    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // With five pages and a limit of 4, every page is within four of any other, so all
            // five fragments stay created while swiping.
            binding.viewpager.setOffscreenPageLimit(4);
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Clearing before re-adding keeps repeated initTabs calls from stacking duplicate pages.
        v2Adapter.clearAllFragment();
        for (int i = 0; i < TYPE.length; i++) {
            WordShowFragment fragment = WordShowFragment.newInstance(TYPE[i]);
            v2Adapter.addFragment(fragment);
        }
        // The old mediator is detached before a new one is attached to the same tab layout and
        // pager.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_word_show);
    }
}
