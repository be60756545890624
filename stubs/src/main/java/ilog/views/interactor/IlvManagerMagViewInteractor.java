// Stand-in for ilog.views.interactor.IlvManagerMagViewInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvManagerView;

public class IlvManagerMagViewInteractor {

    public IlvManagerMagViewInteractor() {
    }

    public IlvManagerMagViewInteractor(IlvManagerView managerView1, boolean flag2) {
    }
}
