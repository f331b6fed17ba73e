package com.zalneVex.smarttool.bubblelevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.view.SurfaceHolder;

/**
 * Draws the level on the surface in a loop posted on the handler: a round vial while the phone
 * lies flat, a straight tube while it stands on an edge. The bubble eases toward the reading and
 * sits at the rim from MAX_ANGLE on.
 */
class LevelPainter implements Runnable {

	static final float MAX_ANGLE = 30;
	private static final long FRAME_DELAY = 20;
	private static final long ECONOMY_FRAME_DELAY = 100;
	private static final int BACKGROUND = Color.parseColor("#37474F");

	private final SurfaceHolder holder;
	private final Handler handler;
	private final boolean showAngle;
	private final DisplayType displayType;
	private final Viscosity viscosity;
	private final long frameDelay;

	private final Paint vialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF tube = new RectF();

	private int width;
	private int height;
	private boolean paused;
	private boolean locked;

	Orientation orientation = Orientation.FLAT;
	private float pitch;
	private float roll;
	private float x;

	/** The bubble's offset from the centre, as a share of the way to the rim (-1 to 1). */
	float bubbleX;
	float bubbleY;
	/** The angle text as last drawn; empty while showAngle is off. */
	String angleText = "";

	LevelPainter(SurfaceHolder holder, Context context, Handler handler, boolean showAngle,
			DisplayType displayType, Viscosity viscosity, boolean lock, boolean economy) {
		this.holder = holder;
		this.handler = handler;
		this.showAngle = showAngle;
		this.displayType = displayType;
		this.viscosity = viscosity;
		this.locked = lock;
		this.frameDelay = economy ? ECONOMY_FRAME_DELAY : FRAME_DELAY;
		vialPaint.setColor(Color.parseColor("#C5E1A5"));
		bubblePaint.setColor(Color.parseColor("#F9FBE7"));
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(24 * context.getResources().getDisplayMetrics().density);
		handler.post(this);
	}

	void setOrientation(Orientation orientation, float pitch, float roll, float x) {
		if (locked)
			return;
		this.orientation = orientation;
		this.pitch = pitch;
		this.roll = roll;
		this.x = x;
	}

	/** A touch anywhere toggles the lock. */
	void handleTouch(int touchX, int touchY) {
		locked = !locked;
	}

	void setPaused(boolean paused) {
		this.paused = paused;
		handler.removeCallbacks(this);
		if (!paused)
			handler.post(this);
	}

	void setSurfaceSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	void release() {
		handler.removeCallbacks(this);
	}

	private static float toRim(float degrees) {
		return Math.max(-1, Math.min(1, degrees / MAX_ANGLE));
	}

	@Override
	public void run() {
		boolean flat = orientation == Orientation.FLAT;
		// Like a real vial, the bubble rises toward the raised side: right for a positive roll,
		// up the screen for a positive pitch.
		bubbleX += ((flat ? toRim(roll) : toRim(x)) - bubbleX) * viscosity.rate;
		bubbleY += ((flat ? toRim(-pitch) : 0) - bubbleY) * viscosity.rate;
		float angle = flat ? (float) Math.sqrt(pitch * pitch + roll * roll) : Math.abs(x);
		angleText = showAngle ? displayType.format(angle) : "";

		Canvas canvas = holder.lockCanvas();
		if (canvas != null) {
			try {
				draw(canvas, flat);
			} finally {
				holder.unlockCanvasAndPost(canvas);
			}
		}
		if (!paused)
			handler.postDelayed(this, frameDelay);
	}

	private void draw(Canvas canvas, boolean flat) {
		canvas.drawColor(BACKGROUND);
		float cx = width / 2f;
		float cy = height / 2f;
		float radius = Math.min(width, height) * 0.4f;
		float bubbleRadius = radius / 5;
		float travel = radius - bubbleRadius;
		canvas.save();
		if (flat) {
			canvas.drawCircle(cx, cy, radius, vialPaint);
			canvas.drawCircle(cx + bubbleX * travel, cy + bubbleY * travel, bubbleRadius, bubblePaint);
		} else {
			// The tube lies along the edge the phone stands on, which is the bottom as read.
			canvas.rotate(orientation == Orientation.TOP ? 180
					: orientation == Orientation.LEFT ? 90
					: orientation == Orientation.RIGHT ? -90 : 0, cx, cy);
			tube.set(cx - radius, cy - bubbleRadius * 1.5f, cx + radius, cy + bubbleRadius * 1.5f);
			canvas.drawRoundRect(tube, bubbleRadius, bubbleRadius, vialPaint);
			canvas.drawCircle(cx + bubbleX * travel, cy, bubbleRadius, bubblePaint);
		}
		canvas.drawText(angleText, cx, cy + radius + textPaint.getTextSize() * 1.5f, textPaint);
		canvas.restore();
	}
}
