package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

/**
 * The <code>IlpEquipmentZoomResetButton</code> class is a button that reset
 * the zoom of the associated manager view.
 *
 * @see IlpEquipmentZoomResetAction
 */
public class IlpEquipmentZoomResetButton
    extends IlpGraphSimpleActionButton {

    // ================================================================
    // Default constructor
    // ================================================================
    /**
     * Construct an instance of this class, using a default
     * <code>IlpEquipmentZoomResetAction</code> instance.
     * 
     * @param view the <code>IlpViewsView</code> view associated to this
     * button.
     */
    public IlpEquipmentZoomResetButton(IlpViewsView view) {
        super();
        // Swing copies the action's name into the button text. That text is cleared on the next
        // line, so only the icon shows.
        setAction(new IlpEquipmentZoomResetAction(view));
        setText(null);
        // Zero margins keep the button no larger than its icon.
        setMargin(new Insets(0,0,0,0));
        setName("ZoomReset");
    }

    // ================================================================
    /**
     * Return the value of the verbose flag. When the verbose flag is set, this
     * action prints the new transformer.
     * 
     * @return true if the verbose mode is set.
     */
    public boolean isVerbose() {
        // The cast assumes the action installed by the constructor is still in place. If setAction
        // installs another type, this throws ClassCastException.
        return ((IlpEquipmentZoomResetAction)getAction()).isVerbose();
    }

    /**
     * Set the value of the verbose flag. When the verbose flag is set, this
     * action prints the new transformer.
     * 
     * @param verbose true, if you want the verbose mode to be set.
     */
    public void setVerbose(boolean verbose) {
        ((IlpEquipmentZoomResetAction)getAction()).setVerbose(verbose);
    }
}
