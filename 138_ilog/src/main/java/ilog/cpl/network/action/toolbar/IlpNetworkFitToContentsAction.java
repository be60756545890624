package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsAction;
import ilog.cpl.graphic.views.IlpViewsView;

/**
 * The action that is used to fit the graph to contents in the Graph view.
 * 
 */
public class IlpNetworkFitToContentsAction extends IlpGraphFitToContentsAction {

    /**
     * Creates a new IlpNetworkFitToContentsAction
     */
    public IlpNetworkFitToContentsAction(IlpViewsView viewer) {
        // Texts come from the same network bundle the interactor actions use.
        super(viewer, "ilog.cpl.messages.NetworkMessages");
    }

}
