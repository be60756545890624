/*
 * Checks how TimeOutPreferenceReader reads the SQL timeout from monitoringDesktop.properties in
 * the preferences directory named by RtePrefsFactory's system property. timeOutWith writes one
 * line to that file in a temporary directory, sets the property and reads the timeout. The
 * property is cleared after each test.
 */
package com.nokia.oss.rulejb.rulirp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.libs.preferences.RtePrefsFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TimeOutPreferenceReaderTest {

    @TempDir
    Path prefsDir;

    @AfterEach
    void clearPrefsDir() {
        System.clearProperty(RtePrefsFactory.PREFS_DIR_PROPERTY);
    }

    private int timeOutWith(String line) throws Exception {
        // Overwrites the file on each call, so the second read in the fallback test sees only its
        // own line.
        Files.write(new File(prefsDir.toFile(), "monitoringDesktop.properties").toPath(), line.getBytes("ISO-8859-1"));
        System.setProperty(RtePrefsFactory.PREFS_DIR_PROPERTY, prefsDir.toString());
        return new TimeOutPreferenceReader().getTimeOut();
    }

    @Test
    void readsSqlTimeoutFromTheApplicationPreferences() throws Exception {
        assertEquals(45, timeOutWith("timeoutServices/ac/sqlTimeout=45\n"));
    }

    @Test
    void negativeOrNonNumericTimeoutFallsBackTo180() throws Exception {
        // Both a negative number and non-numeric text give 180.
        assertEquals(180, timeOutWith("timeoutServices/ac/sqlTimeout=-5\n"));
        assertEquals(180, timeOutWith("timeoutServices/ac/sqlTimeout=abc\n"));
    }
}
