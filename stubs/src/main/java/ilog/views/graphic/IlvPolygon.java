// Stand-in for ilog.views.graphic.IlvPolygon of the graphics framework: only what this project calls.
package ilog.views.graphic;

import ilog.views.IlvPoint;

public class IlvPolygon extends ilog.views.IlvGraphic {

    public int getPointsCardinal() {
        return 0;
    }

    public IlvPoint getPointAt(int n1, Object object12) {
        return null;
    }

    public IlvPolygon() {
    }

    public IlvPolygon(IlvPoint[] points1) {
    }
}
