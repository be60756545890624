/*
 * Holds two fixed RGB highlight colours, one per constant, each built once and read through
 * getColour.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel;

import java.awt.Color;

/**
 * Highlight colours of the look and feel.
 */
public enum LafColors {
    BLUE_COLOR(new Color(153, 204, 255)),
    YELLOW_COLOR(new Color(255, 255, 102));

    private final Color colour;

    private LafColors(Color colour) {
        this.colour = colour;
    }

    public Color getColour() {
        return colour;
    }
}
