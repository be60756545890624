// Stand-in for ilog.views.IlvPolyPointsSelection of the graphics framework: only what this project calls.
package ilog.views;

import ilog.views.graphic.IlvPolygon;
import ilog.views.graphic.IlvPolyline;

public class IlvPolyPointsSelection extends ilog.views.IlvSelection {

    public IlvPolyPointsSelection() {
    }

    public IlvPolyPointsSelection(IlvPolyPointsInterface polyPointsInterface1) {
    }
    public IlvPolyPointsSelection(IlvPolyline polyline1) {
    }
    public IlvPolyPointsSelection(IlvPolygon polygon1) {
    }

    /**
     * Always false here, and boundingBox gives null, where the library computes both.
     */
    public boolean contains(IlvPoint point1, IlvPoint point2, IlvTransformer transformer3) {
        return false;
    }

    public IlvRect boundingBox(IlvTransformer transformer1) {
        return null;
    }

    public void setClosedMode(boolean flag1) {
    }

}
