package com.zalneVex.smarttool.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

/**
 * Base class for all custom buttons with several common methods and fields
 */
public abstract class Button extends CustomView{

    /**The minimum width of the button in dp, set by the subclass.*/
    int minWidthDp;

    /**The minimum height of the button in dp, set by the subclass.*/
    int minHeightDp;

    /**The background drawable resource id selector for the button.*/
    int backgroundResId;

    /**Sets up the color of the button.*/
    private int baseColor;

    /**The color of the ripple.*/
    Integer circleColor;

    /**The TextView in the button.*/
    TextView textView;

    /**The ripple radius.*/
    float rippleRadius = -1;

    /**The ripple speed.*/
    float rippleSpeed = 12;

    /**The TextView in the button.*/
    public TextView getTextView() {
        return textView;
    }

    /**Divides the radius with this number.*/
    int circleDivisor = 3;

    /** Whether or not to show a ink ripple effect. */
    boolean animate = true;

    /** The click listener of the button. */
    View.OnClickListener clickListener;

    /**The background color of the button.*/
    int backgroundColor = Color.parseColor("#1E88E5");

    /**The X position of the touch.*/
    float touchX = -1;

    /**The Y position of the touch.*/
    float touchY = -1;

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before setAttributes so XML attributes override the defaults. Subclasses set
        // minWidthDp and the other sizes inside their own applyDefaults override, because their
        // constructors run only after this one.
        applyDefaults();
        animate = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "animate", true);
        setAttributes(attrs);
        // Taken after setAttributes so it reflects any background from XML.
        baseColor = backgroundColor;
        // When no ripple color was set, the ripple uses a shade 30 units darker than the
        // background.
        if(circleColor == null)
            circleColor = computeDarkerColor();
    }

    /**Sets the button minimum width and minimum height with the applied attributes.*/
    protected void applyDefaults() {

        setMinimumHeight(Util.dpToPx(minHeightDp, getResources()));
        setMinimumWidth(Util.dpToPx(minWidthDp, getResources()));
        setBackgroundResource(backgroundResId);
        setBackgroundColor(backgroundColor);
    }

    /** Computes a darker shade of the background color of this button. */
    protected int computeDarkerColor(){
        // Create a darker color
        int redComponent = (backgroundColor >> 16) & 0xFF;
        int greenComponent = (backgroundColor >> 8) & 0xFF;
        int blueComponent = (backgroundColor >> 0) & 0xFF;
        // Each channel drops by 30, floored at 0, and alpha becomes opaque. Example: #1E88E5 gives
        // 0x00, 0x6A, 0xC7.
        int decValue = 30;
        // Check if the value of the component minus decValue is greater than zero
        redComponent = redComponent - decValue < 0 ? 0 : redComponent - decValue;
        greenComponent = greenComponent - decValue < 0 ? 0 : greenComponent - decValue;
        blueComponent = blueComponent - decValue < 0 ? 0 : blueComponent - decValue;
        return Color.rgb(redComponent, greenComponent, blueComponent);
    }

    public float getRippleSpeed() {
        return rippleSpeed;
    }

    public void setRippleSpeed(float rippleSpeed) {
        this.rippleSpeed = rippleSpeed;
    }

    public String getText(){
        return textView.getText().toString();
    }

    /**Allows the child to set the text attributes.*/
    protected abstract void setAttributes(AttributeSet attrs);

    /**Sets the text of the button.
     * @param text the text for the button.*/
    public void setText(String text){
        textView.setText(text);
    }

    /**Creates an oval shape with the specified attributes.*/
    public Bitmap makeCircle(){
        // The bitmap is 6dp narrower and 7dp shorter than the view. createBitmap throws if either
        // size comes out zero or negative.
        Bitmap output = Bitmap.createBitmap(getWidth() - Util.dpToPx(6F, getResources()), getHeight() - Util.dpToPx(7F, getResources()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(circleColor);
        canvas.drawCircle(touchX, touchY, rippleRadius, paint);
        // Growth starts only once the radius passes height/circleDivisor. ACTION_UP adds 1 to
        // trigger it. Example: height 36 starts at 12, becomes 13, then grows by rippleSpeed each
        // draw.
        if(rippleRadius > (getHeight()/circleDivisor)) {
            rippleRadius += rippleSpeed;
        }
        // Once the ripple spans the width it is reset. With animation on, this is where the click
        // is delivered.
        if(rippleRadius >= getWidth()) {
            touchX = -1;
            touchY = -1;
            rippleRadius = getHeight()/circleDivisor;
            if(clickListener != null && animate)
                clickListener.onClick(this);
        }
        return output;
    }

    /**Sets the touch values to -1 when the button loses focus.*/
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Focus loss clears the touch point so no ripple is left drawn.
        if(!gainFocus){
            touchX = -1;
            touchY = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        // Intercepting every touch keeps child views such as the label from receiving them.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        invalidate();
        // A disabled button still consumes the event but shows no ripple and fires no click.
        if(!isEnabled()){
            return true;
        }

        isLastTouch = true;

        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            rippleRadius = getHeight()/circleDivisor;
            touchX = event.getX();
            touchY = event.getY();
        }else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            // Reset to defaults
            rippleRadius = getHeight()/circleDivisor;
            touchX = event.getX();
            touchY = event.getY();
            // Dragging outside the bounds hides the ripple.
            if(event.getX() > getWidth() || event.getX() < 0 || event.getY() > getHeight() || event.getY() < 0) {
                isLastTouch = false;
                touchX = -1;
                touchY = -1;
            }
        }else if(event.getAction() == MotionEvent.ACTION_UP) {
            // Releasing outside the bounds fires no click.
            if(event.getX() > getWidth() || event.getX() < 0 || event.getY() > getHeight() || event.getY() < 0) {
                isLastTouch = false;
                touchX = -1;
                touchY = -1;
                return true;
            }
            // Perform a normal button click
            rippleRadius = rippleRadius + 1;
            // Without animation the click fires immediately. With animation, makeCircle fires it
            // when the ripple finishes.
            if(!animate && clickListener != null)
                clickListener.onClick(this);
        } else if(event.getAction() == MotionEvent.ACTION_CANCEL) {
            isLastTouch = false;
            touchX = -1;
            touchY = -1;
        }
        return true;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // baseColor follows the new color only while the button is enabled.
        if(isEnabled())
            baseColor = backgroundColor;
        // Backgrounds that are not a LayerDrawable with that layer are ignored silently, and
        // circleColor is then left unchanged.
        try {
            LayerDrawable layers = (LayerDrawable) getBackground();
            GradientDrawable circle = (GradientDrawable) layers.findDrawableByLayerId(R.id.shape_bacground);
            circle.setColor(backgroundColor);
            circleColor = computeDarkerColor();
        }catch(Exception e){

        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is stored here instead of on View, so clicks only come from the touch
        // handling above.
        this.clickListener = listener;
    }

    /**
     * Sets the text color for the text view.
     * @param color
     */
    public void setTextColor(int color){
        textView.setTextColor(color);
    }

}
