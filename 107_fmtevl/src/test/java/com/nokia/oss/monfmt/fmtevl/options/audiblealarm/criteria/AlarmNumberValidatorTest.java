package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class AlarmNumberValidatorTest {

    /**
     * A sound rule on alarm numbers: a comma list of numbers that have no rule yet; a number that
     * has one, a trailing comma or a non-number is refused with the user's message.
     */
    @Test
    void alarmNumberRuleTakesNewNumbersOnly() {
        AlarmNumberValidator validator = new AlarmNumberValidator(Collections.singleton("7002"));

        assertTrue(validator.validate(" 7001, 7003 ").isValid());

        ValidationStateData taken = validator.validate("7001, 7002");
        assertFalse(taken.isValid());
        assertEquals("A sound rule exists already for the alarm numbers 7002.", taken.getErrorMessage());

        assertEquals("The alarm numbers may not end with a comma.", validator.validate("7001,").getErrorMessage());
        assertEquals("Alarm numbers are digits, separated by commas.", validator.validate("7001,,7003").getErrorMessage());
    }
}
