/*
 * Checks the unit converter through its screens. Category icons start Converter2Activity with a
 * POS code. convert() opens that screen for one code, types an input and reads every unit row the
 * adapter binds. The tests compare those rows with the unit-name arrays and with values computed
 * by hand. Category codes index UNIT_ARRAYS throughout, so code 0 is the temperature list and code
 * 2 the length list. TemperatureStrategy is also called directly, to cover conversions that start
 * from a scale other than the first.
 */
package com.tool.newtool97.ui.tools.units;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.utils.strategy.TemperatureStrategy;
import com.viterbi.common.base.MyRecylerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionTest {
    /**
     * Unit-name arrays, one per category code, in code order. The names test compares element pos
     * with the rows shown for code pos, so reordering this array or the codes breaks it.
     */
    private static final int[] UNIT_ARRAYS = {R.array.temp, R.array.weight, R.array.length, R.array.power,
            R.array.energy, R.array.velocity, R.array.area, R.array.volume, R.array.bitrate, R.array.time,
            R.array.force, R.array.density, R.array.currency};

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the converter of one category code, types the input and reads the rows it shows. */
    private String[][] convert(int pos, String input) {
        // Only POS picks the category; NAME is a title extra. setup() runs the lifecycle through
        // resume, so the list and the input field exist before text is typed.
        Intent intent = new Intent(app, Converter2Activity.class).putExtra("POS", pos).putExtra("NAME", "换算");
        Converter2Activity activity = Robolectric.buildActivity(Converter2Activity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et)).setText(input);
        // The rows are read right after setText without idling the looper, so the adapter must
        // already hold values for the new input.
        UnitConversionAdapter adapter = activity.getAdapter();
        String[][] rows = new String[adapter.getItemCount()][];
        for (int i = 0; i < rows.length; i++) {
            // Each position gets a fresh holder under a throwaway parent and is bound directly.
            // Values are therefore read from every item, not just those a laid-out list would
            // show.
            MyRecylerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            rows[i] = new String[]{((TextView) holder.getView(R.id.tv_unit)).getText().toString(),
                    ((TextView) holder.getView(R.id.tv_value)).getText().toString()};
        }
        return rows;
    }

    /**
     * The shown text parses as a float, so the tolerance is one millionth of the expected value;
     * an expected 0 would demand exact equality. The unit name serves as the failure message.
     */
    private static void assertValues(double[] expected, String[][] rows) {
        assertEquals(expected.length, rows.length);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], expected[i], Float.parseFloat(rows[i][1]), Math.abs(expected[i]) * 1e-6);
        }
    }

    @Test
    public void theSixCategoriesOpenTheConverterWithTheirCodes() {
        UnitConversionActivity activity = Robolectric.buildActivity(UnitConversionActivity.class).setup().get();
        int[] icons = {R.id.iv_02, R.id.iv_03, R.id.iv_04, R.id.iv_05, R.id.iv_06, R.id.iv_07};
        // These codes index UNIT_ARRAYS: 2 length, 7 volume, 6 area, 1 weight, 9 time, 12
        // currency. getNextStartedActivity removes the intent it returns, so each pass reads the
        // intent of its own click.
        int[] codes = {2, 7, 6, 1, 9, 12};
        for (int i = 0; i < icons.length; i++) {
            activity.findViewById(icons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Converter2Activity.class.getName(), started.getComponent().getClassName());
            assertEquals(codes[i], started.getIntExtra("POS", -1));
        }
    }

    @Test
    public void aTypedLengthShowsInEveryUnit() {
        // Input is read in the first unit, so row 0 is 2.5 itself. Each other row divides by that
        // unit's size in the first unit, e.g. 2.5 / 0.3048 ≈ 8.2021.
        assertValues(new double[]{2.5, 0.0025, 25, 250, 2500, 2.5e6, 2.5 / 1609.344, 2.5 / 0.9144,
                2.5 / 0.3048, 2.5 / 0.0254, 2.5 / 1852}, convert(2, "2.5"));
    }

    @Test
    public void aTypedTemperatureShowsInEveryScale() {
        // 100 in the first scale gives 212, 373.15 and 671.67. −40 is where the first two scales
        // agree, and the other two are offsets of it: 233.15 = 273.15 − 40 and 419.67 = 459.67 −
        // 40.
        assertValues(new double[]{100, 212, 373.15, 671.67}, convert(0, "100"));
        assertValues(new double[]{-40, -40, 233.15, 419.67}, convert(0, "-40"));
    }

    @Test
    public void everyCategoryCodeListsItsUnitsAndConverts() {
        // The second unit of each category for 5 of the first.
        String[] rates = app.getResources().getStringArray(R.array.currency_rate);
        // Temperature expects 41 = 5 × 9/5 + 32. Currency is derived from the first two entries of
        // the rate array, so changing the rates in resources keeps the expectation right. Each
        // tolerance is relative to its expected value.
        double[] second = {41, 5000, 0.005, 0.005, 0.005, 18, 5e-6, 5000, 0.005, 5000, 0.005, 0.005,
                5 * Double.parseDouble(rates[0]) / Double.parseDouble(rates[1])};
        for (int pos = 0; pos < UNIT_ARRAYS.length; pos++) {
            String[][] rows = convert(pos, "5");
            String[] units = app.getResources().getStringArray(UNIT_ARRAYS[pos]);
            String[] shown = new String[rows.length];
            for (int i = 0; i < rows.length; i++) {
                shown[i] = rows[i][0];
            }
            // Row names must match the category's array exactly and in the same order. The first
            // row must echo the input, since input is taken in the first unit.
            assertArrayEquals("code " + pos, units, shown);
            assertEquals("code " + pos, 5, Float.parseFloat(rows[0][1]), 1e-5);
            assertEquals("code " + pos, second[pos], Float.parseFloat(rows[1][1]), second[pos] * 1e-6);
        }
    }

    @Test
    public void emptyOrUnparsableInputCountsAsZero() {
        // An empty string, a lone minus and a lone point all count as 0, shown as 0.0. In the
        // temperature list, row 1 then reads 32.0, the value of 0 in the second scale.
        for (String input : new String[]{"", "-", "."}) {
            for (String[] row : convert(2, input)) {
                assertEquals(input, "0.0", row[1]);
            }
            assertEquals(input, "32.0", convert(0, input)[1][1]);
        }
    }

    @Test
    public void temperaturesConvertFromAnyScaleWithTheirOffsets() {
        // Convert(from, to, value) takes scale names as the resources spell them and computes in
        // doubles, hence the 1e-9 tolerance. Worked: 0 in the fourth scale gives −273.15 in the
        // first, and 491.67 gives 273.15 in the third. A name it does not know throws
        // IllegalArgumentException.
        TemperatureStrategy temperature = new TemperatureStrategy(app);
        assertEquals(100, temperature.Convert("华氏度", "摄氏度", 212), 1e-9);
        assertEquals(-459.67, temperature.Convert("开尔文", "华氏度", 0), 1e-9);
        assertEquals(273.15, temperature.Convert("兰氏度", "开尔文", 491.67), 1e-9);
        assertEquals(-273.15, temperature.Convert("兰氏度", "摄氏度", 0), 1e-9);
        assertThrows(IllegalArgumentException.class, () -> temperature.Convert("度", "摄氏度", 1));
    }
}
