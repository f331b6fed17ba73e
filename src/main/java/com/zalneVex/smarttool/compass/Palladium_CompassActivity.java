/*
 * Keeps the latest sample from the accelerometer and from the magnetic field sensor. Once both
 * exist, each new event turns them into a rotation matrix and an azimuth. The azimuth is rounded
 * to a whole heading from 0 to 359. The dial is turned by the opposite angle, and the text shows
 * the heading with one of eight compass points. Both sensors are registered in onResume and
 * removed together in onPause.
 */
package com.zalneVex.smarttool.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

/**
 * Compass screen: the accelerometer and the magnetic field sensor give the heading, the dial
 * turns to keep pointing north and the text shows the degrees and the direction.
 */
public class Palladium_CompassActivity extends AppCompatActivity implements SensorEventListener {

    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private SensorManager sensorManager;
    private ImageView dial;
    private TextView heading;
    /**
     * Null until the first event of each sensor, so no heading is shown before both have reported.
     */
    private float[] gravity;
    private float[] geomagnetic;
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Compass");
        dial = findViewById(R.id.dial);
        heading = findViewById(R.id.heading);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The values are cloned, so the stored sample keeps its numbers whatever later happens to
        // the event's array.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
            gravity = event.values.clone();
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
            geomagnetic = event.values.clone();
        // getRotationMatrix returns false when no rotation can be derived from the two vectors;
        // the display then keeps its last heading.
        if (gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic))
            return;
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth is in radians from -π to π. Example: -1.5708 rad rounds to -90, and (-90 +
        // 360) % 360 = 270.
        int degrees = (int) ((Math.round(Math.toDegrees(orientation[0])) + 360) % 360);
        // The dial is turned against the heading, so its north mark stays toward magnetic north.
        dial.setRotation(-degrees);
        // Each point covers 45° centred on it. Examples: 22 gives 44/45 = 0 (N), 23 gives 1 (NE),
        // 338 gives 360/45 = 8, which % 8 is 0 (N), and 270 gives 292/45 = 6 (W).
        heading.setText(degrees + "° " + DIRECTIONS[((degrees + 22) / 45) % 8]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
