// Stand-in for ilog.views.awt.IlvManagerViewControlBar of the graphics framework: only what this project calls.
package ilog.views.awt;

import ilog.views.IlvManagerView;
import ilog.views.interactor.IlvSelectInteractor;

public class IlvManagerViewControlBar extends java.awt.Container {

    public IlvManagerView getView() {
        return null;
    }

    public void setSelectInteractor(IlvSelectInteractor selectInteractor1) {
    }
}
