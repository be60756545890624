/*
 * Validates that text is a non-negative decimal integer within int range and reports the outcome
 * as ValidationData.
 */
package com.nokia.oss.rulgui.ruledt.validator;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

public class IntegerValueValidator extends BasicIntegerValidator {

    @Override
    public ValidationData validate(String textValue) {
        boolean valid = true;
        String errorMessage = null;

        // Format is checked first: "-5" or "" fail the digit pattern and get StringIsNoInteger,
        // while "2147483648" matches it but overflows parseInt and gets StringIsNotValidInteger.
        if (isIntegerValue(textValue)) { // check value format
            if (!isIntegerValueInRange(textValue)) { // check range
                valid = false; // integer out of range, invalid
                errorMessage = PropertiesHandler.getMessage(IntegerValueValidator.class, "StringIsNotValidInteger");
            }
        } else {
            valid = false;
            errorMessage = PropertiesHandler.getMessage(IntegerValueValidator.class, "StringIsNoInteger");
        }

        return new ValidationData(valid, errorMessage);

    }
}
