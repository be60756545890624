package ilog.cpl.graph.css.renderer;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.internal.IlpContainerGraphic;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.css.renderer.IlpAbstractGraphicViewRenderer;
import ilog.cpl.model.IlpRepresentationObject;

/**
 * This class represents the parent class for renderers working on
 * {@link IlpGraphView}s.
 */
public abstract class IlpAbstractRepresentationViewRenderer extends IlpAbstractGraphicViewRenderer {
    
    /**
     * Attaches the renderer to the view.
     * 
     * @param view an {@link IlpGraphView} for which we have to initialize the renderer
     */
    public void attach(IlpGraphicView view) {
        // Only graph views are accepted, which is what lets getView cast without checking.
        if (view instanceof IlpGraphView) {
            super.attach(view);
        } else {
            // An Error, not an exception, so callers catching Exception do not intercept it.
            throw new Error("renderer "+this+" supports only IlpGraphView");
        }
    }
    
    /**
     * Returns the view this renderer is attached to.
     * 
     * @return the attached {@link IlpGraphView}
     */
    protected IlpGraphView getView() {
        return (IlpGraphView)super.getGraphicView();
    }
    
    /**
     * Empty hooks that subclasses override to react when containers are added or updated.
     */
    public void noteContainerAdded( IlpRepresentationObject object,
    		IlpContainerGraphic container) {
    	
    }
    
    public void noteContainerUpdated(IlpRepresentationObject object,
            IlpContainerGraphic container) {
    	
    }
}
