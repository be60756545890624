/*
 * Checks where adjustForArrow moves the second point of a short oblique segment.
 */
package ilog.tgo.graphic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.views.IlvPoint;

import org.junit.jupiter.api.Test;

class IltLogicalPolylineTest {

    @Test
    void shortObliqueSegmentMovesFarPointBehindTheArrow() {
        IltLogicalPolyline polyline = new IltLogicalPolyline(new IlvPoint(0, 0), new IlvPoint(6, 8));
        IlvPoint[] points = polyline.adjustForArrow(new IltLineSegment(new IlvPoint(0, 0), new IlvPoint(6, 8)), 8, 6);
        assertEquals(2, points.length);
        // The segment is 10 long with unit direction (0.6, 0.8), so the expected (-0.6, -0.8) lies
        // one unit behind the start, opposite that direction.
        assertEquals(-0.6f, points[1].x, 1e-4f);
        assertEquals(-0.8f, points[1].y, 1e-4f);
    }
}
