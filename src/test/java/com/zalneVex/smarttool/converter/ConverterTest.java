/*
 * Robolectric tests for the unit converter. convert picks a category and two units through three
 * spinners, types a value, and presses the custom ButtonRect by touch. It then draws frames until
 * the result field loses its "pending" marker, because the click arrives only once the ripple has
 * finished. Other tests cover empty input, launch from a smarttool link, ripple invalidation,
 * focus forwarding, label attributes read from an attribute set, and same-unit conversion.
 */
package com.zalneVex.smarttool.converter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalneVex.smarttool.R;
import com.zalneVex.smarttool.views.ButtonRect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    private Palladium_unit_convert activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Palladium_unit_convert.class).setup().get();
    }

    /**
     * Selects the first item whose text equals the given one; if none matches, the selection stays
     * as it was. The 100 ms of looper time lets the selection listener run.
     */
    private void select(int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++)
            if (spinner.getItemAtPosition(i).equals(item))
                spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Types the value and presses Convert; the click comes when the ripple has been drawn out. */
    private String convert(String category, int from, int to, String value) {
        // The category is chosen first, because the unit names are then looked up in the from and
        // to spinners.
        select(R.id.SpinnerUnit, category);
        select(R.id.SpinnerFrom, activity.getString(from));
        select(R.id.SpinnerTo, activity.getString(to));
        ((EditText) activity.findViewById(R.id.EditTextValue)).setText(value);
        EditText result = activity.findViewById(R.id.TextViewResult);
        // The marker lets the loop below detect any write, including an empty result.
        result.setText("pending");

        ButtonRect button = activity.findViewById(R.id.Button01);
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN, then ACTION_UP 50 ms later, both at (20, 20) inside the button.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888));
        // Up to 200 frames are drawn, stopping as soon as the result text changes.
        for (int frame = 0; frame < 200 && result.getText().toString().equals("pending"); frame++)
            button.draw(canvas);
        return result.getText().toString();
    }

    @Test
    public void convertsLengthTemperatureAndArea() {
        // 10 km gives 6.2137 miles, and 100 °C gives 212 °F.
        assertEquals(6.2137, Double.parseDouble(convert("Length", R.string.lengthunitkm, R.string.lengthunitmile, "10")), 1e-9);
        assertEquals(212, Double.parseDouble(convert("Temparature", R.string.temperatureunitc, R.string.temperatureunitf, "100")), 1e-9);
        // One square mile is about 2.59e12 mm², checked to within 1e6; the reverse line shows the
        // inverse ratio comes back to 1.
        assertEquals(2.589988e12, Double.parseDouble(convert("Area", R.string.areaunitsqmiles, R.string.areaunitsqmm, "1")), 1e6);
        assertEquals(1, Double.parseDouble(convert("Area", R.string.areaunitsqmm, R.string.areaunitsqmiles, "2589988110336")), 1e-9);
    }

    @Test
    public void emptyOrUnreadableValueGivesEmptyResult() {
        // Both an empty field and a lone "." give an empty result rather than an error.
        assertEquals("", convert("Length", R.string.lengthunitkm, R.string.lengthunitmile, ""));
        assertEquals("", convert("Length", R.string.lengthunitkm, R.string.lengthunitmile, "."));
    }

    @Test
    public void schemeLaunchOnlineShowsTheBanner() {
        // A VIEW intent with a smarttool scheme URI; the banner container is then expected to hold
        // exactly one view.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("smarttool://convert?value=5"));
        Palladium_unit_convert linked = Robolectric.buildActivity(Palladium_unit_convert.class, link).setup().get();
        assertEquals(1, ((ViewGroup) linked.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void convertButtonRipplesOnlyWhenTouchedAndTellsFocusListeners() {
        ButtonRect button = activity.findViewById(R.id.Button01);
        Canvas canvas = new Canvas(Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888));
        // Drawing without a touch leaves the button uninvalidated, so an idle button does not keep
        // redrawing itself.
        shadowOf(button).clearWasInvalidated();
        button.draw(canvas);
        assertFalse(shadowOf(button).wasInvalidated());
        long now = SystemClock.uptimeMillis();
        // After ACTION_DOWN, each draw invalidates the button again, which drives the ripple
        // animation frame by frame.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(button).clearWasInvalidated();
        button.draw(canvas);
        assertTrue(shadowOf(button).wasInvalidated());

        boolean[] focused = {false};
        // The button reports focus changes to a registered listener once it is made focusable in
        // touch mode.
        button.setFocusableInTouchMode(true);
        button.setOnFocusChangeListener((view, hasFocus) -> focused[0] = hasFocus);
        button.requestFocus();
        assertTrue(focused[0]);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void buttonLabelTakesColourResourceAndTextSizeFromTheLayout() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Go")
                .addAttribute(android.R.attr.textColor, "@android:color/black")
                .addAttribute(android.R.attr.textSize, "20sp")
                .build();
        TextView label = (TextView) new ButtonRect(activity, attrs).getChildAt(0);
        assertEquals(Color.BLACK, label.getCurrentTextColor());
        assertEquals(40, label.getTextSize(), 0.01);
    }

    @Test
    public void sameUnitsKeepTheValue() {
        // Converting kilograms to kilograms returns the typed value unchanged.
        assertEquals(7.5, Double.parseDouble(convert("Weight", R.string.weightunitkg, R.string.weightunitkg, "7.5")), 1e-9);
    }
}
