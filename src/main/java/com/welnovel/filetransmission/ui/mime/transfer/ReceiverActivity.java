/*
 * Opens a ServerSocket on the port from the FileTransfer settings when the view is set up, then
 * shows this device's address and the bound port. A background thread serves senders one at a
 * time. Each accepted socket goes to FileTransfer.receive, which saves the file into the app's
 * external "receive" folder, and results reach the views through runOnUiThread. onDestroy closes
 * the server, which ends the loop.
 */
package com.welnovel.filetransmission.ui.mime.transfer;

import android.os.Bundle;
import android.view.View;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivityReceiveFilesBinding;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.transfer.FileTransfer;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Collections;

/**
 * Waits for senders on the port of the settings while it is open, showing the address and port
 * that a sender must use; each file is saved in the app's receive folder and gets a receive record.
 */
public class ReceiverActivity extends WrapperBaseActivity<ActivityReceiveFilesBinding, BasePresenter> {

    /**
     * Stays null until initView binds it. It is shared between the UI thread and the receiver
     * thread, which loops until it is closed.
     */
    private ServerSocket server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_receive_files);
    }

    @Override
    public void initView() {
        initToolBar("接收文件");
        String address;
        try {
            // If binding fails, for example because the port is taken, the status shows the error
            // and no receiver thread starts.
            server = new ServerSocket(FileTransfer.port(this));
            address = address();
        } catch (IOException e) {
            binding.tvStatus.setText("无法等待发送方：" + e.getMessage());
            return;
        }
        binding.tvStatus.setText("等待发送方连接，地址 " + address + " 端口 " + server.getLocalPort());
        File dir = getExternalFilesDir("receive");
        new Thread(() -> {
            while (!server.isClosed()) {
                // accept blocks until a sender connects. The try closes each socket after its one
                // file, so transfers are handled one after another.
                try (Socket socket = server.accept()) {
                    TransmissionRecordEntity record = FileTransfer.receive(this, socket, dir);
                    runOnUiThread(() -> binding.tvReceived.setText("已接收：" + record.getName()));
                } catch (IOException e) {
                    // Closing the server in onDestroy makes accept throw. This check keeps that
                    // shutdown from being shown as a failed receive.
                    if (!server.isClosed()) {
                        runOnUiThread(() -> binding.tvReceived.setText("接收失败"));
                    }
                }
            }
        }, "file-receiver").start();
    }

    /** This device's first IPv4 address, not loopback, of an interface that is up; else loopback's. */
    private static String address() throws SocketException {
        // Interfaces are walked in the order NetworkInterface returns them, and the first match
        // wins.
        for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (face.isUp() && !face.isLoopback()) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        }
        // The loopback address is reachable only from this device itself.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // server is null when onDestroy runs before initView has set it.
            if (server != null) {
                // Closing the server makes the blocked accept throw, and the loop stops because
                // isClosed is now true.
                server.close();
            }
        } catch (IOException ignored) {
        }
    }
}
