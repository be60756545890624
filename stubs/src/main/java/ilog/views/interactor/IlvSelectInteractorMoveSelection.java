// Stand-in for ilog.views.interactor.IlvSelectInteractorMoveSelection of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import java.awt.AWTEvent;

public class IlvSelectInteractorMoveSelection extends ilog.views.IlvManagerViewInteractor {


    private IlvSelectInteractor selectInteractor;

    public ilog.views.interactor.IlvSelectInteractor getSelectInteractor() {
        return selectInteractor;
    }

    public IlvSelectInteractorMoveSelection() {
    }

    public IlvSelectInteractorMoveSelection(IlvSelectInteractor selectInteractor1) {
        selectInteractor = selectInteractor1;
    }

    /** Moves the rectangle so that its upper left corner is on the view's grid. */
    protected void snapRectangleToGrid(IlvRect rect) {
        ilog.views.IlvPoint corner = new ilog.views.IlvPoint(rect.x, rect.y);
        getManagerView().snapToGrid(corner);
        rect.x = corner.x;
        rect.y = corner.y;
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
