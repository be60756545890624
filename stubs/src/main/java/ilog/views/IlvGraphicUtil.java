// Stand-in for ilog.views.IlvGraphicUtil of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.Graphics;

public class IlvGraphicUtil {

    public static void DrawPolyline(Graphics graphics1, IlvPoint[] points2, int n3, float d4, int n5, int n6, Object object17, Object object18) {
    }
}
