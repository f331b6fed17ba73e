package com.zalneVex.smarttool.tipcalc;

import android.widget.EditText;

/**
 * A class for handling the Increment/Decrement arrows.
 */

class NumberPickerLogic {

    /** Minimum value */
    private int minimum = 0;

    /** Maximum value */
    private int maximum = 4;

    /** EditText to be used as the numberPicker */
    private EditText number;

    /** Initializes the range to be 0 to 4 */
    public NumberPickerLogic(EditText initialNumber) {
        this(initialNumber, 0, 4);
    }

    /**
     * Initializes class with maximum and minimum
     *
     * @param initialNumber the EditText of the numberPicker
     * @param minimumValue the minimum value for the picker
     * @param maximumValue the maximum value for the picker
     */
    NumberPickerLogic(EditText initialNumber, int minimumValue,
                             int maximumValue) {
        number = initialNumber;
        minimum = minimumValue;
        maximum = maximumValue;
    }

    /** Keeps the value between minimum and maximum */
    private int clamp (int value) {
    	// The lower bound is checked first, so if minimum is greater than maximum the second check
    	// wins and maximum is returned.
    	if (value < minimum) {
    		value = minimum;
    	}
    	if (value > maximum) {
    		value = maximum;
    	}
    	return value;
    }

    /* Subtracts one and updates the value */
    void decrement() {
        // The value is clamped before it is written, so at the bottom it stays put: with range 1
        // to 4, 1 - 1 = 0 is clamped back to 1.
        setValue(clamp(getValue() - 1));
    }

    /* @return the current value */
    public int getValue() {
        // A field that is empty or not an integer counts as the minimum.
        try {
            return Integer.parseInt(number.getText().toString());
        } catch (NumberFormatException e) {
            return minimum;
        }
    }

    /**
     * Sets the counter to a new value and updates the number
     *
     * @param newValue the new value
     */
    public void setValue(int newValue) {
        number.setText(Integer.toString(newValue));
    }
    /* Adds one and updates the value */
    void increment() {
        setValue(clamp(getValue()+1));
    }
}
