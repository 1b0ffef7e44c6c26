/*
 * Tests TransferRecordActivity against records inserted directly through the dao. open() stores a
 * sent document and a received zip on one day and a contact on a later day, then starts the
 * activity. The outer list has one row per day, newest first, each holding a grid of that day's
 * records. groups() and grid() find rows by laid-out child index, and each call measures and lays
 * out again. Select mode is entered from any day's select link and shows the bottom bar with the
 * selection count and delete.
 */
package com.tool.newtool97.ui.transmissio;

import static com.tool.newtool97.ui.transmissio.TransferTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsrklhc.cshd.R;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** All records, grouped by day, newest day first, with select mode and deleting the selected. */
@RunWith(RobolectricTestRunner.class)
public class TransferRecordActivityTest {
    /**
     * Kept so the deletion test can compare ids with what stays in the database. The contact
     * record is not kept.
     */
    private TransmissionRecordEntity pdf;
    private TransmissionRecordEntity zip;
    private TransferRecordActivity activity;

    private void open() {
        pdf = record(1, 7, "/a/a.pdf", "a.pdf", null, "2024-05-01");
        zip = record(0, 4, "/a/b.zip", "b.zip", null, "2024-05-01");
        // A contact record: fileType 5, no path, a phone number, and the later day, so its group
        // comes first.
        record(1, 5, "", "李四", "13900000000", "2024-06-01");
        activity = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        idle();
    }

    private RecyclerView groups() {
        return list(activity.getWindow().getDecorView(), R.id.rv);
    }

    /**
     * Returns the inner grid of the group at a laid-out index; index 0 is the newest day.
     */
    private RecyclerView grid(int group) {
        return groups().getChildAt(group).findViewById(R.id.rv_item_list);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void recordsAreGroupedByDayAndTheSelectedOnesAreDeleted() {
        open();
        assertEquals(2, groups().getChildCount());
        assertEquals("2024-06-01", ((TextView) groups().getChildAt(0).findViewById(R.id.tv_file_data)).getText().toString());
        assertEquals("2024-05-01", ((TextView) groups().getChildAt(1).findViewById(R.id.tv_file_data)).getText().toString());
        assertEquals(1, grid(0).getChildCount());
        assertEquals(2, grid(1).getChildCount());
        assertEquals(4, ((GridLayoutManager) grid(1).getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom).getVisibility());

        // One day's select link switches the whole screen into select mode, so checkboxes also
        // show in the other day's grid.
        click(groups().getChildAt(0).findViewById(R.id.tv_file_select));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());
        CheckBox box = grid(1).getChildAt(1).findViewById(R.id.cb_select);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Child 1 of the older day is the zip record, the one expected to be deleted.
        click(grid(1).getChildAt(1));
        assertEquals("已选择1项", text(R.id.tv_select_count));

        click(activity.findViewById(R.id.tv_delete));
        // tv_right confirms the delete. Afterwards the zip is gone, the document and the contact
        // remain, and select mode ends with the bottom bar hidden.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        List<Long> left = new ArrayList<>();
        for (TransmissionRecordEntity entity : dao().queryAll()) {
            left.add(entity.getId());
        }
        assertEquals(2, left.size());
        assertEquals(false, left.contains(zip.getId()));
        assertEquals(true, left.contains(pdf.getId()));
        assertEquals(1, grid(1).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void selectAllCountsEveryRecordAndDeletingNothingOnlyWarns() {
        open();
        // Select mode can be entered from the second day too. Deleting with nothing selected only
        // shows a toast.
        click(groups().getChildAt(1).findViewById(R.id.tv_file_select));
        click(activity.findViewById(R.id.tv_delete));
        assertEquals("请选择记录", ShadowToast.getTextOfLatestToast());

        // Select all counts records across every day, 3 here, and checks boxes in other groups. A
        // second tap clears them all.
        click(activity.findViewById(R.id.tv_select_all));
        assertEquals("已选择3项", text(R.id.tv_select_count));
        assertEquals(true, ((CheckBox) grid(0).getChildAt(0).findViewById(R.id.cb_select)).isChecked());
        click(activity.findViewById(R.id.tv_select_all));
        assertEquals("已选择0项", text(R.id.tv_select_count));
    }

    @Test
    public void selectModeHoldsForTheDaysThatScrollIntoView() {
        // Nine more days are added before open(), so the list holds eleven days, newest first. The
        // day number stays single-digit, so each date keeps its fixed form.
        for (int day = 1; day <= 9; day++) {
            record(1, 7, "/a/" + day + ".pdf", day + ".pdf", null, "2024-07-0" + day);
        }
        open();
        click(groups().getChildAt(0).findViewById(R.id.tv_file_select));
        // Scrolls in 20-pixel steps, at most 200, until the list can scroll no further; idle()
        // runs posted work after each step. The oldest day, bound after select mode began, must
        // still show its checkbox.
        for (int i = 0; i < 200 && groups().canScrollVertically(1); i++) {
            groups().scrollBy(0, 20);
            idle();
        }
        View last = groups().getChildAt(groups().getChildCount() - 1);
        assertEquals("2024-05-01", ((TextView) last.findViewById(R.id.tv_file_data)).getText().toString());
        assertEquals(View.VISIBLE, ((RecyclerView) last.findViewById(R.id.rv_item_list)).getChildAt(0).findViewById(R.id.cb_select).getVisibility());
    }
}
