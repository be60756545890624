package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsButton;
import ilog.cpl.graphic.views.IlpViewsView;

/**
 * A toolbar button for activating an IlpNetworkFitToContentsAction on a IlpViewsView.
 * 
 * @see IlpNetworkFitToContentsAction
 */
public class IlpNetworkFitToContentsButton extends IlpGraphFitToContentsButton {
    
    /**
     * Each button builds its own fit action for the given viewer.
     */
    public IlpNetworkFitToContentsButton(IlpViewsView viewer) {
        super(new IlpNetworkFitToContentsAction(viewer));
    }

}
