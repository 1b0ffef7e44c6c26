/*
 * Fills a list with image files found by a background scan and tracks one selection in the
 * adapter, showing that file's size. On send, it passes the file's path with type 1 to whichever
 * of the two host activities holds it.
 */
package com.tool.newtool97.ui.transmissio;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.async.ZFileAsyncImpl;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.FragmentPictureListBinding;
import com.tool.newtool97.ui.transmissio.adapter.VideoAdapter;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

/**
 * Lists the pictures found on the device; the picked one is sent as file type 1 through the host
 * activity, like the video list.
 */
public class PictureListFragment extends BaseFragment<FragmentPictureListBinding, BasePresenter> {

    private VideoAdapter adapter;

    public static PictureListFragment newInstance() {
        return new PictureListFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_picture_list;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rv.addItemDecoration(new SimplePaddingDecoration(requireContext(), SizeUtils.dp2px(12f)));
        // Reuses the video adapter and its row layout for pictures; the list starts empty until
        // the scan delivers results.
        adapter = new VideoAdapter(requireContext(), null, R.layout.item_video_list);
        binding.rv.setAdapter(adapter);
        // Scans in the background for files with these six extensions and hands the found list to
        // the adapter.
        new ZFileAsyncImpl(mContext, adapter::addAllAndClear).start(new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp"});
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener((view, position, bean) -> {
            // Only a row click moves the adapter's selection, which is what the send button reads.
            adapter.setSelectedIndex(position);
            showSelected(bean);
        });
        // The button shows the summary for its own row without changing the selection, so send
        // still uses the last clicked row.
        adapter.setButtonClickListener((view, position, bean) -> showSelected(bean));
    }

    private void showSelected(ZFileBean bean) {
        binding.tvSelectTitle.setText("已选择1个文件");
        // The size shown is the bean's original byte count, formatted by bytes2kb.
        binding.tvSelectSize.setText(VTBStringUtils.bytes2kb(bean.getOriginalSize()));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.btn_send) {
            // Sending goes through the host activity, either SendFilesActivity or
            // TransferFileActivity, with type 1 for pictures. Under any other host the tap does
            // nothing.
            ZFileBean bean = adapter.getSelectedData();
            // Nothing is selected until a row is clicked, so this is null before the first click.
            if (bean == null) {
                ToastUtils.showShort("请选择文件");
            } else if (requireActivity() instanceof SendFilesActivity) {
                ((SendFilesActivity) requireActivity()).sendFile(bean.getFilePath(), 1);
            } else if (requireActivity() instanceof TransferFileActivity) {
                ((TransferFileActivity) requireActivity()).sendFile(bean.getFilePath(), 1);
            }
        }
    }
}
