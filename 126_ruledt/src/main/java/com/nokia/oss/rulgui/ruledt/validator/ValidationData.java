package com.nokia.oss.rulgui.ruledt.validator;

/**
 * The result of a Validator: whether the value is valid and, if not, the message telling why.
 */
public class ValidationData {

    private final boolean valid;
    private final String errorMessage;

    public ValidationData(boolean valid, String errorMessage) {
        this.valid = valid;
        this.errorMessage = errorMessage;
    }

    public boolean isValid() {
        return valid;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
