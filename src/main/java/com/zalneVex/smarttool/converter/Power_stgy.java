/*
 * Converts a power value between watts, horsepower and kilowatts. Each unit label is matched
 * against string resources read through Palladium_unit_convert.getInstance(), so that activity
 * must have run onCreate before any call, or the lookup has no instance to use. The pairs are
 * tested in a fixed order and the first match sets the result; a pair of equal labels returns the
 * input unchanged.
 */
package com.zalneVex.smarttool.converter;

import com.zalneVex.smarttool.R;

/**
 * Converts power units.
 *
 */
public class Power_stgy implements Strategy {

    /**
     * The result is value times one fixed factor per ordered pair of units. For example, 2 kW to
     * horsepower gives 2 * 1.34102 = 2.68204, and 500 W to kilowatts gives 500 / 1000 = 0.5.
     * Labels must equal the resource strings exactly, since the activity passes the spinner's
     * displayed text.
     */
    public double Convert(String fromUnit, String toUnit, double value) {

        // Holds the result and starts at 0. An unmatched pair, such as a label from another
        // category, returns 0 rather than throwing.
        double fromPower = 0;

        // Convert from Watts to Horse power
        if (fromUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunitwatts))
                && toUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunithorseposer)))
            fromPower = value * 0.00134;

            // Convert from Horse power to Watts
        else if (fromUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunithorseposer))
                && toUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunitwatts)))
            fromPower = value * 745.7;

            // Convert from watt to kilo watts
        else if (fromUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunitwatts))
                && toUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunitkilowatts)))
            fromPower = value / 1000;

            // Convert from kilo watts to watt
        else if (fromUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunitkilowatts))
                && toUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunitwatts)))
            fromPower = value * 1000;

            // Convert from kilo watts to Horse power
        else if (fromUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunitkilowatts))
                && toUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunithorseposer)))
            fromPower = value * 1.34102;

            // Convert from Horse power to kilo watts
        else if (fromUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunithorseposer))
                && toUnit
                .equals(Palladium_unit_convert
                        .getInstance()
                        .getApplicationContext()
                        .getResources()
                        .getString(R.string.powerunitkilowatts)))
            fromPower = value * 0.7457;

            // Same units
        else if (fromUnit.equals(toUnit)) {
            // Reached only after every cross-unit pair has failed to match, so watts to watts
            // returns value as given. Two equal labels not in this category also land here and
            // return value.
            fromPower = value;
        }

        // Negative and zero inputs pass through the same factors, so -1 kW to watts gives -1000.
        return fromPower;

    }
}
