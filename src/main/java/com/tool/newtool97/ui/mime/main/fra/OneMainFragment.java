/*
 * Serves as the file-transfer tab: it starts receiving, sending pictures or videos, or sending to
 * a device, and switches between a sent and a received record list. Each flow first asks for
 * permissions through XXPermissionManager with a confirm prompt and starts the next activity only
 * after a grant; receiving also needs location permission and, from Android 10, an enabled
 * location provider. initView must create both TransferRecordFragment children before the record
 * tabs in onClickCallback can hide one and show the other.
 */
package com.tool.newtool97.ui.mime.main.fra;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.FraMainOneBinding;
import com.tool.newtool97.ui.transmissio.SendActivity;
import com.tool.newtool97.ui.transmissio.TransferFileActivity;
import com.tool.newtool97.ui.transmissio.TransferRecordActivity;
import com.tool.newtool97.ui.transmissio.TransferRecordFragment;
import com.tool.newtool97.widget.dialog.FileTypeDialog;
import com.welnovel.filetransmission.transfer.FileTransfer;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverActivity;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.basecore.PageKeys;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> {

    private static final String TAG = "OneMainFragment";
    // true=>发送记录
    private boolean isShowSendRecord = true;

    /**
     * Created in initView with argument 1 for sent records, while the received list uses 0. Both
     * stay attached to fl_container and are only hidden or shown, so a tab switch never recreates
     * either list.
     */
    TransferRecordFragment sendRecordFragment;// 发送的记录
    TransferRecordFragment receiveRecordFragment;// 接收的记录

    /**
     * From Android 11 (API 30) only the all-files access permission is requested; below it, read
     * and write external storage are requested together.
     */
    private String[] getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * fileType comes from the type dialog, 1 for pictures and 2 for videos, and reaches
     * TransferFileActivity only after a grant; a denial shows a toast and opens nothing.
     */
    private void go2MediaList(int fileType) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(mContext, true, true,"", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean success) {
                if (success) {
                    // 同意授权
                    TransferFileActivity.start(mContext, fileType);
                } else {
                    ToastUtils.showShort("请授予存储权限");
                }
            }
        }, getPermission());
    }

    /**
     * 判断gps有没有开启
     */
    public static final boolean isOpen(Context context) {
        // Returns true when either the GPS or the network provider is enabled; only both being off
        // gives false.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gps || network) {
            return true;
        }

        return false;
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * On Android 10 (API 29) and later, with no location provider on, it opens location settings
     * and returns without asking for permissions, so this call never reaches ReceiverActivity.
     * Otherwise it requests storage and fine-location permissions and opens ReceiverActivity on a
     * grant; a denial does nothing.
     */
    private void toReceiveFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isOpen(mContext)) {
                openGPS(mContext);
                return;
            }
        }
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,"", "当前功能需要使用存储和位置权限, 点击确定查看授权详细信息和服务的具体功能用途", true,  VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean success) {
                if (success) {
                    // 同意授权
                    skipAct(ReceiverActivity.class);
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * deviceName is the FileTransfer.host value chosen in the type dialog and travels to
     * SendActivity as the "deviceName" extra. Only read and write storage are requested here on
     * every Android version, unlike getPermission.
     */
    private void toSendFile(String deviceName) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,"", "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途", true,  VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean success) {
                if (success) {
                    // 同意授权
                    Intent intent = new Intent(requireContext(), SendActivity.class);
                    intent.putExtra("deviceName", deviceName);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请授予存储权限");
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        // Hands onClickCallback to the binding, so the clicks the layout wires up reach the switch
        // below.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        sendRecordFragment = TransferRecordFragment.newInstance(1);
        receiveRecordFragment = TransferRecordFragment.newInstance(0);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, sendRecordFragment);
        transaction.add(R.id.fl_container, receiveRecordFragment);
        // With both lists in the same container, hiding the received list leaves the sent list
        // visible first, consistent with isShowSendRecord starting as true.
        transaction.hide(receiveRecordFragment).show(sendRecordFragment);
        transaction.commit();

        CoreManager.getInstance().showInContainer(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View v) {
        FragmentTransaction transaction;
        switch (v.getId()) {
            case R.id.tv_more:
                // 更多
                skipAct(TransferRecordActivity.class);
                break;
            case R.id.iv_02:
                // 接收
                toReceiveFile();
                break;
            case R.id.tv_receive_record:
                // 接收记录
                isShowSendRecord = false;
                // The selected tab label gets 0xff181a1c and the other 0xff999999; the send case
                // mirrors this.
                binding.tvReceiveRecord.setTextColor(0xff181a1c);
                binding.tvSendRecord.setTextColor(0xff999999);
                transaction = getChildFragmentManager().beginTransaction();
                transaction.hide(sendRecordFragment).show(receiveRecordFragment).commit();
                break;
            case R.id.tv_send_record:
                // 发送记录
                isShowSendRecord = true;
                binding.tvSendRecord.setTextColor(0xff181a1c);
                binding.tvReceiveRecord.setTextColor(0xff999999);
                transaction = getChildFragmentManager().beginTransaction();
                transaction.hide(receiveRecordFragment).show(sendRecordFragment).commit();
                break;
            case R.id.iv_01:
                FileTypeDialog typeDialog = new FileTypeDialog(mContext, new FileTypeDialog.FileTypeListener() {
                    @Override
                    public void onClick(View v) {
                        // Only these three ids start a flow; any other view reported by the dialog
                        // is ignored.
                        if (v.getId()==R.id.tv_send_picture){
                            go2MediaList(1);
                        }else if (v.getId()==R.id.tv_send_video){
                            go2MediaList(2);
                        }else if (v.getId()==R.id.tv_send_device){
                            toSendFile(FileTransfer.host(mContext));
                        }
                    }
                });
                typeDialog.show();
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not just the first, so each return to this tab reaches
        // CoreManager.
        CoreManager.getInstance().
                onPageResume(getActivity(), PageKeys.MAIN_ONE);
    }

    public void openGPS(Context context) {
        Toast.makeText(context, "当前应用缺少必要权限。请点击设置-权限-打开所需权限", Toast.LENGTH_SHORT).show();
        // The toast appears first, then the system location-source settings screen opens through
        // startActivityForResult with request code 3000.
        Intent locationIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        startActivityForResult(locationIntent, 3000);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }
}
