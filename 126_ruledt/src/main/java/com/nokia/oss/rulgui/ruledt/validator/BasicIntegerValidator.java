package com.nokia.oss.rulgui.ruledt.validator;

public abstract class BasicIntegerValidator implements Validator {

    //Integer pattern regular expressions
    private static final String INTEGER_VALIDATION_REGEX = "[0-9]+";

    /**
     *
     * @param textValue
     * @return true if textValue represents valid integer
     */
    protected boolean isIntegerValue(String textValue) {
        // Only ASCII digits pass, so a sign, blanks or an empty string fail; a null textValue
        // throws.
        return textValue.matches(INTEGER_VALIDATION_REGEX); // check value format
    }

    /**
     *
     * @param textValue
     * @return true if textValue is within integer boundaries
     */
    protected boolean isIntegerValueInRange(String textValue) {
        // Format alone is not enough: "2147483648" is all digits but overflows int.
        boolean valid = true;
        try {
            Integer.parseInt(textValue);
        } catch (NumberFormatException e) {
            valid = false;
        }

        return valid;
    }
}
