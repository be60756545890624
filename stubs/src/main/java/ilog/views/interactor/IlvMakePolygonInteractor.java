// Stand-in for ilog.views.interactor.IlvMakePolygonInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;

public class IlvMakePolygonInteractor extends ilog.views.IlvManagerViewInteractor {

    public boolean isGridMode() {
        return false;
    }

    public void setGridMode(boolean flag1) {
    }

    public void setPermanent(boolean flag1) {
    }



    protected IlvGraphic makePolyPoint(IlvPoint[] points1) {
        return null;
    }
}
