package ilog.cpl.tree.css.internal;

import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.tree.renderer.IlpAbstractTreeInteractorRenderer;
import ilog.cpl.tree.renderer.IlpAbstractTreeViewRenderer;
import ilog.cpl.tree.renderer.IlpInteractorRenderer;

/**
 * This class is used to customize the interactor of
 * an {@link ilog.cpl.tree.IlpTreeView IlpTreeView} thanks to a style
 * sheet.
 */
public class IlpInteractorConfiguration implements IlpConfigurationBean {
    
    private IlpViewInteractor viewInteractor;

    /**
     * Returns the view interactor to use.
     * @return The view interactor to use.
     */
    public IlpViewInteractor getViewInteractor() {
        return viewInteractor;
    }

    /**
     * Sets the view interactor to use. When it is <code>null</code>,
     * the default view interactor of the view is applied.
     * @param interactor The new view interactor to use.
     */
    public void setViewInteractor(IlpViewInteractor interactor) {
        viewInteractor = interactor;
    }

    /**
     * The renderer must be an IlpInteractorRenderer, or the cast fails. With no interactor set,
     * its view support must be an IlpGraphicViewSupport.
     */
    public void apply(IlpAbstractTreeViewRenderer renderer) {
        IlpAbstractTreeInteractorRenderer interactorRenderer = (IlpInteractorRenderer) renderer;
        if(viewInteractor != null) {
            interactorRenderer.setViewInteractor(viewInteractor);
        } else {
            // Fall back to the default interactor of the view's controller.
            interactorRenderer.setViewInteractor(((IlpGraphicViewSupport)renderer.getViewSupport()).getController().getDefaultViewInteractor());
        }
        
    }

    /**
     * Resetting clears nothing, so a previously set view interactor stays in place.
     */
    public void reset() {
    }

}
