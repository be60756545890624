package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

/**
 * The button to perform the "zoom out" action in a <code>IlpNetworkView</code>.
 * 
 * @see IlpNetworkZoomOutAction
 */
public class IlpNetworkZoomOutButton
    extends IlpGraphSimpleActionButton {

    /**
     * Creates a new button to zoom out a <code>IlpNetworkView</code>.
     * 
     * @param view A <code>IlpNetworkView</code>.
     */
    public IlpNetworkZoomOutButton(IlpViewsView view) {
        super();
        // The action inverts this 2, so each click halves the zoom.
        setAction(new IlpNetworkZoomOutAction(view, 2.));
        // Cleared after setAction, which copied the action name into the text, so only the icon
        // shows.
        setText(null);
        setMargin(new Insets(0, 0, 0, 0));
        setName("ZoomOut");
    }

    /**
     * Returns the verbose state of this action.
     * 
     * @return A boolean state for the verbose property.
     * @see #setVerbose(boolean)
     */
    public boolean isVerbose() {
        // The accessors below delegate to the action from the constructor; another action type
        // there makes the casts throw ClassCastException.
        return ((IlpNetworkZoomOutAction) getAction()).isVerbose();
    }

    /**
     * Sets the verbose state of this action.
     * 
     * @param verbose The new value for the verbose property.
     * @see #isVerbose()
     */
    public void setVerbose(boolean verbose) {
        ((IlpNetworkZoomOutAction) getAction()).setVerbose(verbose);
    }

    /**
     * Returns the zoom out factor.
     * 
     * @return The zoom out factor.
     * @see #setZoomFactor(double)
     */
    public double getZoomFactor() {
        // The value is in zoom-out terms: 2 means each click halves the scale, not the stored 0.5.
        return ((IlpNetworkZoomOutAction) getAction()).getZoomFactor();
    }

    /**
     * Sets the zoom out factor.
     * 
     * @param zoomFactor The new value for the zoom out factor.
     * @see #getZoomFactor()
     */
    public void setZoomFactor(double zoomFactor) {
        ((IlpNetworkZoomOutAction) getAction()).setZoomFactor(zoomFactor);
    }
}
