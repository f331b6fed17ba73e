/*
 * Hosts the bubble level on a SurfaceView and passes surface, focus, touch and orientation events
 * to a LevelPainter. The painter is built in surfaceCreated from the stored preferences and torn
 * down in surfaceDestroyed. Every other method therefore checks it for null and drops the event
 * while no surface exists.
 */
package com.zalneVex.smarttool.bubblelevel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class LevelView extends SurfaceView implements SurfaceHolder.Callback,
		View.OnTouchListener {

	private LevelPainter painter;

	public LevelView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		getHolder().addCallback(this);
		setFocusable(true);
		setOnTouchListener(this);
	}

	public void onOrientationChanged(final Orientation orientation,
			final float pitch, final float roll, final float x) {
		if (painter != null)
			painter.setOrientation(orientation, pitch, roll, x);
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// Only the initial press is forwarded; returning true consumes the whole gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN && painter != null)
			painter.handleTouch((int) event.getX(), (int) event.getY());

		return true;
	}

	@Override
	public void onWindowFocusChanged(final boolean hasWindowFocus) {
		if (painter != null)
			painter.setPaused(!hasWindowFocus);
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder,
			final int format, final int width, final int height) {
		if (painter != null)
			painter.setSurfaceSize(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getContext());

		// If a stored display type or viscosity string is not the name of an enum constant,
		// valueOf throws IllegalArgumentException.
		if (painter == null)
			painter = new LevelPainter(holder, getContext(), new Handler(),
					prefs.getBoolean("preference_show_angle", true),
					DisplayType.valueOf(prefs.getString("preference_display_type", "ANGLE")),
					Viscosity.valueOf(prefs.getString("preference_viscosity", "MEDIUM")),
					prefs.getBoolean("preference_lock", false),
					prefs.getBoolean("preference_economy", false));
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
		if (painter != null) {
			painter.setPaused(true);
			painter.release();
			// Clearing the reference lets the next surfaceCreated build a fresh painter that reads
			// the preferences again.
			painter = null;
		}
		System.gc();
	}
}
