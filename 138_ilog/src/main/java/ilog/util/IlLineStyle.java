/*
 * Declares line drawing between two integer points with two colors and a double argument, plus a
 * period and a pixel color per position.
 */
package ilog.util;

import java.awt.Color;
import java.awt.Graphics;

public interface IlLineStyle {

    double drawLine(Graphics graphics1, int n2, int n3, int n4, int n5, Color color6, Color color7, double d8);

    double getPeriod();

    int pixelColor(double d1);
}
