package com.zalneVex.smarttool.bubblelevel;

/**
 * How the phone lies: flat with the screen up, or standing on one of its edges.
 */
enum Orientation {
	FLAT, TOP, BOTTOM, LEFT, RIGHT
}
