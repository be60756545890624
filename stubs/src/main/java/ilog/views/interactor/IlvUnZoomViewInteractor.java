// Stand-in for ilog.views.interactor.IlvUnZoomViewInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

public class IlvUnZoomViewInteractor extends ilog.views.IlvManagerViewInteractor {

    public boolean isGridMode() {
        return false;
    }

    public void setGridMode(boolean flag1) {
    }
}
