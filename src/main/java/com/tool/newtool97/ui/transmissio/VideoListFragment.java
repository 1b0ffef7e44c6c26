/*
 * Lists the video files found on the device and lets the user pick one to pass to the host
 * activity. initView sets up the list, creates the adapter and then starts the file scan, whose
 * callback hides the loading dialog and fills the adapter. Tapping a row selects it and fills the
 * selection title and size labels. The send button then passes the selected file's path, together
 * with the constant 2, to whichever of SendFilesActivity or TransferFileActivity hosts the
 * fragment.
 */
package com.tool.newtool97.ui.transmissio;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.async.ZFileAsync;
import com.kathline.library.async.ZFileAsyncImpl;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.FragmentVideoListBinding;
import com.tool.newtool97.ui.transmissio.adapter.VideoAdapter;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

import java.util.List;

public class VideoListFragment extends BaseFragment<FragmentVideoListBinding, BasePresenter> {

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_video_list;
    }

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    // Scans the device for video files with the given suffixes
    private void getData() {
        // The callback uses adapter, which is safe only because initView assigns it before getData
        // is called.
        new ZFileAsyncImpl(mContext, new ZFileAsync.CallBack() {
            @Override
            public void invoke(List<ZFileBean> beanList) {
                hideLoadingDialog();
                adapter.addAllAndClear(beanList);
            }
        }).start(new String[]{"mp4", "mkv", "3gp"});
    }

    /**
     * Created in initView; getData and bindEvent both depend on it being set.
     */
    private VideoAdapter adapter;

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 12dp converted to pixels and used as the spacing between rows.
        int padding= SizeUtils.dp2px(12f);
        binding.rv.addItemDecoration(new SimplePaddingDecoration(requireContext(),padding));
        adapter = new VideoAdapter(requireContext(),null, R.layout.item_video_list);
        binding.rv.setAdapter(adapter);
        // Called after setAdapter, so the scan's callback always finds a set adapter.
        getData();

    }

    private void sendFile() {
        // getSelectedData is null until a row has been selected, which leads to the toast below
        // instead of a send.
        if(adapter.getSelectedData()!=null){
            // When the host is neither of these activities, the tap does nothing and shows no
            // toast.
            if(requireActivity() instanceof SendFilesActivity){
                ((SendFilesActivity)requireActivity()).sendFile(adapter.getSelectedData().getFilePath(), 2);
            }else if(requireActivity() instanceof TransferFileActivity){
                ((TransferFileActivity)requireActivity()).sendFile(adapter.getSelectedData().getFilePath(), 2);
            }

        }else {
            ToastUtils.showShort("请选择文件");
        }
    }
    @Override
    public void onClickCallback(View v) {
        int vId = v.getId();
        // btn_send is the only view this callback reacts to.
        if (vId == R.id.btn_send) {
            sendFile();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ZFileBean>() {
            @Override
            public void onItemClick(View view, int position, ZFileBean bean) {
                // Only one index is kept, so the title always reports a single selected file.
                adapter.setSelectedIndex(position);
                binding.tvSelectTitle.setText("已选择1个文件");
                // The size label shows the tapped file's original size as formatted by bytes2kb.
                binding.tvSelectSize.setText(VTBStringUtils.bytes2kb(bean.getOriginalSize()));
            }
        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.ButtonClickListener<ZFileBean>() {
            @Override
            public void onButtonClick(View view, int position, ZFileBean bean) {
                // This listener only changes the labels; it does not call setSelectedIndex, so
                // what getSelectedData returns is not changed here.
                if (view.getId()==R.id.iv_select){
                    binding.tvSelectTitle.setText("已选择1个文件");
                    binding.tvSelectSize.setText(VTBStringUtils.bytes2kb(bean.getOriginalSize()));
                }

            }
        });
    }
}
