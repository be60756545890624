// Stand-in for ilog.views.util.java2d.IlvG2D of the graphics framework: only what this project calls.
package ilog.views.util.java2d;

import java.awt.Graphics2D;
import java.awt.Shape;

public class IlvG2D {

    public static void draw(Graphics2D graphics2D1, Shape shape2) {
    }

    public static void fill(Graphics2D graphics2D1, Shape shape2) {
    }
}
