/*
 * Handles a key event for an IlvGraphic within an object interactor context; processKeyEvent
 * answers false for every event.
 */
package ilog.tgo.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractorContext;
import java.awt.event.KeyEvent;

public class IltKeyInteractor {

    public boolean processKeyEvent(IlvGraphic graphic1, KeyEvent keyEvent2, IlvObjectInteractorContext objectInteractorContext3) {
        return false;
    }
}
