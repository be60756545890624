/*
 * Checks that ViewItemProperties hands back positions stored under a name with both their values
 * and their concrete class.
 */
package com.nokia.oss.tpfvwt.vwtvie.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpRelativePoint;
import ilog.cpl.graphic.IlpRelativeRect;

import org.junit.jupiter.api.Test;

class ViewItemPropertiesTest {

    @Test
    void positionsOfPointAndRectSubclassesAreReadBack() {
        ViewItemProperties properties = new ViewItemProperties();
        properties.setPosition("point", new IlpRelativePoint(3, 4));
        properties.setPosition("rect", new IlpRelativeRect(1, 2, 30, 40));

        IlpPosition point = properties.getPosition("point");
        IlpPosition rect = properties.getPosition("rect");

        assertEquals(new IlpRelativePoint(3, 4).toString(), point.toString());
        // The class checks show that a point and a rect come back as their own subclasses, not as
        // some other IlpPosition type.
        assertEquals(IlpRelativePoint.class, point.getClass());
        assertEquals(new IlpRelativeRect(1, 2, 30, 40).toString(), rect.toString());
        assertEquals(IlpRelativeRect.class, rect.getClass());
    }
}
