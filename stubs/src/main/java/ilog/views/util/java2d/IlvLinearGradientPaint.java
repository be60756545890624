// Stand-in for ilog.views.util.java2d.IlvLinearGradientPaint of the graphics framework: only what this project calls.
package ilog.views.util.java2d;

import java.awt.Color;

public class IlvLinearGradientPaint {

    public IlvLinearGradientPaint() {
    }

    public IlvLinearGradientPaint(float d1, float d2, float d3, float d4, float[] floats5, Color[] colors6, short n7, boolean flag8) {
    }
}
