// Stand-in for ilog.views.util.java2d.IlvShapeUtil of the graphics framework: only what this project calls.
package ilog.views.util.java2d;

import java.awt.Shape;

public class IlvShapeUtil {

    public static Shape getTranslatedShape(Shape shape1, float d2, float d3) {
        return null;
    }
}
