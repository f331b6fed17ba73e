/*
 * Holds shared app constants: a preference key name, an item-category enum, and icon and label
 * arrays aligned by index.
 */
package com.zalneVex.smarttool;

public class Const {
    public static String BG_IMAGE_KEY = "bgImagePref";


    public enum ItemType {
        Effects, Wall, List, Favourite, Mirror, Calculators
    }

    /**
     * Labels line up by position with list_icons, and both hold 16 entries, so index 8 pairs
     * MIRROR with mirrornew; adding or reordering a label needs the same change there.
     */
    public static String[] list = {"CALCULATOR", "MAGNIFIER", "CONVERTER", "STOPWATCH",
            "COMPASS", "AGE COUNT", "PROTRACTOR", "REMINDER", "MIRROR",
            "DAYS COUNT", "TIP COUNT", "LEVEL", "QR SCANNER", "ALARM", "CALENDER", "MORE APPS"};

    public static int[] list_icons = {R.drawable.cailculatornew, R.drawable.magnifiernew,
            R.drawable.converternew,
            R.drawable.stopwatch2, R.drawable.compassiconnew, R.drawable.agecountnew,
            R.drawable.protractornew,
            R.drawable.reminder2, R.drawable.mirrornew, R.drawable.dayscountnew,
            R.drawable.tipcalcnew,
            R.drawable.levelnew, R.drawable.scannernew, R.drawable.alarmnew,
            R.drawable.calendernew, R.drawable.moreappsne
    };

    public static int[] mirror_frames = {R.drawable.f1};

    /**
     * Empty, so a loop over it runs zero times.
     */
    public static int[] wall_papers = {};
}
