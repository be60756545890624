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


}
