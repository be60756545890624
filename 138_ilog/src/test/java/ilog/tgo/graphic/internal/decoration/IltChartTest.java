/*
 * Renders a chart from an all-red 3-by-3 maximum image and checks which bottom-row pixels a
 * nonzero first value fills.
 */
package ilog.tgo.graphic.internal.decoration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;

import org.junit.jupiter.api.Test;

class IltChartTest {

    @Test
    void leftwardXAxisPutsTheFirstValueInTheRightColumn() throws InterruptedException {
        BufferedImage maximum = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 3; x++)
            for (int y = 0; y < 3; y++)
                maximum.setRGB(x, y, Color.red.getRGB());
        IltChart chart = new IltChart(null, maximum);
        chart.setDirections(1, 4);

        chart.setValues(new float[] {1, 0, 0});

        int[] pixels = new int[9];
        // With offset 0 and scan size 3, the pixels are stored row by row, so index 6 is the
        // bottom-left pixel and index 8 the bottom-right.
        new PixelGrabber(chart.getImage(), 0, 0, 3, 3, pixels, 0, 3).grabPixels();
        // 0 is fully transparent in ARGB, so the left column stays empty while the first value
        // fills the right column.
        assertEquals(0, pixels[6]);
        assertEquals(Color.red.getRGB(), pixels[8]);
    }
}
