/*
 * Interactor manager, both read and mutable, that attaches to and detaches from an IlpGraphicView,
 * exposes its context, and keeps a settable view interactor beside a default one.
 */
package ilog.cpl.graphic;

import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.service.IlpContext;

public interface IlpGraphicController extends ilog.cpl.interactor.IlpInteractorManager, ilog.cpl.interactor.IlpMutableInteractorManager {

    Object getView();

    void detach();

    void attach(IlpGraphicView ilpGraphicView1);

    IlpContext getContext();

    IlpViewInteractor getViewInteractor();

    void setViewInteractor(IlpViewInteractor ilpViewInteractor1);

    IlpViewInteractor getDefaultViewInteractor();
}
