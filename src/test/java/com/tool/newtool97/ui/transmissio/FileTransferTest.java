/*
 * Runs one whole transfer inside a single test. A 200,000-byte picture is written to emulated
 * storage, prefs point the sender at a loopback port, and a ReceiverActivity listens there.
 * TransferFileActivity, opened with fileType 1, lists the picture, selects it and sends it. Both
 * ends save a record through the shared dao: type 0 for received and type 1 for sent. The sent
 * record then shows in the sent list of TransferRecordFragment.
 */
package com.tool.newtool97.ui.transmissio;

import static com.tool.newtool97.ui.transmissio.TransferTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsrklhc.cshd.R;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** A file picked on a send screen reaches a receiver running on this machine; both ends keep a record. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {

    @Test
    public void aPictureSentFromTheTransferScreenArrivesAtTheReceiverAndBothRecordsAreListed() throws Exception {
        File picture = storageFile("DCIM/cat.jpg", 200_000);
        receiverOnThisMachine();
        ReceiverActivity receiver = Robolectric.buildActivity(ReceiverActivity.class).setup().get();
        Intent intent = new Intent(app(), TransferFileActivity.class).putExtra("fileType", 1);
        TransferFileActivity sender = Robolectric.buildActivity(TransferFileActivity.class, intent).setup().get();

        RecyclerView rv = list(sender.getWindow().getDecorView(), R.id.rv);
        // The picture is found off the main thread, so the test waits on the adapter count. The
        // next line lays the list out again so row 0 exists as a child to click.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        list(sender.getWindow().getDecorView(), R.id.rv).getChildAt(0).performClick();
        assertEquals("已选择1个文件", ((TextView) sender.findViewById(R.id.tv_select_title)).getText().toString());
        // 200,000 / 1024 = 195.3125, shown with two decimals as 195.31KB.
        assertEquals("195.31KB", ((TextView) sender.findViewById(R.id.tv_select_size)).getText().toString());
        sender.findViewById(R.id.btn_send).performClick();

        // The success toast marks the end of the send; the records and the saved file are read
        // only after it.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        List<TransmissionRecordEntity> received = dao().queryByType(0);
        assertEquals(1, received.size());
        File saved = new File(received.get(0).getFilePath());
        // The receiver saves under its external files dir receive, keeping the sender's file name.
        // The bytes must equal the original ones.
        assertEquals(new File(receiver.getExternalFilesDir("receive"), "cat.jpg"), saved);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("已接收：cat.jpg", ((TextView) receiver.findViewById(R.id.tv_received)).getText().toString());
        List<TransmissionRecordEntity> sent = dao().queryByType(1);
        assertEquals(picture.getPath(), sent.get(0).getFilePath());
        assertEquals(1, sent.get(0).getFileType());

        // newInstance(1) lists sent records, so the one row is the picture just sent, read after
        // its background load.
        TransferRecordFragment sendList = TransferRecordFragment.newInstance(1);
        host(sendList);
        RecyclerView rows = list(sendList.requireView(), R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("cat.jpg", ((TextView) list(sendList.requireView(), R.id.rv).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
