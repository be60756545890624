/*
 * Checks ColorIcon's drawn image: a black rim around the fill, and a fill that vanishes when its
 * colour becomes fully transparent while the rim stays.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ColorIconTest {

    @Test
    void aFilledIconHasABlackRim() {
        BufferedImage image = (BufferedImage) new ColorIcon(Color.RED, true).getImage();

        assertEquals(Color.BLACK.getRGB(), image.getRGB(2, 2));
        assertEquals(Color.RED.getRGB(), image.getRGB(6, 6));
    }

    @Test
    void aFillChangedToATransparentColourIsNoLongerDrawn() {
        ColorIcon icon = new ColorIcon(Color.RED, true);

        icon.setColor(new Color(255, 0, 0, 0));

        BufferedImage image = (BufferedImage) icon.getImage();
        // The top byte of the ARGB value is alpha; 0 means nothing was drawn at that pixel.
        assertEquals(0, image.getRGB(6, 6) >>> 24);
        assertEquals(Color.BLACK.getRGB(), image.getRGB(2, 2));
    }
}
