// Stand-in for ilog.views.interactor.IlvSelectInteractorMultipleSelection of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;

public class IlvSelectInteractorMultipleSelection extends ilog.views.IlvManagerViewInteractor {

    public ilog.views.interactor.IlvSelectInteractor getSelectInteractor() {
        return null;
    }

    public IlvSelectInteractorMultipleSelection() {
    }

    public IlvSelectInteractorMultipleSelection(IlvSelectInteractor selectInteractor1) {
    }



    public void selectObject(IlvGraphic graphic1) {
    }
}
