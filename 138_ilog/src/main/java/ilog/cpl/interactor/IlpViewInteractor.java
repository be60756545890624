package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphicController;
import java.awt.event.ComponentEvent;

public interface IlpViewInteractor {

    void detach();

    void attach(IlpGraphicController ilpGraphicController1);

    void processEvent(IlpViewInteractionContext ilpViewInteractionContext1, ComponentEvent componentEvent2);

    IlpGraphicController getController();

    boolean isUsingObjectInteractor();

    void setUsingObjectInteractor(boolean flag1);
}
