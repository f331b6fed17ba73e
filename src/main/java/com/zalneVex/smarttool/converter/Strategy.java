package com.zalneVex.smarttool.converter;

/**
 * Interface for Strategy pattern
 */
public interface Strategy {
    /**
     * Method that converts input unit with respect to desired unit selection
     * And return value
     *
     * @param fromUnit
     * @param toUnit
     * @param value
     * @return
     */
    public abstract double Convert(String fromUnit, String toUnit, double value);
}
