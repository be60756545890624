/*
 * Converts float polylines and polygons into IltPolyline and IltPolygon by reading each point and
 * splitting its x and y into two int arrays, both sized by the point count.
 */
package ilog.tgo.graphic;

import ilog.cpl.graphic.views.IlpPolyPoints;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.grprim.IltPolygon;
import ilog.tgo.grprim.IltPolyline;
import ilog.views.IlvPoint;

/**
 * Integer forms of the float poly points, each coordinate rounded down.
 */
public class IltPolyPointsUtils {

    public static IltPolyline Floor(IlpPolyline polyline) {
        int n = polyline.getNumberOfPoints();
        // The points are walked twice, once for the x array and once for the y array.
        return new IltPolyline(floor(polyline, true), floor(polyline, false), n);
    }

    public static IltPolygon Floor(IlpPolygon polygon) {
        int n = polygon.getNumberOfPoints();
        return new IltPolygon(floor(polygon, true), floor(polygon, false), n);
    }

    private static int[] floor(IlpPolyPoints points, boolean x) {
        int[] result = new int[points.getNumberOfPoints()];
        for (int i = 0; i < result.length; i++) {
            IlvPoint p = points.getPoint(i);
            // Math.floor rounds toward negative infinity, unlike a bare int cast: 3.7 gives 3
            // either way, but -2.5 gives -3 here where a cast would give -2.
            result[i] = (int) Math.floor(x ? p.x : p.y);
        }
        return result;
    }
}
