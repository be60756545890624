package com.nokia.oss.rulgui.ruledt.validator;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

public class PositiveIntegerValidator extends BasicIntegerValidator {

    //Positive Integer pattern regular expressions
    private static final String POSITIVE_INTEGER_REGEX = "[1-9]\\d*";

    @Override
    public ValidationData validate(String textValue) {
        boolean valid = true;
        String errorMessage = null;

        if (isIntegerValue(textValue)) { // check value format
            // The shared digit pattern lets "0" and "007" through. They fail here because they
            // lack a nonzero first digit, and they get the same message as overflow.
            if (!isIntegerValueInRange(textValue) || !isPositiveInteger(textValue)) { // check range and positive
                valid = false; // integer out of range or not positive, invalid
                errorMessage = PropertiesHandler.getMessage(PositiveIntegerValidator.class, "StringIsNotValidNonZeroInteger");
            }
        } else {
            valid = false; 
            errorMessage = PropertiesHandler.getMessage(PositiveIntegerValidator.class, "StringIsNoInteger");
        }

        return new ValidationData(valid, errorMessage);

    }

    /**
     *
     * @param textValue
     * @return true if textValue represents positive integer
     */
    private boolean isPositiveInteger(String textValue) {
        return textValue.matches(POSITIVE_INTEGER_REGEX);
    }
}
