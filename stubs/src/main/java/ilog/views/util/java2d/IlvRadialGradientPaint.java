// Stand-in for ilog.views.util.java2d.IlvRadialGradientPaint of the graphics framework: only what this project calls.
package ilog.views.util.java2d;

import java.awt.Color;

public class IlvRadialGradientPaint {

    public IlvRadialGradientPaint() {
    }

    public IlvRadialGradientPaint(float d1, float d2, float d3, float[] floats4, Color[] colors5, boolean flag6) {
    }
}
