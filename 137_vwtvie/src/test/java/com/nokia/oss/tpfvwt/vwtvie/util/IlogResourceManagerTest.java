package com.nokia.oss.tpfvwt.vwtvie.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Opening a network view first starts the graphics library from the view's deployment descriptor;
 * the start then goes on to the library's licence check, which refuses.
 */
class IlogResourceManagerTest {

    @Test
    void theLibraryStartsFromTheDescriptorAndStopsAtItsLicenceCheck() {
        SecurityException refused = assertThrows(SecurityException.class, IlogResourceManager::initJTGO);

        assertEquals("no licence: the licence manager refuses every check", refused.getMessage());
    }
}
