/*
 * Checks that EventType and AlarmSeverity codes map to their stored and display names and back.
 * Code 4 gives PROCESSING_ERROR_ALARM and the major severity; the upper-cased UI value must still
 * resolve, and code 11 has no event type.
 */
package com.nokia.oss.rulejb.rulirp.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class EventTypeTest {

    @Test
    void displayNameFromTheEditorValuesLeadsBackToTheStoredName() {
        EventType type = EventType.getEventType(4);
        assertEquals("PROCESSING_ERROR_ALARM", type.getDBValue());
        assertEquals(type, EventType.getEventTypeFromUIValue(type.getUIValue().toUpperCase()));
        assertEquals(AlarmSeverity.SEVERITY_MAJOR,
                AlarmSeverity.getSeverityFromUIValue(AlarmSeverity.getSeverity(4).getSeverityName()));
        assertNull(EventType.getEventType(11));
    }
}
