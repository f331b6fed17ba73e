package com.zalneVex.smarttool.views;

import android.content.res.Resources;
import android.util.TypedValue;

class Util {

    /**Converts density-independent pixels to whole pixels for the given resources.*/
    static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
