/* Stand-in for the ad service: it serves no ads; every load answers "no fill". */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Serving no ads, it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** No fill: nothing is loaded and the view stays empty. */
    public void loadAd() {
    }
}
