// Stand-in for the server's preference data reader (cell/persistent/FM.DS_PreferenceDataReader), run by
// the container stand-in: it answers from the stand-in server's preferences file.
package com.jalrorio.oss.desktop.service.pref;

import java.util.LinkedHashSet;
import java.util.Set;

import server.Settings;

/**
 * Reads the settings file that the system property {@value #PREFERENCES} names (a URL, e.g. the
 * preferences.properties that the stand-in server serves): {@code NESubtypeSupportedClasses} lists the
 * object classes that carry an NE subtype, separated by commas.
 */
public class PreferenceDataReaderBean implements PreferenceDataReader {

    public static final String PREFERENCES = "preferences.url";

    public Set<String> readNESubtypeSupportedClasses() {
        Set<String> classes = new LinkedHashSet<String>();
        for (String name : Settings.read(PREFERENCES).getProperty("NESubtypeSupportedClasses", "").split(",")) {
            if (!name.trim().isEmpty()) {
                classes.add(name.trim());
            }
        }
        return classes;
    }
}
