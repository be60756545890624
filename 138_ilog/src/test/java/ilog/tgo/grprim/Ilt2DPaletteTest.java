/*
 * Checks that changing the foreground after an earlier getPaint call changes what getPaint
 * returns.
 */
package ilog.tgo.grprim;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class Ilt2DPaletteTest {

    @Test
    void newForegroundIsPaintedAfterAnEarlierPaint() {
        Ilt2DPalette palette = new Ilt2DPalette(Color.red);
        // The result is discarded; this call only places a paint request before the change.
        palette.getPaint();

        palette.setForeground(Color.blue);

        assertEquals(Color.blue, palette.getPaint());
    }
}
