// Stand-in for ilog.views.graphic.IlvPolyline of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvPoint;

public class IlvPolyline extends ilog.views.IlvGraphic {

    public IlvPolyline() {
    }

    public IlvPolyline(IlvPoint[] points1, boolean flag2) {
    }

    public int getPointsCardinal() {
        return 0;
    }

    public IlvPoint getPointAt(int n1, Object object12) {
        return null;
    }

    public IlvPolyline(IlvPoint[] points1) {
    }
}
