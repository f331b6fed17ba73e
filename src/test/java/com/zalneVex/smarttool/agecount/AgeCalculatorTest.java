/*
 * Robolectric tests for the age screen. Picking a birth date in the date dialog and pressing
 * confirm should reveal the result panel with years, months and days. Pressing confirm with no
 * date shows a custom toast and leaves the panel hidden.
 */
package com.zalneVex.smarttool.agecount;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {

    private static String text(Palladium_AgeCalculatorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedBirthDateGivesYearsMonthsAndDays() {
        Palladium_AgeCalculatorActivity activity = Robolectric.buildActivity(Palladium_AgeCalculatorActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        activity.findViewById(R.id.button1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The birth date is the 1st of the current month, twenty years back; the dialog's month is
        // zero-based, hence the minus 1. The expected age is 20 years, 0 months and one day fewer
        // than today's day of month: on the 15th, that is 14 days.
        picker.updateDate(today.getYear() - 20, today.getMonthValue() - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the dialog's button posted, so the picked date is
        // stored before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.confirm).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative).getVisibility());
        assertEquals("20", text(activity, R.id.years));
        assertEquals("0", text(activity, R.id.months));
        assertEquals(String.valueOf(today.getDayOfMonth() - 1), text(activity, R.id.days));
    }

    @Test
    public void confirmWithoutDateAsksForOne() {
        Palladium_AgeCalculatorActivity activity = Robolectric.buildActivity(Palladium_AgeCalculatorActivity.class).setup().get();
        activity.findViewById(R.id.confirm).performClick();
        // The toast uses a custom layout, so its text comes from the texttoast view inside it, not
        // from the toast's own text.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("Please select date", ((TextView) toast.findViewById(R.id.texttoast)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.relative).getVisibility());
    }
}
