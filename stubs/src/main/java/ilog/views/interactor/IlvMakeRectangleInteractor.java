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



    protected IlvGraphic makeObject(IlvRect rect1) {
        return null;
    }
}
