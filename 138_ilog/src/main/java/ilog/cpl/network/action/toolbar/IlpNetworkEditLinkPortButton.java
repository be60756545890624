package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltEditLinkPortInteractor;

import java.awt.Color;

/**
 * A toolbar button for activating a IltEditLinkPortInteractor on a IlpViewsView.
 * 
 * @see IltEditLinkPortInteractor
 */

public class IlpNetworkEditLinkPortButton extends IlpNetworkInteractorButton {
    
    /**
     * Creates a new IlpNetworkEditLinkPortButton
     * 
     * @param viewer viewer associated with the button
     */
    public IlpNetworkEditLinkPortButton(IlpViewsView viewer) {
        // Mode and colour accessors all cast the interactor, so they depend on this action having
        // installed an IltEditLinkPortInteractor.
        setAction(new IlpNetworkEditLinkPortAction(viewer, this));
        setText(null);
        setName("EditLinkPort");
    }

    /**
     * Specifies the IltEditLinkPortInteractor bean mode of this interactor.
     * 
     * @param mode the bean mode of this interactor.
     */
    public void setMode(int mode) {
        ((IltEditLinkPortInteractor)getIlvInteractor()).setMode(mode);
    }

    /**
     * Gets the IltEditLinkPortInteractor bean mode of this interactor.
     * 
     * @return the bean mode of this interactor.
     */
    public int getMode() {
        // Reads the mode straight from the interactor; the button keeps no copy.
        return ((IltEditLinkPortInteractor)getIlvInteractor()).getMode();
    }

    /**
     * Gets the IltEditLinkPortInteractor active color.
     * 
     * @return the active color of the link port handles of this interactor.
     */
    public Color getActiveColor() {
        // The active colour lives on the interactor, so changes made there show up here too.
        return ((IltEditLinkPortInteractor)getIlvInteractor()).getActiveColor();
    }

    /**
     * Specifies the IltEditLinkPortInteractor active color.
     * 
     * @param color the active color of the link port handles of this interactor.
     */
    public void setActiveColor(Color color) {
        ((IltEditLinkPortInteractor)getIlvInteractor()).setActiveColor(color);
    }

    /**
     * Gets the IltEditLinkPortInteractor inactive color.
     * 
     * @return the inactive color of the link port handles of this interactor.
     */
    public Color getInactiveColor() {
        // The inactive colour is likewise read from the interactor and never cached.
        return ((IltEditLinkPortInteractor)getIlvInteractor()).getInactiveColor();
    }

    /**
     * Specifies the IltEditLinkPortInteractor inactive color.
     * 
     * @param color the inactive color of the link port handles of this interactor.
     */
    public void setInactiveColor(Color color) {
        ((IltEditLinkPortInteractor)getIlvInteractor()).setInactiveColor(color);
    }
}
