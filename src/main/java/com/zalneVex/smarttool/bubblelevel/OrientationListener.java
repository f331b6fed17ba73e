/*
 * Callbacks for new orientation readings and for whether a calibration reset or save succeeded.
 */
package com.zalneVex.smarttool.bubblelevel;

interface OrientationListener {
	void onOrientationChanged(final Orientation orientation, final float pitch,
			final float roll, final float x);

	void onCalibrationReset(final boolean success);

	void onCalibrationSaved(final boolean success);
}
