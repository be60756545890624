// Stand-in for ilog.views.objectinteractor.IlvMoveObjectInteractor of the graphics framework: only what this project calls.
package ilog.views.objectinteractor;

import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractorContext;

public class IlvMoveObjectInteractor {

    protected void drawGhost(IlvGraphic graphic1, IlvObjectInteractorContext objectInteractorContext2) {
    }
}
