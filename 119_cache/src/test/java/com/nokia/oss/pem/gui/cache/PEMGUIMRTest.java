package com.nokia.oss.pem.gui.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PEMGUIMRTest {

    @Test
    void anMRKeepsItsObjectInstance() {
        assertEquals("4", new PEMGUIMR(12, "BSC north", "4").getObjectInstance());
    }
}
