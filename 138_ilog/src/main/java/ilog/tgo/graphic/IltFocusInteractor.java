/*
 * Handles a focus event for an IlvGraphic within an object interactor context; processFocusEvent
 * answers false for every event.
 */
package ilog.tgo.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractorContext;
import java.awt.event.FocusEvent;

public class IltFocusInteractor {

    public boolean processFocusEvent(IlvGraphic graphic1, FocusEvent focusEvent2, IlvObjectInteractorContext objectInteractorContext3) {
        return false;
    }
}
