package com.nokia.oss.monfmc.fmclie.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The module settings that the settings tool shows: a value read with a default is stored, a -D
 * switch overrides the stored value and stays stored once the switch is gone.
 */
class ModuleSettingTest {

    private static final String PROPERTY = "com.nokia.oss.monfmc.fmclie.chunkSize#java.lang.Long";

    @Test
    void aCommandLineValueOverridesTheStoredSettingAndStaysStored() {
        ModuleSetting settings = ModuleSetting.getDefault();
        Long first = settings.getLongProperty(PROPERTY, 500L);

        System.setProperty("com.nokia.oss.monfmc.fmclie.chunkSize", "800");
        Long overridden = settings.getLongProperty(PROPERTY, 500L);
        System.clearProperty("com.nokia.oss.monfmc.fmclie.chunkSize");
        Long afterwards = settings.getLongProperty(PROPERTY, 500L);

        assertEquals("500 800 800", first + " " + overridden + " " + afterwards);
    }
}
