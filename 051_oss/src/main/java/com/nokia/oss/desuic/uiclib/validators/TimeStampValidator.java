package com.nokia.oss.desuic.uiclib.validators;

import com.nokia.oss.interfaces.uimodule.uicomponents.validators.Validator;

import java.sql.Timestamp;

/**
 *
 * Return true or false depending on the content of the String input.
 *
 */
public class TimeStampValidator implements Validator {

    @Override
    public boolean isValid(final Object objectToCheck) {
        try {
            // Bad format, null and non-String input all throw RuntimeException subclasses, so
            // every such input returns false.
            Timestamp.valueOf((String) objectToCheck);
        } catch (final RuntimeException e) {
            return false;
        }
        return true;
    }

}
