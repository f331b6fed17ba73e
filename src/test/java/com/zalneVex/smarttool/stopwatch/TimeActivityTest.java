/*
 * Exercises the stopwatch screen. The start button posts a tick runnable on a Handler, lap and
 * stop record times, the laps text is shared through a chooser, and reset clears it. Reflection
 * reads the private fields timerHandler and updateTimerTask, so these tests depend on those names.
 */
package com.zalneVex.smarttool.stopwatch;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest {

    private static String laps(Palladium_TimeActivity activity) {
        return ((TextView) activity.findViewById(R.id.laps)).getText().toString();
    }

    @Test
    public void leavingWhileRunningStopsTheTick() {
        ActivityController<Palladium_TimeActivity> screen = Robolectric.buildActivity(Palladium_TimeActivity.class).setup();
        // Starting the watch posts the tick runnable on the handler.
        screen.get().findViewById(R.id.start_view).performClick();
        Handler handler = ReflectionHelpers.getField(screen.get(), "timerHandler");
        Runnable tick = ReflectionHelpers.getField(screen.get(), "updateTimerTask");
        assertTrue(handler.hasCallbacks(tick));
        // Destroying the screen while it runs must remove the tick; otherwise it would keep firing
        // against a screen that is gone.
        screen.pause().stop().destroy();
        assertFalse(handler.hasCallbacks(tick));
    }

    @Test
    public void lapsAreListedResetAndShared() throws InterruptedException {
        Palladium_TimeActivity activity = Robolectric.buildActivity(Palladium_TimeActivity.class).setup().get();
        activity.findViewById(R.id.start_view).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stop_view).getVisibility());
        // Real sleeps, so some wall-clock time passes between start, lap and stop.
        Thread.sleep(30);
        activity.findViewById(R.id.lap_view).performClick();
        Thread.sleep(30);
        activity.findViewById(R.id.stop_view).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_view).getVisibility());

        String listed = laps(activity);
        // Expected layout: the heading, then two tab-separated entries numbered 01 and 02 in
        // h:mm:ss.cc form, then a total. Stop adds the second entry after the one lap.
        assertTrue(listed, listed.matches("(?s)LAPS:\n\t\t01\t0:00:00\\.\\d\\d\t\t02\t0:00:00\\.\\d\\d"
                + "\n\nTotal Lap Times: 0:00:00\\.\\d\\d"));
        // The total's last 10 characters, such as "0:00:00.06", must equal the main time display.
        assertEquals(listed.substring(listed.length() - 10),
                ((TextView) activity.findViewById(R.id.time)).getText().toString());

        activity.findViewById(R.id.share_view).performClick();
        // Share opens a chooser that wraps an ACTION_SEND intent carrying exactly the laps text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(listed, send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.reset_view).performClick();
        // Reset empties the list and returns both the total and the display to zero.
        assertEquals("LAPS:\n\nTotal Lap Times: 0:00:00.00", laps(activity));
        assertEquals("0:00:00.00", ((TextView) activity.findViewById(R.id.time)).getText().toString());
    }
}
