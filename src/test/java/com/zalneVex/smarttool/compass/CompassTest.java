/*
 * Robolectric test for the compass. It adds an accelerometer and a magnetometer to the fake sensor
 * manager before the screen is built, then feeds readings and checks both the heading text and the
 * dial rotation.
 */
package com.zalneVex.smarttool.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void headingFollowsTheMagneticField() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        Palladium_CompassActivity activity = Robolectric.buildActivity(Palladium_CompassActivity.class).setup().get();
        TextView heading = activity.findViewById(R.id.heading);

        // Flat, screen up; the field's horizontal part points to the phone's top.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, SensorManager.STANDARD_GRAVITY}).setTimestamp(1).build());
        // Gravity lies along +z, and the field's horizontal part lies along +y, the phone's top.
        // The heading is therefore 0° N and the dial stays unrotated.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{0, 22, -40}).setTimestamp(2).build());
        assertEquals("0° N", heading.getText().toString());
        assertEquals(0, activity.findViewById(R.id.dial).getRotation(), 1e-3);

        // Turned 90 degrees clockwise: north now lies to the phone's left.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                .setValues(new float[]{-22, 0, -40}).setTimestamp(3).build());
        assertEquals("90° E", heading.getText().toString());
        // The dial turns by minus the heading, -90 here, so its north mark points to where north
        // now lies.
        assertEquals(-90, activity.findViewById(R.id.dial).getRotation(), 1e-3);
    }
}
