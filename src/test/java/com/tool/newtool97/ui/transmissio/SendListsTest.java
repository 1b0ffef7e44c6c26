/*
 * Drives the document and zip send screens against a receiver on a loopback port. A row is picked
 * with its select icon, the selected-size label is checked, and sending must end with a success
 * toast, a received and a sent record with the right file type, and identical bytes. The zip case
 * starts from the home tab, whose send dialog opens SendActivity. That screen's address field is
 * prefilled from prefs, must not be empty, and leads to SendFilesActivity, whose fourth tab holds
 * the zip list.
 */
package com.tool.newtool97.ui.transmissio;

import static com.tool.newtool97.ui.transmissio.TransferTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.ui.mime.main.fra.OneMainFragment;
import com.welnovel.filetransmission.transfer.FileTransfer;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The document and zip lists: picking a file, its size label, and sending it with its file type to
 * the address typed on the device screen that the send dialog opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SendListsTest {

    /**
     * Waits until exactly one row is laid out. list() measures and lays out again on each poll, so
     * rows added by the background scan appear as children.
     */
    private static RecyclerView rows(View root) throws InterruptedException {
        waitFor(() -> list(root, R.id.rv).getChildCount() == 1);
        return list(root, R.id.rv);
    }

    /**
     * Takes the first record of each direction as this send, which holds while the test database
     * has just one transfer. Both must carry the fileType the send screen was opened or reached
     * with, and the received copy must match the picked file byte for byte.
     */
    private static void sendAndExpectReceived(View root, File file, int fileType) throws Exception {
        root.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(fileType, dao().queryByType(0).get(0).getFileType());
        assertEquals(fileType, dao().queryByType(1).get(0).getFileType());
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(Paths.get(dao().queryByType(0).get(0).getFilePath())));
    }

    @Test
    public void aDocumentIsPickedWithItsSelectButtonAndNothingPickedOnlyWarns() throws Exception {
        File report = storageFile("Documents/report.pdf", 2048);
        receiverOnThisMachine();
        Robolectric.buildActivity(ReceiverActivity.class).setup();
        Intent intent = new Intent(app(), TransferFileActivity.class).putExtra("fileType", 7);
        Activity activity = Robolectric.buildActivity(TransferFileActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        View row = rows(root).getChildAt(0);
        // On this screen each row carries its own select icon, which is what picks the file.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_select).getVisibility());

        // Sending before anything is picked only shows a toast; idle() lets the main looper post
        // it.
        root.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.iv_select).performClick();
        idle();
        // 2048 bytes / 1024 = 2.00KB.
        assertEquals("2.00KB", ((TextView) root.findViewById(R.id.tv_select_size)).getText().toString());
        sendAndExpectReceived(root, report, 7);
    }

    @Test
    public void theSendDialogsDeviceRowSendsTheZipTabsArchiveToTheTypedAddress() throws Exception {
        File zip = storageFile("Download/photos.zip", 512);
        receiverOnThisMachine();
        // Read after receiverOnThisMachine stored its port. The receiver's status must name that
        // same port and a dotted four-part address.
        int port = FileTransfer.port(app());
        Activity receiver = Robolectric.buildActivity(ReceiverActivity.class).setup().get();
        String status = ((TextView) receiver.findViewById(R.id.tv_status)).getText().toString();
        assertTrue(status, status.matches("等待发送方连接，地址 \\d+\\.\\d+\\.\\d+\\.\\d+ 端口 " + port));

        // The stored host is overwritten with a name the device screen must show as written. It is
        // replaced by the loopback address before any connection is made.
        app().getSharedPreferences(FileTransfer.PREFS, Context.MODE_PRIVATE).edit().putString(FileTransfer.KEY_HOST, "receiver.invalid").commit();
        OneMainFragment tab = OneMainFragment.newInstance();
        AppCompatActivity home = host(tab);
        // The all-files access app op is set to allowed for this package before the tab's icon is
        // tapped to open the send dialog.
        shadowOf(home.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), home.getPackageName(), AppOpsManager.MODE_ALLOWED);
        tab.requireView().findViewById(R.id.iv_01).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_device).performClick();
        idle();
        Intent toDevice = shadowOf(home).getNextStartedActivity();
        assertEquals(SendActivity.class.getName(), toDevice.getComponent().getClassName());
        SendActivity device = Robolectric.buildActivity(SendActivity.class, toDevice).setup().get();
        TextView address = device.findViewById(R.id.tv_device);
        assertEquals("receiver.invalid", address.getText().toString());

        // An empty address only shows a toast and starts nothing, so getNextStartedActivity
        // returns null.
        address.setText("");
        device.findViewById(R.id.btn_choose).performClick();
        idle();
        assertEquals("请输入接收方地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(device).getNextStartedActivity());
        address.setText(InetAddress.getLoopbackAddress().getHostAddress());
        device.findViewById(R.id.btn_choose).performClick();
        Intent toFiles = shadowOf(device).getNextStartedActivity();
        assertEquals(SendFilesActivity.class.getName(), toFiles.getComponent().getClassName());
        SendFilesActivity activity = Robolectric.buildActivity(SendFilesActivity.class, toFiles).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("压缩包", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        idle();

        // The zip page is found by type among the attached fragments. If none were a
        // ZipListFragment, page would stay null and rows() would throw.
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZipListFragment) {
                page = fragment.requireView();
            }
        }
        rows(page).getChildAt(0).findViewById(R.id.iv_select).performClick();
        idle();
        // 512 bytes, under one kilobyte, are shown in bytes as 512.00B.
        assertEquals("512.00B", ((TextView) page.findViewById(R.id.tv_select_size)).getText().toString());
        // The zip list sends with file type 4, and the receiver must record the same type.
        sendAndExpectReceived(page, zip, 4);
    }
}
