package com.tool.newtool97.ui.transmissio;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivitySendFilesBinding;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.welnovel.filetransmission.transfer.FileTransfer;

/** Tabs of the pictures, videos, documents and zips to send; the picked file goes to the receiver. */
public class SendFilesActivity extends WrapperBaseActivity<ActivitySendFilesBinding, BasePresenter> {
    private static final String[] TITLES = {"图片", "视频", "文档", "压缩包"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_send_files);
    }

    @Override
    public void initView() {
        initToolBar("选择文件");
        ViewPager2Adapter adapter = new ViewPager2Adapter(this);
        adapter.addFragment(PictureListFragment.newInstance());
        adapter.addFragment(VideoListFragment.newInstance());
        adapter.addFragment(WordListFragment.newInstance());
        adapter.addFragment(ZipListFragment.newInstance());
        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    /** Sends the picked file of the given type to the receiver and stores its send record. */
    public void sendFile(String path, int fileType) {
        FileTransfer.sendInBackground(this, path, fileType);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
