// Stand-in for ilog.views.interactor.IlvMakePolylineInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

public class IlvMakePolylineInteractor extends ilog.views.IlvManagerViewInteractor {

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

    /** The object for the clicked points, made by the factory when one is set. */
    protected ilog.views.IlvGraphic makePolyPoint(ilog.views.IlvPoint[] points1) {
        return factory == null ? null : factory.createObject(points1);
    }


}
