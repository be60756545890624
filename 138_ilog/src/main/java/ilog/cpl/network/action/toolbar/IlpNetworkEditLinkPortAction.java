package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltEditLinkPortInteractor;

import javax.swing.AbstractButton;

/**
 * The link port edit action.
 * 
 * @see IltEditLinkPortInteractor
 */

public class IlpNetworkEditLinkPortAction extends IlpNetworkInteractorAction {
    
    /**
     * Creates a new IlpNetworkEditLinkPortAction.
     * 
     * @param viewer viewer associated with the action
     * @param button a button that indicates the state of the associated interactor
     */
    public IlpNetworkEditLinkPortAction(IlpViewsView viewer, AbstractButton button) {
        // The interactor must be handed to super before the next line can reach it through
        // getIlpInteractor.
        super(viewer, button, new IltEditLinkPortInteractor());
        // This turns off object-interactor use for the link port interactor.
        getIlpInteractor().setUsingObjectInteractor(false);
    }
}
