// Stand-in for ilog.views.maps.projection.IlvProjectionUtil of the graphics framework: only what this project calls.
package ilog.views.maps.projection;

import ilog.views.IlvPoint;

public class IlvProjectionUtil {

    public static String RadianToDMS(double d1, boolean flag2) {
        return null;
    }

    public static double DMSToRadian(String string1) {
        return 0d;
    }

    public static void invertY(IlvPoint point1) {
    }
}
