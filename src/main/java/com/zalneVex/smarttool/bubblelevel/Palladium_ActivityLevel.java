/*
 * Wires the bubble level screen together. The provider is created once with this activity as both
 * its context and its listener, and it listens only between onResume and onPause. Each reading is
 * handed straight to the LevelView. The Calibrate and Reset menu items call the provider, and the
 * provider's reply through the listener methods becomes a toast saying whether the preferences
 * were written.
 */
package com.zalneVex.smarttool.bubblelevel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.zalneVex.smarttool.R;

/**
 * Bubble level screen: the accelerometer's readings move the bubble of the LevelView.
 */
public class Palladium_ActivityLevel extends AppCompatActivity implements OrientationListener {

	/**
	 * Ids start at Menu.FIRST and are matched in onOptionsItemSelected.
	 */
	static final int MENU_CALIBRATE = Menu.FIRST;
	static final int MENU_RESET = Menu.FIRST + 1;

	private LevelView levelView;
	private OrientationProvider provider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle("Bubble Level");
		levelView = findViewById(R.id.level);
		provider = new OrientationProvider(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with stopListening in onPause, so no sensor updates arrive while the screen is
		// hidden.
		provider.startListening();
	}

	@Override
	protected void onPause() {
		super.onPause();
		provider.stopListening();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_CALIBRATE, Menu.NONE, "Calibrate");
		menu.add(Menu.NONE, MENU_RESET, Menu.NONE, "Reset calibration");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case MENU_CALIBRATE:
				// The zero is taken from the last raw reading and applies only to the orientation
				// the phone was in when that reading came.
				provider.saveCalibration();
				return true;
			case MENU_RESET:
				provider.resetCalibration();
				return true;
		}
		// Any id not handled above goes to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onOrientationChanged(Orientation orientation, float pitch, float roll, float x) {
		levelView.onOrientationChanged(orientation, pitch, roll, x);
	}

	@Override
	public void onCalibrationReset(boolean success) {
		Toast.makeText(this, success ? "Calibration reset" : "Calibration could not be reset",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCalibrationSaved(boolean success) {
		Toast.makeText(this, success ? "Calibration saved" : "Calibration could not be saved",
				Toast.LENGTH_SHORT).show();
	}
}
