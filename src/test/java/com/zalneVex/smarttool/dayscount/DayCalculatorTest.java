/*
 * Drives the day-counting screen under Robolectric. Each test opens the activity, sets a start
 * date and an end date through the date picker dialogs that two buttons open, taps calculate, and
 * reads the result fields. Each date is stored only when its dialog's positive button is pressed,
 * so both pick calls must come before the calculate tap.
 */
package com.zalneVex.smarttool.dayscount;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DayCalculatorTest {

    /**
     * Clicks the button and then takes the newest dialog, so the picker it edits is the one that
     * click opened. The month is zero-based, as DatePickerDialog expects, so 0 means January.
     */
    private static void pick(Palladium_dayCalculator activity, int buttonId, int year, int month, int day) {
        activity.findViewById(buttonId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the click posted to the main looper, so the date is stored before the next
        // pick or the calculate tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Palladium_dayCalculator activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countsTheTimeBetweenTwoDates() {
        Palladium_dayCalculator activity = Robolectric.buildActivity(Palladium_dayCalculator.class).setup().get();
        pick(activity, R.id.date1, 2020, 0, 1);
        pick(activity, R.id.date2, 2021, 0, 1);
        activity.findViewById(R.id.calculate).performClick();

        // The date shows with the month one higher than the picker's zero-based value: month 0
        // appears as 1.
        assertEquals("1:1:2020", text(activity, R.id.datet1));
        assertEquals("1:1:2021", text(activity, R.id.datet2));
        // 2020 is a leap year, so the span is 366 days. That gives 366 / 7 = 52 whole weeks and
        // 366 × 24 = 8784 hours.
        assertEquals("366", text(activity, R.id.days));
        assertEquals("52", text(activity, R.id.weeks));
        assertEquals("12", text(activity, R.id.months));
        assertEquals("1", text(activity, R.id.years));
        assertEquals("8784", text(activity, R.id.hours));
    }

    @Test
    public void endYearBeforeStartYearIsRefused() {
        Palladium_dayCalculator activity = Robolectric.buildActivity(Palladium_dayCalculator.class).setup().get();
        pick(activity, R.id.date1, 2021, 0, 1);
        pick(activity, R.id.date2, 2020, 0, 1);
        activity.findViewById(R.id.calculate).performClick();

        // The days field stays empty, showing no result is written when the end year comes first.
        assertEquals("Please Enter greater than Start Year", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.days));
    }
}
