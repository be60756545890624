/*
 * Checks how DFStartup renames properties and in what order it starts up. setupProperties moves
 * the value of jnlp.defra.foo to foo and removes the prefixed key. startUp first calls the warm-up
 * while only the prefixed key exists, then renames, then calls the launcher's main with the same
 * arguments. The test classes loaded by name record each step in STEPS.
 */
package com.nokia.oss.descor.corstu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class DFStartupTest {

    /** Filled by the test's CoreWarmupService and jnlplauncher.Main, which DFStartup loads by name. */
    public static final List<String> STEPS = new ArrayList<String>();

    /**
     * The system properties and STEPS are static and shared, so each test clears them and the
     * other test starts from nothing.
     */
    @AfterEach
    void tearDown() {
        System.clearProperty("jnlp.defra.foo");
        System.clearProperty("foo");
        STEPS.clear();
    }

    @Test
    void setupPropertiesDropsTheJnlpPrefix() {
        System.setProperty("jnlp.defra.foo", "bar");

        DFStartup.setupProperties();

        assertEquals("bar", System.getProperty("foo"));
        assertNull(System.getProperty("jnlp.defra.foo"));
    }

    @Test
    void startUpRunsWarmupThenRenamesPropertiesThenStartsThePlatform() {
        System.setProperty("jnlp.defra.foo", "bar");

        new DFStartup().startUp(new String[] {"--nosplash"});

        assertEquals(Arrays.asList("warmup jnlp.defra.foo=bar foo=null", "platform foo=bar [--nosplash]"), STEPS);
    }
}
