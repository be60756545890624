/*
 * Replays submitted gestures through a select interactor: each request gets a fresh
 * IltSelectInteractor, wrapped for the graph controller, which the base class installs for one
 * gesture and then replaces with the controller's default interactor.
 */
package ilog.tgo.faces.graph.dhtml.event;

import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.tgo.interactor.IltSelectInteractor;
import ilog.views.interactor.IlvSelectInteractor;

public class IltFacesSelectInteractorListener extends IltFacesGraphInteractorActionListener {

    /**
     * Creates a new <code>IltFacesSelectInteractorListener</code> object.
     */
    public IltFacesSelectInteractorListener() {
        super();
    }

    private IlpViewInteractor createSelectInteractor() {
        IlvSelectInteractor selectInteractor = new IltSelectInteractor();
        // Object interactors are enabled so the replayed press can reach interactors attached to
        // individual objects.
        selectInteractor.setObjectInteractorEnabled(true);
        return new IlpViewsViewInteractor(selectInteractor);
    }

    /*
     * (non-Javadoc)
     * 
     * @see ilog.tgo.faces.graph.dhtml.event.IltFacesGraphInteractorActionListener#getViewInteractor(java.lang.String)
     */
    @Override
    protected IlpViewInteractor getViewInteractor(String actionName) {
        // The action name is ignored, and a new instance per call keeps interactor state from
        // carrying over between requests.
        return createSelectInteractor();
    }
}
