package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

/**
 * The button to perform the "zoom back" action in a <code>IlpNetworkView</code>.
 * 
 * @see IlpNetworkZoomBackAction
 */
public class IlpNetworkZoomBackButton
    extends IlpGraphSimpleActionButton {
    /**
     * Creates a new button to perform a "zoom back" in a
     * <code>IlpNetworkView</code>.
     * 
     * @param view A <code>IlpNetworkView</code>.
     */
    public IlpNetworkZoomBackButton(IlpViewsView view) {
        // setText(null) must come after setAction, because setAction copies the action's NAME into
        // the button text; clearing it leaves an icon-only button.
        setAction(new IlpNetworkZoomBackAction(view));
        setText(null);
        setMargin(new Insets(0, 0, 0, 0));
        setName("ZoomBack");
    }

    /**
     * Returns the verbose state of this action.
     * 
     * @return A boolean state for the verbose property.
     */
    public boolean isVerbose() {
        // Delegates to the action set in the constructor; replacing it with an action of another
        // type makes this cast throw ClassCastException.
        return ((IlpNetworkZoomBackAction) getAction()).isVerbose();
    }

    /**
     * Sets the verbose state of this action.
     * 
     * @param verbose The new value for the verbose property.
     */
    public void setVerbose(boolean verbose) {
        ((IlpNetworkZoomBackAction) getAction()).setVerbose(verbose);
    }
}
