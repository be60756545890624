/*
 * Checks that the centre of a pentagram counts as inside under the winding rule.
 */
package ilog.tgo.grprim;

import static org.junit.jupiter.api.Assertions.assertTrue;

import ilog.util.IlIntPolygon;

import org.junit.jupiter.api.Test;

class IltPolygonTest {

    @Test
    void starCentreIsInsideUnderWindingRule() {
        // Taking the points in star order winds twice around the centre, which the even-odd rule
        // would count as outside.
        IltPolygon star = new IltPolygon(new int[] {50, 79, 2, 98, 21},
                                         new int[] {0, 90, 35, 35, 90}, 5, IlIntPolygon.WindingRule);

        assertTrue(star.contains(50, 50));
    }
}
