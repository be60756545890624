/*
 * Checks that RuleRelativeAlarmTimeImpl keeps a whole number of seconds such as "300" as given,
 * and throws IllegalArgumentException for text containing a letter ("12a") or for a negative value
 * ("-5") passed with "olderThan".
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RuleRelativeAlarmTimeImplTest {

    @Test
    void relativeAlarmTimeTakesOnlyWholeSeconds() {
        assertEquals("300", new RuleRelativeAlarmTimeImpl("300").getValue());
        assertThrows(IllegalArgumentException.class, () -> new RuleRelativeAlarmTimeImpl("12a"));
        assertThrows(IllegalArgumentException.class, () -> new RuleRelativeAlarmTimeImpl("-5", "olderThan"));
    }
}
