/*
 * View-level interactor that attaches to and detaches from an IlpGraphicController, handles AWT
 * events within an interaction context returning a boolean, and toggles use of object interactors.
 */
package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphicController;
import java.awt.AWTEvent;

public interface IlpViewInteractor extends IlpInteractor {

    void detach();

    void attach(IlpGraphicController ilpGraphicController1);

    boolean processEvent(IlpInteractionContext context, AWTEvent event);

    IlpGraphicController getController();

    boolean isUsingObjectInteractor();

    void setUsingObjectInteractor(boolean flag1);
}
