/*
 * Checks that the view-object properties map to separate columns, in both directions of
 * voAttributeMap.
 */
package com.nokia.oss.tpfvis.visdba.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ViewObjectsByKeysGeneratorTest {

    @Test
    void eachViewObjectPropertyMapsToItsOwnColumn() {
        // The instance is made before the static map is read, so the assertions see the map as it
        // stands after construction.
        new ViewObjectsByKeysGenerator();

        assertEquals("VO_TYPE", ViewObjectsByKeysGenerator.voAttributeMap.getSQLAttributeName("inventoryType"));
        assertEquals("VO_CLASS", ViewObjectsByKeysGenerator.voAttributeMap.getSQLAttributeName("implementationClass"));
        assertEquals("traits", ViewObjectsByKeysGenerator.voAttributeMap.getMevAttributeName("VO_ATTRIBUTES"));
    }
}
