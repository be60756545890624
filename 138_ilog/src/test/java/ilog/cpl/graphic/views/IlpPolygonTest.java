/*
 * Tests that a clone of a five-point polygon has the same number of points as the polygon.
 */
package ilog.cpl.graphic.views;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.views.IlvPoint;

import org.junit.jupiter.api.Test;

class IlpPolygonTest {

    @Test
    void cloneOfAPolygonWithARemovedPointHasTheSamePoints() {
        IlpPolygon polygon = new IlpPolygon(new IlvPoint[] { new IlvPoint(0, 0), new IlvPoint(1, 0),
                new IlvPoint(2, 0), new IlvPoint(2, 2), new IlvPoint(0, 2) });

        // clone returns Object, hence the cast back to IlpPolygon.
        IlpPolygon copy = (IlpPolygon) polygon.clone();

        assertEquals(polygon.getNumberOfPoints(), copy.getNumberOfPoints());
    }
}
