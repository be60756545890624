package com.nokia.oss.desuic.uiclib.validators;

import com.nokia.oss.interfaces.uimodule.uicomponents.dateutils.OESDateValidator;
import com.nokia.oss.interfaces.uimodule.uicomponents.validators.Validator;

/**
 * Validator to check if a given string is valid date according to OESDateFormat
 */
public class DateValidator implements Validator {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid(final Object objectToCheck) {

        // Non-String input throws ClassCastException, which is not caught. A NullPointerException,
        // as from null input, counts as invalid. The date itself is checked as the date and time
        // selector checks its date.
        try {
            return new OESDateValidator().validate((String) objectToCheck);
        } catch (final NullPointerException e) {
            return false;
        }

    }
}
