/*
 * Declares filling of a rectangle and of an integer polygon, each drawn through a graphics context
 * and an affine transform with two colors.
 */
package ilog.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;

public interface IlPattern {

    void fillRect(Graphics graphics1, AffineTransform affineTransform2, int n3, int n4, int n5, int n6, Color color7, Color color8);

    void fillPolygon(Graphics graphics1, AffineTransform affineTransform2, IlIntPolygon ilIntPolygon3, Color color4, Color color5);
}
