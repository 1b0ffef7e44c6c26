package com.welnovel.filetransmission.transfer;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;

import com.lsrklhc.cshd.R;
import com.viterbi.common.utils.ToastUtils;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Moves one file over a socket: the sender writes the file type, the name, the length and the
 * bytes, the receiver saves them and answers once the file is stored. Each end stores its record.
 * The receiver's host and port are settings (preferences PREFS), with defaults in resources.
 */
public final class FileTransfer {
    public static final String PREFS = "file_transfer";
    public static final String KEY_HOST = "receiver_host";
    public static final String KEY_PORT = "receiver_port";

    private FileTransfer() {
    }

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String host(Context context) {
        return settings(context).getString(KEY_HOST, context.getString(R.string.transfer_receiver_host));
    }

    /** Stores the receiver's host that later sends go to. */
    public static void setHost(Context context, String host) {
        settings(context).edit().putString(KEY_HOST, host).apply();
    }

    public static int port(Context context) {
        return settings(context).getInt(KEY_PORT, context.getResources().getInteger(R.integer.transfer_receiver_port));
    }

    /** Sends the file off the main thread and tells the result in a toast. */
    public static void sendInBackground(Context context, String path, int fileType) {
        Observable.fromCallable(() -> send(context, path, fileType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(record -> ToastUtils.showShort("发送成功"), e -> ToastUtils.showShort("发送失败"));
    }

    /** Sends the file to the receiver of the settings and stores the send record. */
    public static TransmissionRecordEntity send(Context context, String path, int fileType) throws IOException {
        File file = new File(path);
        try (Socket socket = new Socket(host(context), port(context));
             InputStream in = new FileInputStream(file)) {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            out.writeInt(fileType);
            out.writeUTF(file.getName());
            out.writeLong(file.length());
            copy(in, out, file.length());
            out.flush();
            if (!new DataInputStream(socket.getInputStream()).readBoolean()) {
                throw new IOException("not stored by the receiver");
            }
        }
        return store(context, 1, fileType, file);
    }

    /** Reads one file from the sender into dir, stores the receive record and answers the sender. */
    public static TransmissionRecordEntity receive(Context context, Socket socket, File dir) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        int fileType = in.readInt();
        File file = new File(dir, new File(in.readUTF()).getName());
        long length = in.readLong();
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out, length);
        }
        TransmissionRecordEntity record = store(context, 0, fileType, file);
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeBoolean(true);
        out.flush();
        return record;
    }

    private static void copy(InputStream in, OutputStream out, long length) throws IOException {
        byte[] buffer = new byte[8192];
        while (length > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, length));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(buffer, 0, n);
            length -= n;
        }
    }

    private static TransmissionRecordEntity store(Context context, int type, int fileType, File file) {
        TransmissionRecordEntity record = new TransmissionRecordEntity(type, fileType, file.getPath(), file.getName(), null,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), duration(fileType, file));
        VbftDatabaseManager.getInstance(context).getTransmissionRecordDao().insert(record);
        return record;
    }

    /** A video's or audio's length in milliseconds; 0 for other files or when it can't be read. */
    private static long duration(int fileType, File file) {
        if (fileType != 2 && fileType != 3) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }
}
