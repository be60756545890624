package com.nokia.oss.desuic.uiclib.validators;

import com.nokia.oss.interfaces.uimodule.uicomponents.dateutils.OESDateFormat;
import com.nokia.oss.interfaces.uimodule.uicomponents.validators.Validator;

import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Validator to check if a given string is valid date according to OESDateFormat
 */
public class DateValidator implements Validator {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid(final Object objectToCheck) {

        // create own dateformat to check given object is a valid date
        final OESDateFormat dateFormat = new OESDateFormat();
        dateFormat.setLenient(false);
        // Non-String input throws ClassCastException, which is not caught. A NullPointerException,
        // as from null input, counts as invalid. A fresh format per call shares no state between
        // calls.
        try {
            // parse the given date with the OESDateFormat
            dateFormat.parse((String) objectToCheck);
            // Text after the date makes it invalid.
            final ParsePosition position = new ParsePosition(0);
            dateFormat.parse((String) objectToCheck, position);
            if (position.getIndex() != ((String) objectToCheck).length()) {
                return false;
            }
        } catch (final ParseException e) {
            return false;
        } catch (final NullPointerException e) {
            return false;
        }

        return true;

    }
}
