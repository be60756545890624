package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

/**
 * The button to perform the "zoom in" action in a <code>IlpNetworkView</code>.
 * 
 * @see IlpNetworkZoomInAction
 */
public class IlpNetworkZoomInButton
    extends IlpGraphSimpleActionButton {

    /**
     * Creates a new button to zoom in a <code>IlpNetworkView</code>.
     * 
     * @param view A <code>IlpNetworkView</code>.
     */
    public IlpNetworkZoomInButton(IlpViewsView view) {
        super();
        // With factor 2 each click doubles the zoom; setZoomFactor changes it later.
        setAction(new IlpNetworkZoomInAction(view, 2.));
        // Cleared after setAction, which copied the action name into the text, so only the icon
        // shows.
        setText(null);
        setMargin(new Insets(0, 0, 0, 0));
        setName("ZoomIn");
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
        return ((IlpNetworkZoomInAction) getAction()).isVerbose();
    }

    /**
     * Sets the verbose state of this action.
     * 
     * @param verbose The new value for the verbose property.
     * @see #isVerbose()
     */
    public void setVerbose(boolean verbose) {
        ((IlpNetworkZoomInAction) getAction()).setVerbose(verbose);
    }

    /**
     * Returns the zoom factor.
     * 
     * @return The zoom factor.
     * @see #setZoomFactor(double)
     */
    public double getZoomFactor() {
        return ((IlpNetworkZoomInAction) getAction()).getZoomFactor();
    }

    /**
     * Sets the zoom factor.
     * 
     * @param zoomFactor The new value for the zoom factor.
     * @see #getZoomFactor()
     */
    public void setZoomFactor(double zoomFactor) {
        ((IlpNetworkZoomInAction) getAction()).setZoomFactor(zoomFactor);
    }
}
