// Stand-in for ilog.views.interactor.IlvMakeRectangleInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;

public class IlvMakeRectangleInteractor extends ilog.views.IlvManagerViewInteractor {

    public boolean isGridMode() {
        return false;
    }

    public void setGridMode(boolean flag1) {
    }

    public void setPermanent(boolean flag1) {
    }



    private IlvRectangularObjectFactory factory;

    private boolean fillOn;

    public void setObjectFactory(IlvRectangularObjectFactory factory) {
        this.factory = factory;
    }

    public IlvRectangularObjectFactory getObjectFactory() {
        return factory;
    }

    public void setFillOn(boolean fillOn) {
        this.fillOn = fillOn;
    }

    public boolean isFillOn() {
        return fillOn;
    }

    /** The object for the dragged rectangle, made by the factory when one is set. */
    protected IlvGraphic makeObject(IlvRect rect1) {
        return factory == null ? null : factory.createObject(rect1);
    }
}
