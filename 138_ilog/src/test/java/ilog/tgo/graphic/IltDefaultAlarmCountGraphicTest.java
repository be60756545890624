/*
 * Paints an alarm count graphic that holds only a count label onto an image of the graphic's own
 * size.
 */
package ilog.tgo.graphic;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class IltDefaultAlarmCountGraphicTest {

    @Test
    void countWithoutSeverityTextIsPainted() {
        IltDefaultAlarmCountGraphic graphic = new IltDefaultAlarmCountGraphic();
        graphic.setLabel("7");
        graphic.setSize(80, 20);
        BufferedImage image = new BufferedImage(80, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();

        // The test checks only that no exception is thrown; it does not inspect the painted
        // pixels.
        assertDoesNotThrow(() -> graphic.paint(g));
        g.dispose();
    }
}
