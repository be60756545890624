// Stand-in for ilog.views.IlvReshapeSelection of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.event.MouseEvent;

public class IlvReshapeSelection extends ilog.views.IlvObjectInteractor {

    public void setOpaqueMode(boolean flag1) {
    }

    protected boolean handleButtonUp(IlvDrawSelection drawSelection1, MouseEvent mouseEvent2, IlvObjectInteractorContext objectInteractorContext3) {
        return false;
    }
}
