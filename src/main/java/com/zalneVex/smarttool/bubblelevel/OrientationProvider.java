/*
 * Turns each accelerometer sample into an orientation and three tilt readings, then passes them to
 * the listener minus calibration offsets read from the default shared preferences. The offsets are
 * keyed by orientation and reading, so each of the five orientations has its own zero. The raw
 * readings of the latest sample stay in fields: saveCalibration stores them as the current
 * orientation's zero, and resetCalibration removes every stored zero. Samples arrive only between
 * startListening and stopListening.
 */
package com.zalneVex.smarttool.bubblelevel;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

/**
 * Reads gravity from the accelerometer and hands the phone's orientation, pitch, roll and x to
 * the listener, each less the calibration saved for that orientation.
 */
class OrientationProvider implements SensorEventListener {

	private final SensorManager sensorManager;
	private final SharedPreferences prefs;
	private final OrientationListener listener;

	private Orientation orientation = Orientation.FLAT;
	private float pitch;
	private float roll;
	private float x;

	OrientationProvider(Context context, OrientationListener listener) {
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.listener = listener;
	}

	void startListening() {
		// On a device without an accelerometer nothing is registered and the listener is never
		// called.
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null)
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
	}

	void stopListening() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float gx = event.values[0];
		float gy = event.values[1];
		float gz = event.values[2];
		float g = (float) Math.sqrt(gx * gx + gy * gy + gz * gz);
		// A zero magnitude would make the divisions below produce NaN, so the sample is dropped
		// and nothing is sent.
		if (g == 0)
			return;
		// The accelerometer reads "up": a raised top edge gives a positive y, a raised right edge
		// a positive x.
		pitch = (float) Math.toDegrees(Math.asin(gy / g));
		roll = (float) Math.toDegrees(Math.asin(gx / g));
		// Ties go to FLAT, then to the top and bottom pair. Example: gx=0, gy=4.9, gz=8.5 gives
		// g≈9.81 and pitch≈30°, and since gz is largest the result is FLAT with x=0.
		if (Math.abs(gz) >= Math.abs(gx) && Math.abs(gz) >= Math.abs(gy)) {
			orientation = Orientation.FLAT;
			x = 0;
		} else if (Math.abs(gy) >= Math.abs(gx)) {
			orientation = gy > 0 ? Orientation.BOTTOM : Orientation.TOP;
			// The tilt along the standing edge; the sign is flipped for the opposite edge.
			// Example: gy=9.8, gx=0.5 gives BOTTOM and x=atan2(0.5, 9.8)≈2.9°.
			x = (float) Math.toDegrees(Math.atan2(gy > 0 ? gx : -gx, Math.abs(gy)));
		} else {
			orientation = gx > 0 ? Orientation.LEFT : Orientation.RIGHT;
			x = (float) Math.toDegrees(Math.atan2(gx > 0 ? -gy : gy, Math.abs(gx)));
		}
		// An orientation with no saved zero subtracts 0, so readings pass through unchanged.
		listener.onOrientationChanged(orientation,
				pitch - prefs.getFloat(key(orientation, "pitch"), 0),
				roll - prefs.getFloat(key(orientation, "roll"), 0),
				x - prefs.getFloat(key(orientation, "x"), 0));
	}

	private static String key(Orientation orientation, String reading) {
		return "calibration_" + orientation.name() + "_" + reading;
	}

	/** Stores the current reading as this orientation's zero. */
	void saveCalibration() {
		// The fields hold raw, uncalibrated values, so a new zero replaces the old one rather than
		// adding to it; commit's result reaches the listener.
		listener.onCalibrationSaved(prefs.edit()
				.putFloat(key(orientation, "pitch"), pitch)
				.putFloat(key(orientation, "roll"), roll)
				.putFloat(key(orientation, "x"), x)
				.commit());
	}

	/** Clears the zero of every orientation. */
	void resetCalibration() {
		SharedPreferences.Editor editor = prefs.edit();
		// Five orientations times three readings gives fifteen keys.
		for (Orientation each : Orientation.values())
			for (String reading : new String[]{"pitch", "roll", "x"})
				editor.remove(key(each, reading));
		listener.onCalibrationReset(editor.commit());
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
