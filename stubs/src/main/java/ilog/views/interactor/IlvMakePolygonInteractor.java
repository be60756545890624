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



    private IlvPolyPointsObjectFactory factory;

    public void setObjectFactory(IlvPolyPointsObjectFactory factory) {
        this.factory = factory;
    }

    public IlvPolyPointsObjectFactory getObjectFactory() {
        return factory;
    }

    /** The object for the clicked points, made by the factory when one is set. */
    protected IlvGraphic makePolyPoint(IlvPoint[] points1) {
        return factory == null ? null : factory.createObject(points1);
    }
}
