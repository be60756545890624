/*
 * Draws an image icon stretched to fill any bounding box by mapping its transformed definition
 * rectangle onto that box; the base renderer of EnhancedIltNEImageBaseRendererFactory creates one
 * per paint.
 */
package com.nokia.oss.tpfvwt.vwtmol.util;

import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvIcon;

import java.awt.Graphics;

class CustomIcon extends IlvIcon {

    private static final long serialVersionUID = 1L;

    /*
     * Draws the icon scaled to fit the given bounding box.
     */
    public void drawImage(Graphics g, IlvTransformer t, IlvRect bbox) {
        // Boxes under one unit wide or high draw nothing.
        if ((bbox.width >= 1) && (bbox.height >= 1)) {
            IlvRect anIlvRect = getDefinitionRect();
            getTransformer().apply(anIlvRect);
            // Scales each axis by box size over icon size, then moves the origin to the box
            // corner; a 16x16 icon in a 32x24 box gets scales 2 and 1.5.
            IlvTransformer mapToViewTransformer = new IlvTransformer(bbox.width / anIlvRect.width,
                                                                     0.0, 0.0,
                                                                     bbox.height / anIlvRect.height,
                                                                     bbox.x, bbox.y);
            draw(g, mapToViewTransformer);
        }
    }
}
