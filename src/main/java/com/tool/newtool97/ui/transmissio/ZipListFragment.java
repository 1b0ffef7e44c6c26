/*
 * Lists the zip archives found on the device and sends the selected one to the host activity.
 * initView sets up the list and the adapter, then starts a scan for the single suffix zip; the
 * scan's callback hides the loading dialog and fills the adapter. Tapping a row's select icon
 * updates the size label. The send button passes the selected path, together with the constant 4,
 * to SendFilesActivity or TransferFileActivity, whichever hosts the fragment.
 */
package com.tool.newtool97.ui.transmissio;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.async.ZFileAsync;
import com.kathline.library.async.ZFileAsyncImpl;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.FragmentZipListBinding;
import com.tool.newtool97.ui.transmissio.adapter.ZipAdapter;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;

import java.util.List;

public class ZipListFragment extends BaseFragment<FragmentZipListBinding, BasePresenter> {


    public static ZipListFragment newInstance() {
        return new ZipListFragment();
    }


    // Scans the device for zip archives
    private void getData() {
        // The callback uses adapter, which initView assigns before getData is called.
        new ZFileAsyncImpl(mContext, new ZFileAsync.CallBack() {
            @Override
            public void invoke(List<ZFileBean> beanList) {
                hideLoadingDialog();
                adapter.addAllAndClear(beanList);
            }
        }).start(new String[]{"zip"});
    }

    /**
     * Created in initView; getData and bindEvent both depend on it being set.
     */
    private ZipAdapter adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_zip_list;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        int padding= SizeUtils.dp2px(16f);
        // The inline decoration adds space only below each row, 16dp converted to pixels.
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom=padding;
            }
        });
        adapter = new ZipAdapter(requireContext(),null, R.layout.item_zip_list);
        binding.rv.setAdapter(adapter);
        getData();

    }

    private void sendFile() {
        // A null selection leads to the toast below instead of a send.
        if(adapter.getSelectedData()!=null){
            // When the host is neither of these activities, the tap does nothing and shows no
            // toast.
            if(requireActivity() instanceof SendFilesActivity){
                ((SendFilesActivity)requireActivity()).sendFile(adapter.getSelectedData().getFilePath(), 4);
            }else if(requireActivity() instanceof TransferFileActivity){
                ((TransferFileActivity)requireActivity()).sendFile(adapter.getSelectedData().getFilePath(), 4);
            }

        }else {
            ToastUtils.showShort("请选择文件");
        }
    }
    @Override
    public void onClickCallback(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_send) {
            sendFile();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // No row-tap listener is set here, so only the select icon updates the footer, and only
        // its size label.
        adapter.setButtonClickListener(new BaseRecylerAdapter.ButtonClickListener<ZFileBean>() {
            @Override
            public void onButtonClick(View view, int position, ZFileBean bean) {
                if (view.getId()==R.id.iv_select){
                    binding.tvSelectSize.setText(VTBStringUtils.bytes2kb(bean.getOriginalSize()));
                }

            }
        });
    }
}
