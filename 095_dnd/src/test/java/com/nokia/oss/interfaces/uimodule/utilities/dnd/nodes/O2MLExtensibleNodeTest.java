/*
 * Checks that an extensible node builds its name from its class and its comma-joined key. It also
 * checks that dragging the node gives a transferable whose first flavor carries the adaptation id,
 * class and release as parameters, and whose data is the encoded key, which decodeKey turns back
 * into the same array.
 */
package com.nokia.oss.interfaces.uimodule.utilities.dnd.nodes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.interfaces.uimodule.utilities.dnd.util.O2MLDomainNodeUtil;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import org.junit.jupiter.api.Test;

class O2MLExtensibleNodeTest {

    @Test
    void draggedNodeCarriesItsClassInTheFlavorAndItsKeyAsData() throws Exception {
        O2MLExtensibleNode node = new O2MLExtensibleNode(0, 1, "BSC", "com.x.bss", "6.0", new String[] { "PLMN-1", "BSC-2" });
        // "BSC", a space, then the key parts "PLMN-1" and "BSC-2" joined by a comma.
        assertEquals("BSC PLMN-1,BSC-2", node.getName());

        Transferable dragged = node.drag();
        DataFlavor flavor = dragged.getTransferDataFlavors()[0];
        assertEquals("com.x.bss", flavor.getParameter("adaptation-id"));
        assertEquals("BSC", flavor.getParameter("classdef-id"));
        assertEquals("6.0", flavor.getParameter("adaptation-release"));
        assertArrayEquals(node.getKey(), O2MLDomainNodeUtil.decodeKey((String) dragged.getTransferData(flavor)));
    }
}
