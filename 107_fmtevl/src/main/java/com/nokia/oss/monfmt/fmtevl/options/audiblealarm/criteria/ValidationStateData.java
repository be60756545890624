package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

/**
 * The result of validating a sound criterion: whether it passed and, if not, the message that
 * tells the user why.
 */
public class ValidationStateData {

    private final boolean myValid;
    private final String myErrorMessage;

    public ValidationStateData(boolean valid, String errorMessage) {
        myValid = valid;
        myErrorMessage = errorMessage;
    }

    public boolean isValid() {
        return myValid;
    }

    public String getErrorMessage() {
        return myErrorMessage;
    }
}
