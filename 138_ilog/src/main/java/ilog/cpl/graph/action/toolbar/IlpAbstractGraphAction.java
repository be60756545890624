/*
 * Holds the view a toolbar action works on and derives the service context from that view, falling
 * back to the system default context when the action was built without one.
 */
package ilog.cpl.graph.action.toolbar;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.IlpContext;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Abstract, base class for toolbar actions. 
 */
public abstract class IlpAbstractGraphAction extends AbstractAction
implements Action {
    private IlpViewsView view;

    protected IlpAbstractGraphAction(IlpViewsView view) {
        this.view = view;
    }

    public IlpViewsView getView() {
        return view;
    }
    
    public IlpContext getContext() {
        // A null view is accepted, so a view-less action still gets a usable context for loading
        // labels and images.
        return view != null ? view.getContext() : IlpSystem.GetDefaultContext();
    }
}
