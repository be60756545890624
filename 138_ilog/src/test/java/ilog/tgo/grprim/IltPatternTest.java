/*
 * Checks that filling a small rectangle with a one-wide skew grid pattern ends.
 */
package ilog.tgo.grprim;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.time.Duration;

import org.junit.jupiter.api.Test;

class IltPatternTest {

    @Test
    void oneWideSkewGridFillEnds() {
        Graphics g = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB).getGraphics();
        IltPattern pattern = IltPattern.resolve(IltPattern.NewSkewGridPattern(1, 4));

        // assertTimeoutPreemptively runs the fill on another thread and gives up after five
        // seconds, so a fill that never ends fails the test instead of hanging it.
        assertTimeoutPreemptively(Duration.ofSeconds(5),
                () -> pattern.fillRect(g, null, 0, 0, 7, 7, Color.black, null));
    }
}
