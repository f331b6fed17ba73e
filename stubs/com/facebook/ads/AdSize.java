/* Stand-in for the ad service: it serves no ads; every load answers "no fill". */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
