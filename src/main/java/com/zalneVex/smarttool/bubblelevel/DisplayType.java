package com.zalneVex.smarttool.bubblelevel;

import java.util.Locale;

/**
 * How the tilt is written: in degrees, or as a slope in percent.
 */
enum DisplayType {
	ANGLE, INCLINATION;

	String format(float degrees) {
		if (this == INCLINATION)
			return String.format(Locale.US, "%.1f%%", 100 * Math.tan(Math.toRadians(degrees)));
		return String.format(Locale.US, "%.1f°", degrees);
	}
}
