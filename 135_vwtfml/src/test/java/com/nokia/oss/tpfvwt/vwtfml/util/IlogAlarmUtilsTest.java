package com.nokia.oss.tpfvwt.vwtfml.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ilog.tgo.model.IltAlarm;

import org.junit.jupiter.api.Test;

/**
 * The alarm model's mapping of the alarm severity codes to the graphics library's severities, and
 * the severity colours that the alarm system reads from the preferences (hex RGB text).
 */
class IlogAlarmUtilsTest {

    @Test
    void theSeverityCodesMapToTheLibrarysSeveritiesAndAnUnknownCodeIsRefused() {
        assertEquals(IltAlarm.Severity.Critical + " " + IltAlarm.Severity.Cleared + " " + IltAlarm.Severity.Unknown,
            IlogAlarmUtils.mapSeverity(1) + " " + IlogAlarmUtils.mapSeverity(5) + " " + IlogAlarmUtils.mapSeverity(99));

        assertEquals("Bad severity: 7", assertThrows(IllegalArgumentException.class, () -> IlogAlarmUtils.mapSeverity(7)).getMessage());
    }

    @Test
    void aSeverityColourIsReadAsHexAndABadValueGivesWhite() {
        assertEquals(0xFF8000 + " " + 0xFFFFFF, IlogAlarmUtils.getIntColorValue("4", "FF8000") + " "
            + IlogAlarmUtils.getIntColorValue("4", "#FF8000"));
    }
}
