/*
 * Checks OrderTools' private computeUnion, reached through reflection.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.views.IlvRect;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class OrderToolsTest {

    @Test
    void theRepaintedAreaCoversARectangleLeftOfAndAboveTheOthers() throws Exception {
        Method computeUnion = OrderTools.class.getDeclaredMethod("computeUnion", IlvRect.class, IlvRect.class);
        computeUnion.setAccessible(true);

        // The rectangles span x 10–20, y 20–30 and x 0–5, y 0–5, so the union runs from (0,0) to
        // (20,30), which is width 20 and height 30.
        IlvRect union = (IlvRect) computeUnion.invoke(null, new IlvRect(10, 20, 10, 10), new IlvRect(0, 0, 5, 5));

        assertEquals(new IlvRect(0, 0, 20, 30), union);
    }
}
