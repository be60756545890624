/*
 * Checks that the date validator accepts a date-time text with month 12 and rejects the same text
 * with month 13.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.dateutils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OESDateValidatorTest {
    @Test
    void outOfRangeMonthIsInvalid() {
        OESDateValidator validator = new OESDateValidator();

        assertTrue(validator.validate("2024-12-01 10:00:00"));
        assertFalse(validator.validate("2024-13-01 10:00:00"));
    }
}
