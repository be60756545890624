package com.nokia.oss.monfmc.fmclie.types;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.mofcli.client.types.AlarmAckStates;
import com.nokia.oss.mofcli.client.types.AlarmSeverities;

import java.beans.PropertyEditor;

import org.junit.jupiter.api.Test;
import org.openide.filesystems.FileUtil;

/**
 * Properties shows acknowledgement states and severities by name, with the editors that the layers
 * name for the attributes: a managed object's alarm states (008's layer) and an alarm's own (this one).
 */
class AlarmStatePropertyEditorsTest {

    private static String shown(String typeAndAttribute, Object value) throws Exception {
        PropertyEditor editor = (PropertyEditor) Class.forName((String) FileUtil.getConfigFile(
            "Nokia/Metadata/Types/" + typeAndAttribute + "/propertyEditor").getAttribute("propertyEditorClass"))
            .getDeclaredConstructor().newInstance();
        editor.setValue(value);
        return editor.getAsText();
    }

    @Test
    void acknowledgementStatesAndSeveritiesAreShownByName() throws Exception {
        assertEquals("object: Unacknowledged, Major; alarm: Unacknowledged, Minor",
            "object: " + shown("TID_ENUMERATION/acknowledgementStatus", AlarmAckStates.UNACKED) + ", "
            + shown("TID_ENUMERATION/maxAlarmSeverity", AlarmSeverities.MAJOR) + "; alarm: "
            + shown("MONFMC_Int/alarmAckStatus", 2) + ", " + shown("MONFMC_Short/severity", (short) 3));
    }
}
