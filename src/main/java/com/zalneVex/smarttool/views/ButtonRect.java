/*
 * Rectangular button built on the custom Button base. It reads its background, text, text color,
 * text size and ripple speed from XML attributes. When text is given, the label is a child
 * TextView with bold white text and an icon on its left. While a touch point is set, onDraw keeps
 * asking to redraw, so makeCircle grows the ripple frame by frame until it resets the touch point
 * and fires the click listener.
 */
package com.zalneVex.smarttool.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

/**
 * General Rectangular Button with ink ripple effect on click.
 */

public class ButtonRect extends Button {

    /**
     * Created only when the layout supplies a text attribute; otherwise it stays null.
     */
    TextView labelView;

    /**The color for the button.*/
    private int colorAttr;

    /**The speed of the ripple.*/
    private float rippleSpeedAttr;

    public ButtonRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs again after the base constructor has read the attributes, so the rectangle drawable
        // and the current backgroundColor are applied once more.
        applyDefaults();
    }

    /**Sets the minimum width and height of the button.*/
    @Override
    protected void applyDefaults() {
        // A minimum size of 80 by 36 dp; the base applyDefaults converts these values to pixels.
        minWidthDp = 80;
        minHeightDp = 36;
        backgroundResId = R.drawable.background_button_rectangle;
        super.applyDefaults();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ripple is drawn while a touch point is set; it is -1 otherwise.
        if(touchX != -1) {
            // The bitmap is (width − 6 dp) by (height − 7 dp) and is drawn into an area inset 6 dp
            // on the left, top and right and 7 dp at the bottom, so it is scaled slightly to fit.
            canvas.drawBitmap(makeCircle(), new Rect(0, 0, getWidth() - Util.dpToPx(6F, getResources()), getHeight() - Util.dpToPx(7F, getResources())),
                    new Rect(Util.dpToPx(6F, getResources()), Util.dpToPx(6F, getResources()), getWidth() - Util.dpToPx(6F, getResources()), getHeight() - Util.dpToPx(7F, getResources())), null);
            // Schedules the next frame so the ripple keeps growing until makeCircle sets touchX
            // back to −1.
            invalidate();
        }
    }

    @Override
    protected void setAttributes(AttributeSet attrs) {
        // A background given as a color resource is looked up; otherwise it is read as a literal
        // color value.
        int attributeResourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
        if(attributeResourceId != -1){
            setBackgroundColor(getResources().getColor(attributeResourceId));
        } else {
            colorAttr = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "background", -1);
            if(colorAttr != -1)
                setBackgroundColor(colorAttr);
        }


        attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding");

        int textResource = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
        String text;
        if(textResource != -1) {
            text = getResources().getString(textResource);
        } else {
            text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        }
        if(text != null) {
            labelView = new TextView(getContext());
            labelView.setText(text);
            labelView.setTextColor(Color.WHITE);
            labelView.setTypeface(null, Typeface.BOLD);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            labelView.setLayoutParams(lp);

            addView(labelView);

            // An explicit textColor overrides the white default set above, and a resource
            // reference is tried before a literal color.
            int textColorResource = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1);
            if(textColorResource != -1) {
                labelView.setTextColor(getResources().getColor(textColorResource));
            } else {
                int textColor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textColor", -1);
                if(textColor != -1) {
                    labelView.setTextColor(textColor);
                }
            }

            float textSize;
            // Reading textSize through styled attributes turns dp or sp values into pixels, which
            // is why the size is applied with COMPLEX_UNIT_PX.
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.textSize});
            textSize = a.getDimension(0, -1);
            a.recycle();

            if(textSize != -1) {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            labelView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_swap_vert_white_24dp), null, null, null);
        }

        // When the attribute is absent, the ripple grows by 6 dp in pixels per frame, replacing
        // the base default of 12.
        rippleSpeedAttr = attrs.getAttributeFloatValue("http://schemas.android.com/apk/res-auto", "rippleSpeed", Util.dpToPx(6F, getResources()));
        setRippleSpeed(rippleSpeedAttr);
    }

}
