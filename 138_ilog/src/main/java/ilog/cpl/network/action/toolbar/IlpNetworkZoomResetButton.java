package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

/**
 * The button to perform the "zoom reset" action in a
 * <code>IlpNetworkView</code>.
 * 
 * @see IlpNetworkZoomResetAction
 */
public class IlpNetworkZoomResetButton
    extends IlpGraphSimpleActionButton {
    /**
     * Creates a new button to reset a <code>IlpNetworkView</code>.
     * 
     * @param view A <code>IlpNetworkView</code>.
     */
    public IlpNetworkZoomResetButton(IlpViewsView view) {
        // Unlike the zoom-in and zoom-out buttons there is no factor here; the action has only a
        // verbose setting.
        setAction(new IlpNetworkZoomResetAction(view));
        // Cleared after setAction, which copied the action name into the text, so only the icon
        // shows.
        setText(null);
        setMargin(new Insets(0, 0, 0, 0));
        setName("ZoomReset");
    }

    /**
     * Returns the verbose state of this action.
     * 
     * @return A boolean state for the verbose property.
     * @see #setVerbose(boolean)
     */
    public boolean isVerbose() {
        // Delegates to the action from the constructor; another action type there makes this cast
        // throw ClassCastException.
        return ((IlpNetworkZoomResetAction) getAction()).isVerbose();
    }

    /**
     * Sets the verbose state of this action.
     * 
     * @param verbose The new value for the verbose property.
     * @see #isVerbose()
     */
    public void setVerbose(boolean verbose) {
        ((IlpNetworkZoomResetAction) getAction()).setVerbose(verbose);
    }
}
