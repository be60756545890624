/*
 * Checks how an AlarmStateCounter derives its highest severity and its all-acknowledged flag from
 * the counts it is built with.
 */
package com.jalrorio.oss.fm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

class AlarmStateCounterTest {

    @Test
    void maxSeverityIsTheHighestSeverityWithAlarmsElseCleared() {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        AlarmStateCounter majorAndMinor = new AlarmStateCounter(0, 2, 5, 1, 3, now);
        assertEquals(AlarmSeverity.MAJOR, majorAndMinor.getMaxSeverity());
        assertEquals("Major", majorAndMinor.getMaxSeverity().getName());
        assertFalse(majorAndMinor.isAllAlarmsInAckedState());

        // With every count zero there is no alarm. The highest severity falls back to CLEARED,
        // whose value is 5, and the all-acknowledged check holds.
        AlarmStateCounter none = new AlarmStateCounter(0, 0, 0, 0, 0, now);
        assertEquals(AlarmSeverity.CLEARED, none.getMaxSeverity());
        assertEquals(5, none.getMaxSeverity().getValue());
        assertTrue(none.isAllAlarmsInAckedState());
    }
}
