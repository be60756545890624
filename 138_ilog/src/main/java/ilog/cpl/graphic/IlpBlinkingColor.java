/*
 * Describes a blinking colour by its on colour and its on and off periods, given as longs.
 */
package ilog.cpl.graphic;

import java.awt.Color;

public interface IlpBlinkingColor {

    Color getOnColor();

    long getOnPeriod();

    long getOffPeriod();
}
