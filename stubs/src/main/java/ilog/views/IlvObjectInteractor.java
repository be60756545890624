// Stand-in for ilog.views.IlvObjectInteractor of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.AWTEvent;

public class IlvObjectInteractor {

    public boolean processEvent(IlvGraphic graphic1, AWTEvent aWTEvent2, IlvObjectInteractorContext objectInteractorContext3) {
        return false;
    }
}
