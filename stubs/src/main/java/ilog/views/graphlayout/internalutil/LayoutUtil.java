// Stand-in for ilog.views.graphlayout.internalutil.LayoutUtil of the graphics framework: only what this project calls.
package ilog.views.graphlayout.internalutil;

import ilog.views.IlvPoint;
import ilog.views.graphlayout.IlvGraphLayout;
import java.util.Enumeration;

public class LayoutUtil {

    /**
     * Always false here, even for segments that cross.
     */
    public static boolean Intersects(IlvPoint point1, IlvPoint point2, IlvPoint point3, IlvPoint point4) {
        return false;
    }

    public static boolean Intersects(float d1, float d2, float d3, float d4, float d5, float d6, float d7, float d8) {
        return false;
    }

    public static void CheckAppropriateLinks(IlvGraphLayout graphLayout1, Enumeration enumeration2) {
    }

    public static void CheckAppropriateLinks(IlvGraphLayout graphLayout1, Enumeration enumeration2, Enumeration enumeration3) {
    }
}
