/*
 * Tests the tip calculator form. It has an amount field, three tip boxes that act as a single
 * choice (15, 20 and other), a head count changed by increment and decrement and kept between 1
 * and 4, and calculate and reset buttons. Amounts are compared through the default locale's
 * currency format, so the test does not depend on the currency symbol.
 */
package com.zalneVex.smarttool.tipcalc;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.NumberFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipActivityTest {

    private Palladium_tipActivity activity;

    /**
     * A fresh activity is built before every test, so no form state carries from one test to the
     * next.
     */
    @Before
    public void open() {
        activity = Robolectric.buildActivity(Palladium_tipActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills in the amount first, then ticks the 20 % box.
     */
    private void enterAmountAndTwentyPercent(String amount) {
        ((EditText) activity.findViewById(R.id.txtAmount)).setText(amount);
        activity.findViewById(R.id.check20).performClick();
    }

    @Test
    public void splitsTotalWithTipBetweenPeople() {
        enterAmountAndTwentyPercent("50");
        // Tapping the ticked box again keeps it ticked: the three boxes are one choice.
        activity.findViewById(R.id.check20).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.check20)).isChecked());
        // The arrow handlers are called directly with a null view, which works as long as they
        // never read it.
        activity.increment(null);
        // The count starts at 3, so one increment gives 4.
        assertEquals("4", text(R.id.txtPeople));
        activity.findViewById(R.id.btnCalculate).performClick();

        NumberFormat currency = NumberFormat.getCurrencyInstance();
        // Worked example: 50 × 20 % gives a 10 tip and a total of 60, and 60 / 4 people gives 15
        // each.
        assertEquals(currency.format(10), text(R.id.txtTipAmount));
        assertEquals(currency.format(60), text(R.id.txtTotalToPay));
        assertEquals(currency.format(15), text(R.id.txtTipPerPerson));
    }

    @Test
    public void zeroAmountIsRefused() {
        enterAmountAndTwentyPercent("0");
        activity.findViewById(R.id.btnCalculate).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enter a valid Total Amount.", shadowOf(alert).getMessage().toString());
        // The tip field stays empty, so nothing was calculated.
        assertEquals("", text(R.id.txtTipAmount));
    }

    @Test
    public void unreadableAmountIsRefusedAndOtherTipNeedsItsField() {
        // A lone "." cannot be read as a number and gets the same refusal as zero.
        enterAmountAndTwentyPercent(".");
        activity.findViewById(R.id.btnCalculate).performClick();
        assertEquals("Enter a valid Total Amount.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Once "other" is chosen, typing into the amount keeps calculate disabled while the
        // other-tip field is still empty. The key event is what makes the screen check the button
        // again.
        activity.findViewById(R.id.checkothers).performClick();
        EditText amount = activity.findViewById(R.id.txtAmount);
        amount.setText("50");
        amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        assertFalse(activity.findViewById(R.id.btnCalculate).isEnabled());
    }

    @Test
    public void resetRestoresTheStartingForm() {
        enterAmountAndTwentyPercent("50");
        activity.findViewById(R.id.btnCalculate).performClick();
        activity.findViewById(R.id.btnReset).performClick();

        assertEquals("", text(R.id.txtAmount));
        assertEquals("", text(R.id.txtTotalToPay));
        // Reset goes back to 3 people with the 15 % box ticked and calculate disabled.
        assertEquals("3", text(R.id.txtPeople));
        assertTrue(((CheckBox) activity.findViewById(R.id.check15)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.check20)).isChecked());
        assertFalse(activity.findViewById(R.id.btnCalculate).isEnabled());
    }

    @Test
    public void arrowsKeepPeopleBetweenOneAndFour() {
        // Three increments from 3 stop at 4, and five decrements then stop at 1.
        for (int i = 0; i < 3; i++)
            activity.increment(null);
        assertEquals("4", text(R.id.txtPeople));
        for (int i = 0; i < 5; i++)
            activity.decrement(null);
        assertEquals("1", text(R.id.txtPeople));
        // An emptied field counts as the lowest head count.
        ((EditText) activity.findViewById(R.id.txtPeople)).setText("");
        // An emptied field counts as 1, so a single increment gives 2.
        activity.increment(null);
        assertEquals("2", text(R.id.txtPeople));
    }
}
