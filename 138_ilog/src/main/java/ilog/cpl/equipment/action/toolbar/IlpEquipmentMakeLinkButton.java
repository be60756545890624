package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltMakeLinkInteractor;

import java.awt.Color;

/**
 * An equipment button for interactively making a link.
 */
public class IlpEquipmentMakeLinkButton extends IlpEquipmentInteractorButton {
    /**
     * Creates the make a link button.
     */
    public IlpEquipmentMakeLinkButton(IlpViewsView view) {
        // The accessors below cast to IltMakeLinkInteractor, so they rely on this interactor.
        super(view, new IltMakeLinkInteractor());

        // Set the ilv name of this component.
        setName("MakeLink"); // NOI18N
    } // IlpEquipmentMakeLinkButton()

    /**
     * Gets the boolean controlling whether ports are drawn
     * for link connections.
     */
    public boolean isLinkConnectionPortMode() {
        // Throws ClassCastException if the interactor is not an IltMakeLinkInteractor.
        return ((IltMakeLinkInteractor)getIlvInteractor()).isLinkConnectionPortMode();
    } // isLinkConnectionPortMode()

    /**
     * Sets the boolean controlling whether ports are drawn
     * for link connections.
     */
    public void setLinkConnectionPortMode(boolean state) {
        ((IltMakeLinkInteractor)getIlvInteractor()).setLinkConnectionPortMode(state);
    } // setLinkConnectionPortMode()

    /**
     * Gets the color of ports displayed when selecting a
     * node or a link
     */
    public Color getPortsColor() {
        // Reads the color from the interactor, so a change made directly on the interactor shows
        // up here.
        return ((IltMakeLinkInteractor)getIlvInteractor()).getPortsColor();
    } // getPortsColor()

    /**
     * Sets the color of ports when the creation of a link starts.
     */
    public void setPortsColor(Color color) {
        ((IltMakeLinkInteractor)getIlvInteractor()).setPortsColor(color);
    } // setPortsColor()

    /**
     * If true, then it is possible to create a link by selecting twice
     * the same node or link.
     */
    public final void setSelfLinkAllowed(boolean allowed) {
        ((IltMakeLinkInteractor)getIlvInteractor()).setSelfLinkAllowed(allowed);
    }

    /**
     * Returns true if it possible to create a link by selecting twice
     * the same node or link.
     */
    public final boolean isSelfLinkAllowed() {
        // Declared final, like its setter, so subclasses cannot override either method.
        return ((IltMakeLinkInteractor)getIlvInteractor()).isSelfLinkAllowed();
    }
}
