/*
 * Handles a mouse motion event for an IlvGraphic within an object interactor context;
 * processMouseMotionEvent answers false for every event.
 */
package ilog.tgo.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractorContext;
import java.awt.event.MouseEvent;

public class IltMouseMotionInteractor {

    public boolean processMouseMotionEvent(IlvGraphic graphic1, MouseEvent mouseEvent2, IlvObjectInteractorContext objectInteractorContext3) {
        return false;
    }
}
