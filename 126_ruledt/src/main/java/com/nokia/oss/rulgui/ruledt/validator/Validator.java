package com.nokia.oss.rulgui.ruledt.validator;

/**
 * Interface for all editor field validators.
 */
public interface Validator {
    /**
     * Implementations return a ValidationData holding the validity flag and an error message.
     */
    ValidationData validate(String valueToValidate);
}
