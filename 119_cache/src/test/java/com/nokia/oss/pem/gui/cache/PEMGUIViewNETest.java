/*
 * Checks that a HashSet finds a PEMGUIViewNE rebuilt with only its fifth constructor argument
 * changed, so the class's equality and hash must not depend on that argument.
 */
package com.nokia.oss.pem.gui.cache;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PEMGUIViewNETest {

    @Test
    void neRebuiltWithARenamedNameIsStillFoundInASet() {
        Set<PEMGUIViewNE> nes = new HashSet<PEMGUIViewNE>();
        nes.add(new PEMGUIViewNE(12, 3, "BTS", "", "Site", "1", "PLMN-PLMN/BSC-1/BTS-1"));

        // Every other argument matches the stored element; only "Site" became "Site north".
        assertTrue(nes.contains(new PEMGUIViewNE(12, 3, "BTS", "", "Site north", "1", "PLMN-PLMN/BSC-1/BTS-1")));
    }
}
