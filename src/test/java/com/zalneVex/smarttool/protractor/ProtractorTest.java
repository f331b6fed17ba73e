/*
 * Touches the protractor area at four points in one gesture, an ACTION_DOWN followed by
 * ACTION_MOVE events. After each touch it checks both the angle label and the arm's rotation.
 * Angles are measured around the centre of the area's bottom edge.
 */
package com.zalneVex.smarttool.protractor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProtractorTest {

    @Test
    public void armPointsToTheTouchAndShowsItsAngle() {
        Palladium_ActivityProtector activity = Robolectric.buildActivity(Palladium_ActivityProtector.class).setup().get();
        View area = activity.findViewById(R.id.protractor_area);
        TextView angle = activity.findViewById(R.id.angle);
        // The pivot sits at the middle of the bottom edge: x is half the width and y is the full
        // height.
        float centreX = area.getWidth() / 2f;
        float base = area.getHeight();
        // Offsets from the pivot: (0, −100) points straight up for 90°, and (+120, 0) lies on the
        // base for 0°. (−60, −60) points up and to the left for 135°. (−60, +10) lies just below
        // the base on the left, and 180° is expected rather than an angle past it.
        float[][] touches = {{centreX, base - 100}, {centreX + 120, base}, {centreX - 60, base - 60},
                {centreX - 60, base + 10}};
        String[] angles = {"90°", "0°", "135°", "180°"};
        for (int i = 0; i < touches.length; i++) {
            long now = SystemClock.uptimeMillis();
            area.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, touches[i][0], touches[i][1], 0));
            assertEquals(angles[i], angle.getText().toString());
            // The arm's rotation is the negative of the shown angle, because a View's positive
            // rotation turns clockwise.
            assertEquals(-Float.parseFloat(angles[i].replace("°", "")),
                    activity.findViewById(R.id.arm).getRotation(), 1e-3);
        }
    }
}
