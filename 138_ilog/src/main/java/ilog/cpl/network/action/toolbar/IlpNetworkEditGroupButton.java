package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;

/**
 * A toolbar button for activating a IlpNetworkEditGroupAction on a IlpViewsView.
 * 
 * @see IlpNetworkEditGroupAction
 */

public class IlpNetworkEditGroupButton extends IlpNetworkInteractorButton {
    
    /**
     * Creates a new IlpNetworkEditGroupButton
     * 
     * @param viewer viewer associated with the button
     */
    public IlpNetworkEditGroupButton(IlpViewsView viewer) {
        // The button passes itself so the action can show the interactor state on it.
        setAction(new IlpNetworkEditGroupAction(viewer, this));
        // The button shows no text.
        setText(null);
        setName("EditGroup");
    }

}
