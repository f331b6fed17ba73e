/* Stand-in for the ad service: it serves no ads; every load answers "no fill". */
package com.facebook.ads;

public class AdError {
    /** The only answer this stand-in gives. */
    public static final AdError NO_FILL = new AdError();
}
