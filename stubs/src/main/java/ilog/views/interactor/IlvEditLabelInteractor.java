// Stand-in for ilog.views.interactor.IlvEditLabelInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;

public class IlvEditLabelInteractor extends ilog.views.IlvManagerViewInteractor {

    protected boolean accept(IlvGraphic graphic1) {
        return false;
    }

    public void setPermanent(boolean flag1) {
    }

    public void setCreationAllowed(boolean flag1) {
    }
}
