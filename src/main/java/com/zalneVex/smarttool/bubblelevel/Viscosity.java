package com.zalneVex.smarttool.bubblelevel;

/**
 * How fast the bubble follows the reading: the share of the remaining way it moves each frame.
 */
enum Viscosity {
	LOW(0.5f), MEDIUM(0.25f), HIGH(0.1f);

	final float rate;

	Viscosity(float rate) {
		this.rate = rate;
	}
}
