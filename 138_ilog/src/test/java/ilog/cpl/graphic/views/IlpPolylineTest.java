/*
 * Tests adjustForArrow on the segment from (0, 0) to (3, 4), with both float arguments set to 4.
 */
package ilog.cpl.graphic.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.views.IlvPoint;

import org.junit.jupiter.api.Test;

class IlpPolylineTest {

    @Test
    void bendPointForAnArrowLongerThanAnObliqueSegmentLiesBackPastItsStart() {
        IlvPoint from = new IlvPoint(0, 0);
        IlvPoint to = new IlvPoint(3, 4);
        IlpPolyline polyline = new IlpPolyline(from, to);

        IlvPoint[] points = polyline.adjustForArrow(new IlpLineSegment(from, to), 4f, 4f);

        // The segment is 5 long with unit direction (0.6, 0.8); the expected point (-0.6, -0.8)
        // lies one unit behind the start along that direction.
        assertEquals(-0.6f, points[1].x, 0.001f);
        assertEquals(-0.8f, points[1].y, 0.001f);
    }
}
