/*
 * Carries the three per-field results from CoordinateModel.validate, where each flag records
 * whether the degree, minute or second text passed its own checks; the flags are set only in the
 * constructor.
 */
package com.nokia.oss.desser.serreg.properties;

public class CoordinateValidationResult {
    private boolean myDegreeValid;
    private boolean myMinuteValid;
    private boolean mySecondValid;

    public CoordinateValidationResult(boolean degree, boolean minute,
            boolean second) {
        myDegreeValid = degree;
        myMinuteValid = minute;
        mySecondValid = second;
    }

    public boolean isDegreeValid() {
        return myDegreeValid;
    }

    public boolean isMinuteValid() {
        return myMinuteValid;
    }

    public boolean isSecondValid() {
        return mySecondValid;
    }

    /**
     * True only when all three flags hold, so degree and minute valid with second invalid gives
     * false.
     */
    public boolean isValid() {
        return isDegreeValid() && isMinuteValid() && isSecondValid();
    }
}
