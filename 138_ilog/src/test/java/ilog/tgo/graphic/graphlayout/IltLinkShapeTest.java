/*
 * Copies a two-point shape and checks that one bend point set on the copy lands between its start
 * and its end.
 */
package ilog.tgo.graphic.graphlayout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import ilog.views.IlvPoint;

import org.junit.jupiter.api.Test;

class IltLinkShapeTest {

    @Test
    void copyOfStraightShapeTakesBendPoints() {
        IltLinkShape straight = new IltLinkShape(2);
        straight.setStartPoint(new IlvPoint(0, 0));
        straight.setEndPoint(new IlvPoint(10, 10));
        straight.setFromSide(IltNodeSide.RIGHT);
        straight.setToSide(IltNodeSide.TOP);
        IltLinkShape copy = new IltLinkShape(straight, false);
        IlvPoint bend = new IlvPoint(10, 0);
        copy.setBendPoints(new IlvPoint[] {bend});
        // The start, one bend and the end give three points; assertSame then shows that the bend
        // is stored as the given object.
        assertEquals(3, copy.getPointCount());
        assertSame(bend, copy.getPoint(1));
    }
}
