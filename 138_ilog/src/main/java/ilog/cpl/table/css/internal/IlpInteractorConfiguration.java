package ilog.cpl.table.css.internal;

import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.table.interactor.IlpDefaultTableHeaderInteractor;
import ilog.cpl.table.renderer.IlpAbstractTableViewRenderer;
import ilog.cpl.table.renderer.IlpInteractorRenderer;

/**
 * Defines a configuration bean for an interactor renderer.
 */
public class IlpInteractorConfiguration
        implements IlpConfigurationBean {

    private IlpViewInteractor viewInteractor;
    private IlpDefaultTableHeaderInteractor headerInteractor;

    /**
     * Returns the viewInteractor of this object.
     * @return Returns the viewInteractor.
     */
    public IlpViewInteractor getViewInteractor() {
        return viewInteractor;
    }

    /**
     * Sets the viewInteractor of this object to the given value.
     * @param viewInteractor The viewInteractor to set.
     */
    public void setViewInteractor(final IlpViewInteractor viewInteractor) {
        this.viewInteractor = viewInteractor;
    }

    /**
     * Returns the headerInteractor of this object.
     * @return Returns the headerInteractor.
     */
    public IlpDefaultTableHeaderInteractor getHeaderInteractor() {
        return headerInteractor;
    }

    /**
     * Sets the headerInteractor of this object to the given value.
     * @param headerInteractor The headerInteractor to set.
     */
    public void setHeaderInteractor(final IlpDefaultTableHeaderInteractor headerInteractor) {
        this.headerInteractor = headerInteractor;
    }

    public void apply(final IlpAbstractTableViewRenderer renderer) {
        // The renderer must be an IlpInteractorRenderer or this cast fails.
        IlpInteractorRenderer interactorRenderer = (IlpInteractorRenderer) renderer;
        if (viewInteractor != null) {
            interactorRenderer.setViewInteractor(viewInteractor);
        } else {
            // With no view interactor set, the controller's default interactor is installed; this
            // needs the view support to be an IlpGraphicViewSupport.
            interactorRenderer.setViewInteractor(((IlpGraphicViewSupport) interactorRenderer.getViewSupport()).getController().getDefaultViewInteractor());
        }

        // Passed as is, including null; reset does not clear either interactor.
        interactorRenderer.setHeaderInteractor(headerInteractor);
    }

    /*
    * (non-Javadoc)
    * @see ilog.cpl.table.css.internal.IlpConfigurationBean#reset()
    */
    public void reset() {
        // do nothing
    }
}
