/*
 * Robolectric tests for the bubble level. open registers a fake accelerometer, builds the level
 * screen and drives the surface callbacks by hand, so the view has a 320 by 400 surface. read
 * feeds one gravity vector, lets the bubble settle and pulls the view's private painter so its
 * orientation, angle text and bubble offset can be checked. The bubble offsets are angles divided
 * by LevelPainter.MAX_ANGLE. The tests also cover the inclination display mode, the touch lock and
 * the calibrate and reset menu items.
 */
package com.zalneVex.smarttool.bubblelevel;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.zalneVex.smarttool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    private static final float G = SensorManager.STANDARD_GRAVITY;

    /**
     * Each test gets its own accelerometer; open adds it to the sensor manager before the activity
     * is built, so the screen finds it when it starts.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private SensorManager sensors;
    private Palladium_ActivityLevel activity;
    private LevelView level;

    private void open() {
        Context app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        activity = Robolectric.buildActivity(Palladium_ActivityLevel.class).setup().get();
        level = activity.findViewById(R.id.level);
        // Robolectric creates no real surface, so every registered callback is told by hand that
        // the surface exists and measures 320 by 400 (the 0 is the format argument).
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(level)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 320, 400);
        }
    }

    /** Sends gravity as the accelerometer reads it, lets the bubble settle, returns the painter. */
    private LevelPainter read(float gx, float gy, float gz) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{gx, gy, gz}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        // Two seconds of main-looper time let the bubble finish moving before the painter is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // painter is a private field of the view, so reflection is used to reach it.
        return ReflectionHelpers.getField(level, "painter");
    }

    /** Flat, with the top edge raised by the given degrees. */
    private LevelPainter pitched(double degrees) {
        // Gravity is split between y and z by the tilt angle. At 10 degrees, y is about 9.81 times
        // 0.174, or 1.70, and z is about 9.66.
        double radians = Math.toRadians(degrees);
        return read(0, (float) (G * Math.sin(radians)), (float) (G * Math.cos(radians)));
    }

    private void touch() {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at (100, 100); the lock tests rely on that alone toggling the
        // reading.
        level.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
    }

    @Test
    public void flatAndLevelCentresTheBubble() {
        open();
        LevelPainter painter = pitched(0);
        assertEquals(Orientation.FLAT, painter.orientation);
        assertEquals("0.0°", painter.angleText);
        assertEquals(0, painter.bubbleX, 1e-3);
        assertEquals(0, painter.bubbleY, 1e-3);
    }

    @Test
    public void tiltMovesTheBubbleTowardTheRaisedSide() {
        open();
        LevelPainter painter = pitched(10);
        assertEquals("10.0°", painter.angleText);
        assertEquals(0, painter.bubbleX, 1e-3);
        // Raising the top edge by 10 degrees gives bubbleY = -10 / MAX_ANGLE, so the bubble's y
        // moves in the negative direction while x stays at 0.
        assertEquals(-10 / LevelPainter.MAX_ANGLE, painter.bubbleY, 1e-3);

        double radians = Math.toRadians(5);
        // With z at 0, gravity lies in the screen plane, so the phone stands on its bottom edge.
        // Tilting it 5 degrees sideways yields orientation BOTTOM and bubbleX = 5 / MAX_ANGLE.
        painter = read((float) (G * Math.sin(radians)), (float) (G * Math.cos(radians)), 0);
        assertEquals(Orientation.BOTTOM, painter.orientation);
        assertEquals("5.0°", painter.angleText);
        assertEquals(5 / LevelPainter.MAX_ANGLE, painter.bubbleX, 1e-3);
        assertEquals(0, painter.bubbleY, 1e-3);
    }

    @Test
    public void inclinationIsTheSlopeInPercent() {
        // The preference is written with commit, which is synchronous, before open, so the screen
        // reads it when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("preference_display_type", "INCLINATION").commit();
        open();
        // Inclination is the tangent of the angle as a percent: tan(10°) is about 0.1763, which
        // shows as 17.6%.
        assertEquals("17.6%", pitched(10).angleText);
    }

    @Test
    public void aTouchLocksTheReadingUntilTheNext() {
        open();
        pitched(10);
        // The first touch freezes the 10.0° reading even though the device moves to 20°; the
        // second touch releases it, so the reading follows the tilt again.
        touch();
        assertEquals("10.0°", pitched(20).angleText);
        touch();
        assertEquals("20.0°", pitched(20).angleText);
    }

    @Test
    public void calibrationMakesTheCurrentTiltZeroUntilReset() {
        open();
        pitched(5);
        // Calibrating stores the current 5° tilt as the new zero, so the same tilt then reads
        // 0.0°; reset removes that offset.
        shadowOf(activity).clickMenuItem(Palladium_ActivityLevel.MENU_CALIBRATE);
        assertEquals("Calibration saved", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0°", pitched(5).angleText);

        shadowOf(activity).clickMenuItem(Palladium_ActivityLevel.MENU_RESET);
        assertEquals("Calibration reset", ShadowToast.getTextOfLatestToast());
        assertEquals("5.0°", pitched(5).angleText);
    }
}
