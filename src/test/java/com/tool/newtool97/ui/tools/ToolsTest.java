/*
 * Robolectric tests for the tools tab and its six tools. The tab must start each tool. Each tool
 * is then driven through a shadowed device: orientation sensor events for the compass, a recording
 * Canvas for the ruler, camera parameters for the magnifier, the CameraManager torch for the
 * flashlight and a fake microphone for the decibel meter. Each test checks what the screen shows
 * or what state the device is left in.
 */
package com.tool.newtool97.ui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.ui.mime.main.fra.ThreeMainFragment;
import com.tool.newtool97.ui.tools.units.UnitConversionActivity;
import com.tool.newtool97.widget.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void eachIconOfTheToolsTabOpensItsTool() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment sits in the host's content view, so host.findViewById reaches its icons.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ThreeMainFragment.newInstance()).commitNow();
        // icons and tools are paired by index. Each click must start the class at the same
        // position.
        int[] icons = {R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04, R.id.iv_05, R.id.iv_06};
        Class<?>[] tools = {CompassActivity.class, RulerActivity.class, MagnifierActivity.class,
                FlashlightActivity.class, DecibelActivity.class, UnitConversionActivity.class};
        for (int i = 0; i < icons.length; i++) {
            host.findViewById(icons[i]).performClick();
            assertEquals(tools[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void compassTurnsWithTheOrientationSensor() {
        SensorManager sensors = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
        // A TYPE_ORIENTATION sensor is added because the compass reacts to this sensor's events.
        // values[0] is the heading.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{92f, 0f, 0f}).setTimestamp(1).build());
        assertEquals("东 92°", text(compass.getWindow().getDecorView(), R.id.tv_heading));
        // The dial turns opposite to the heading, so a heading of 92 gives a rotation of -92.
        assertEquals(-92f, compass.findViewById(R.id.iv_dial).getRotation(), 0.01f);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{230f, 0f, 0f}).setTimestamp(2).build());
        // A heading of 230 is shown with the label 西南.
        assertEquals("西南 230°", text(compass.getWindow().getDecorView(), R.id.tv_heading));
    }

    @Test
    public void rulerMarksEachMillimetreOfTheDisplay() {
        RulerActivity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = activity.findViewById(R.id.ruler);
        List<float[]> marks = new ArrayList<>();
        // The Canvas records every drawLine call as its startY (the mark's position) and stopX
        // (its length).
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                marks.add(new float[]{startY, stopX});
            }
        };
        ruler.draw(canvas);

        // ydpi is pixels per inch, so dividing by 25.4 gives pixels per millimetre.
        float pxPerMm = activity.getResources().getDisplayMetrics().ydpi / 25.4f;
        assertTrue(ruler.getHeight() > 0);
        // There is one mark per whole millimetre from 0 to the view's height, which is the +1. A
        // height of 10.5 mm gives 11 marks.
        assertEquals((int) (ruler.getHeight() / pxPerMm) + 1, marks.size());
        // Mark 10 sits 10 mm from the top.
        assertEquals(10 * pxPerMm, marks.get(10)[0], 0.01f);
        // Centimetres are longest, half centimetres longer than the rest.
        assertTrue(marks.get(10)[1] > marks.get(5)[1]);
        assertTrue(marks.get(5)[1] > marks.get(4)[1]);
    }

    @Test
    public void magnifierBarZoomsTheCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The zoom values are set on the parameters of camera 0. The assertion below reads them
        // back from this same object after the activity has used the camera.
        Camera.Parameters parameters = Camera.open(0).getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", 30);
        parameters.set("zoom", 0);
        MagnifierActivity magnifier = Robolectric.buildActivity(MagnifierActivity.class).setup().get();
        SeekBar zoom = magnifier.findViewById(R.id.sb_zoom);

        // The bar's maximum follows the camera's max-zoom of 30.
        assertEquals(30, zoom.getMax());
        zoom.setProgress(12);
        assertEquals(12, parameters.getZoom());
    }

    @Test
    public void flashlightSwitchTurnsTheTorchOnAndOffAndLeavingTurnsItOff() {
        CameraManager cameras = (CameraManager) app.getSystemService(Application.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ActivityController<FlashlightActivity> controller = Robolectric.buildActivity(FlashlightActivity.class).setup();
        View button = controller.get().findViewById(R.id.tv_switch);

        // The first click turns the torch on, selects the button and changes its text to 关闭.
        button.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(button.isSelected());
        assertEquals("关闭", ((TextView) button).getText().toString());
        button.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals("打开", ((TextView) button).getText().toString());

        // The torch is turned on again so the test can check that destroying the activity turns it
        // off.
        button.performClick();
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void decibelMeterShowsTheRecordedLevel() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A microphone hearing a square wave of amplitude 1000: mean square 10^6, so 60 dB.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                try {
                    // The 10 ms pause keeps the reader from looping without stopping. An interrupt
                    // returns 0 samples, which ends the read.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    // Samples alternate between +1000 and -1000.
                    data[offset + i] = (short) (i % 2 == 0 ? 1000 : -1000);
                }
                return size;
            }
        });
        ActivityController<DecibelActivity> controller = Robolectric.buildActivity(DecibelActivity.class).setup();
        TextView level = controller.get().findViewById(R.id.tv_db);
        // The loop polls up to 200 times, about 2 s. Each pass idles the main looper so level
        // updates posted from the recording thread reach the TextView.
        for (int i = 0; i < 200 && !"60.0 dB".contentEquals(level.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Pausing stops the recording before the final check, so the text cannot change again.
        controller.pause();
        assertEquals("60.0 dB", level.getText().toString());
    }
}
