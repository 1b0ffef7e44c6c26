/*
 * Robolectric tests for the transfer tab, OneMainFragment, hosted in a plain AppCompatActivity.
 * show adds the fragment and idles the looper. Clicks go to the fragment's views or to the latest
 * dialog, and each click is followed by the same 100 ms idle. Storage access is set through the
 * MANAGE_EXTERNAL_STORAGE app op and location through the LocationManager shadow. The tests check
 * which activity, settings screen or toast each button leads to. Record lists are read by polling,
 * because their rows appear only after the records are loaded.
 */
package com.tool.newtool97.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.ui.transmissio.TransferFileActivity;
import com.tool.newtool97.ui.transmissio.TransferRecordActivity;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.ui.mime.transfer.ReceiverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The transfer tab: its two record lists, and the send and receive buttons with their checks. */
@RunWith(RobolectricTestRunner.class)
public class OneMainFragmentTest {
    /**
     * JUnit makes a fresh test instance for each test, so every test gets its own fragment.
     */
    private final OneMainFragment tab = OneMainFragment.newInstance();
    private AppCompatActivity activity;

    private void show() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment right away, so requireView works as soon as show
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
    }

    private static void idle() {
        // Idling for 100 ms, not only idle(), also runs tasks posted with a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        tab.requireView().findViewById(id).performClick();
        idle();
    }

    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }

    private static String firstName(Fragment list) throws InterruptedException {
        RecyclerView rv = list.requireView().findViewById(R.id.rv);
        // The loop polls up to 300 times, about 3 s. The records load off the test thread, and
        // Robolectric does not lay out the list by itself, so each pass measures and lays it out
        // to 1080x1920 by hand. If no row shows up, getChildAt(0) returns null and the next line
        // throws.
        for (int i = 0; i < 300 && rv.getChildCount() == 0; i++) {
            Thread.sleep(10);
            rv.measure(1080, 1920);
            rv.layout(0, 0, 1080, 1920);
            idle();
        }
        return ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    private int colour(int id) {
        return ((TextView) tab.requireView().findViewById(id)).getCurrentTextColor();
    }

    private void allowAllFiles(int mode) {
        // The op is set for this process's uid and package, the pair the fragment's storage check
        // reads.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void theSendRecordsShowFirstAndTheTwoListsSwap() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The assertions show that the record whose first argument is 1 (report.pdf) appears in
        // the send list.
        VbftDatabaseManager.getInstance(app).getTransmissionRecordDao().insert(new TransmissionRecordEntity(1, 7, "/a/report.pdf", "report.pdf", null, "2024-05-01", 0));
        // The record whose first argument is 0 (photos.zip) appears in the receive list.
        VbftDatabaseManager.getInstance(app).getTransmissionRecordDao().insert(new TransmissionRecordEntity(0, 4, "/a/photos.zip", "photos.zip", null, "2024-05-02", 0));
        show();
        // The child fragments come in order: the send list first, then the receive list.
        List<Fragment> lists = tab.getChildFragmentManager().getFragments();
        Fragment send = lists.get(0);
        Fragment receive = lists.get(1);
        assertFalse(send.isHidden());
        assertTrue(receive.isHidden());
        assertEquals("report.pdf", firstName(send));

        click(R.id.tv_receive_record);
        assertTrue(send.isHidden());
        assertFalse(receive.isHidden());
        assertEquals("photos.zip", firstName(receive));
        // The selected label's text colour is 0xff181a1c and the other label's is 0xff999999. The
        // colours swap back on the next switch.
        assertEquals(0xff181a1c, colour(R.id.tv_receive_record));
        assertEquals(0xff999999, colour(R.id.tv_send_record));

        click(R.id.tv_send_record);
        assertFalse(send.isHidden());
        assertTrue(receive.isHidden());
        assertEquals(0xff181a1c, colour(R.id.tv_send_record));
        assertEquals(0xff999999, colour(R.id.tv_receive_record));

        click(R.id.tv_more);
        assertEquals(TransferRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendingPicturesOrVideosNeedsStorageAndARefusalOnlyShowsItsToast() {
        show();
        // MODE_ERRORED denies all-files access, so picking "send picture" leads to a permission
        // prompt.
        allowAllFiles(AppOpsManager.MODE_ERRORED);
        click(R.id.iv_01);
        clickInDialog(R.id.tv_send_picture);
        // Cancelling the prompt shows only a toast. No activity is started.
        clickInDialog(R.id.tv_cancel);
        assertEquals("请授予存储权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        allowAllFiles(AppOpsManager.MODE_ALLOWED);
        click(R.id.iv_01);
        clickInDialog(R.id.tv_send_video);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransferFileActivity.class.getName(), started.getComponent().getClassName());
        // Sending video passes fileType 2. The default of 0 makes a missing extra fail the check.
        assertEquals(2, started.getIntExtra("fileType", 0));
    }

    @Test
    public void receivingFirstNeedsLocationOnThenOpensTheReceiverWithItsPermissions() {
        show();
        LocationManager location = activity.getSystemService(LocationManager.class);
        // With both GPS and network providers off, receiving starts the location settings screen
        // for a result.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(R.id.iv_02);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // Turning on just the network provider is enough for the location check to pass.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        allowAllFiles(AppOpsManager.MODE_ALLOWED);
        // The fine location permission and all-files access are both granted before the second
        // tap, and that tap opens ReceiverActivity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(R.id.iv_02);
        assertEquals(ReceiverActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
