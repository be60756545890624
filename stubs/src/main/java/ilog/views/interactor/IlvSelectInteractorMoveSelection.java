// Stand-in for ilog.views.interactor.IlvSelectInteractorMoveSelection of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import java.awt.AWTEvent;

public class IlvSelectInteractorMoveSelection extends ilog.views.IlvManagerViewInteractor {


    public ilog.views.interactor.IlvSelectInteractor getSelectInteractor() {
        return null;
    }

    public IlvSelectInteractorMoveSelection() {
    }

    public IlvSelectInteractorMoveSelection(IlvSelectInteractor selectInteractor1) {
    }


    protected boolean trigger(AWTEvent aWTEvent1, float d2, float d3) {
        return false;
    }

    protected IlvRect getSelectionBoundingBox(IlvGraphic graphic1, IlvTransformer transformer2) {
        return null;
    }

    public boolean isOpaqueMode() {
        return false;
    }


    public void translateSelections(int n1, int n2) {
    }
}
