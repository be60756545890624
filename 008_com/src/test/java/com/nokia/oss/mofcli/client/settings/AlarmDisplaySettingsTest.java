/*
 * Checks that changing the alarm display mode on the settings singleton updates its getter and
 * stores the mode as a string property in the registry's Settings context.
 */
package com.nokia.oss.mofcli.client.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.netbeans.api.registry.Context;

class AlarmDisplaySettingsTest {

    /** The display mode chosen in the Managed Objects options is kept in the registry. */
    @Test
    void displayModeIsWrittenToTheRegistry() {
        AlarmDisplaySettings settings = AlarmDisplaySettings.singleton();
        // Holds only if nothing earlier in this JVM has changed the singleton's mode.
        assertEquals(AlarmDisplaySettings.BLINKING_MODE, settings.getDisplayMode());

        settings.setDisplayMode(AlarmDisplaySettings.BALLOON_MODE);

        ConvertibleProperties stored = (ConvertibleProperties) Context.getDefault().getSubcontext("Settings")
                .getObject(AlarmDisplaySettings.class.getName().replace('.', '_'), null);
        assertEquals(String.valueOf(AlarmDisplaySettings.BALLOON_MODE), stored.getProperty("displayMode"));
        assertEquals(AlarmDisplaySettings.BALLOON_MODE, settings.getDisplayMode());
    }
}
