// Stand-in for ilog.views.interactor.IlvPanInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

public class IlvPanInteractor extends ilog.views.IlvManagerViewInteractor {

    public boolean isOpaqueMove() {
        return false;
    }

    public void setOpaqueMove(boolean flag1) {
    }
}
