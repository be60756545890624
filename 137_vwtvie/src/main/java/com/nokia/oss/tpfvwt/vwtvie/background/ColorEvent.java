package com.nokia.oss.tpfvwt.vwtvie.background;

import java.awt.AWTEvent;
import java.awt.Color;

/**
 * The ColorEvent holds an additional Color and has a specific ID.
 * @see ColorListener
 */
public class ColorEvent extends AWTEvent {

    private Color myColor;
    public static final int SELECTED = 1;
    public static final int CANCELLED = 2;

    /**
     * eventID is SELECTED or CANCELLED; colr may be null, which stands for transparent.
     */
    public ColorEvent(Object source, Color colr, int eventID) {
        super(source, eventID);

        myColor = colr;
    }

    public Color getColor() {
        return myColor;
    }
}
