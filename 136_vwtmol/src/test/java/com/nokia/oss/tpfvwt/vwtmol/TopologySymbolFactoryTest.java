package com.nokia.oss.tpfvwt.vwtmol;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.tpfvwt.vwtvie.util.MODataFlavor;

import java.awt.datatransfer.DataFlavor;

import org.junit.jupiter.api.Test;

/**
 * The topology symbol factory, through which the network view asks whether a drop becomes symbols:
 * managed objects dragged from the object tools (their data flavour, one or several) are taken, other
 * data is not, and a symbol is never linked to another. Runs without the graphics library's licence.
 */
class TopologySymbolFactoryTest {

    @Test
    void managedObjectsAreTakenAndOtherDataIsNot() {
        TopologySymbolFactory factory = TopologySymbolFactory.singleton();

        assertEquals("single true, several true, text false, link false",
            "single " + factory.acceptDataFlavor(MODataFlavor.getMOFlavor(false))
                + ", several " + factory.acceptDataFlavor(MODataFlavor.getMOFlavor(true))
                + ", text " + factory.acceptDataFlavor(DataFlavor.stringFlavor)
                + ", link " + factory.acceptLink(null, null));
    }
}
