/*
 * Checks that AlignmentTools.alignTop, on a zoomed view, moves only the selected graphics so that
 * their top edges match the topmost one, and keeps their x positions.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvGrapher;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvPolygon;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class AlignmentToolsTest {

    private static IlvPolygon square(float x, float y, float size) {
        return new IlvPolygon(new IlvPoint[] {
            new IlvPoint(x, y), new IlvPoint(x + size, y), new IlvPoint(x + size, y + size), new IlvPoint(x, y + size)});
    }

    @Test
    void selectedObjectsAreAlignedOnTheTopmostTopEdgeAndOthersStay() {
        IlvGrapher grapher = new IlvGrapher();
        IlvPolygon high = square(10, 20, 10);
        IlvPolygon low = square(40, 70, 20);
        IlvPolygon unselected = square(80, 90, 10);
        grapher.addObject(high, 0, false);
        grapher.addObject(low, 0, false);
        grapher.addObject(unselected, 0, false);
        grapher.setSelected(high, true, false);
        grapher.setSelected(low, true, false);
        IlpManagerView[] managerView = new IlpManagerView[1];
        // The proxy view answers only getManagerView, with the manager view set below; every other
        // call returns null.
        IlpViewsView view = (IlpViewsView) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {IlpViewsView.class},
            (proxy, method, args) -> "getManagerView".equals(method.getName()) ? managerView[0] : null);
        // A zoomed view: the tools measure in view coordinates and move in the manager's.
        managerView[0] = new IlpManagerView(view, grapher, new IlvTransformer(2, 0, 0, 2, 5, 5));

        AlignmentTools.alignTop(view);

        assertEquals(20f, high.boundingBox(null).y, 0.001f);
        assertEquals(20f, low.boundingBox(null).y, 0.001f);
        assertEquals(40f, low.boundingBox(null).x, 0.001f);
        // The unselected square keeps its top at 90.
        assertEquals(90f, unselected.boundingBox(null).y, 0.001f);
    }
}
