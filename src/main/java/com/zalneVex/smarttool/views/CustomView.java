package com.zalneVex.smarttool.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base layout of the custom buttons: it holds their label view.
 */
public class CustomView extends RelativeLayout {

    /**Whether the last touch stayed inside the view, set by the touch handling.*/
    boolean isLastTouch = false;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
