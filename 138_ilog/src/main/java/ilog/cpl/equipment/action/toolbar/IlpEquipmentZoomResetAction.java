package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpAbstractGraphAction;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvManagerView;
import ilog.views.IlvTransformer;

import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * The <code>IlpEquipmentZoomResetAction</code> class is a specific action,
 * applied by instances of <code>IlpEquipmentZoomResetButton</code>.
 *
 * @see IlpEquipmentZoomResetButton
 */
public class IlpEquipmentZoomResetAction
    extends IlpAbstractGraphAction {

    // ================================================================
    // Verbose flag
    // ================================================================
    private boolean verbose;

    // ================================================================
    /**
     * Construct an instance of this class.
     * 
     * @param view the <code>IlpViewsView</code> view associated to this
     * action.
     */
    public IlpEquipmentZoomResetAction(IlpViewsView view) {
        super(view);
        final IlpContext context = getContext();
        // Set the icon
        Image image = context.
            getImageRepository().
            getImage("ilog/cpl/graph/ZoomReset.png");
        // The icon is optional. If the repository has no such image, no small icon is set here.
        if (image != null) {
            // Only check the size
            IlGraphicPrim.GetSize(image);
            putValue(SMALL_ICON, new ImageIcon(image));
        }
        // Set the name
        putValue(NAME, 
            IlpI18NUtil.getString("Name.ZoomResetAction",
                    "Reset Zoom",
                    context,
                    "ilog.cpl.messages.EquipmentMessages"));
        // Set the short description
        putValue(SHORT_DESCRIPTION, 
                IlpI18NUtil.getString("Name.ZoomResetAction",
                        "Reset Zoom",
                        context,
                        "ilog.cpl.messages.EquipmentMessages"));
    }

    /**
     * Return the value of the verbose flag. When the verbose flag is set, this
     * action prints the new transformer.
     * 
     * @return true if the verbose mode is set.
     */
    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Set the value of the verbose flag. When the verbose flag is set, this
     * action prints the new transformer.
     * 
     * @param verbose true, if you want the verbose mode to be set.
     */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /**
     * Reset the zoom factor of the associated manager view.
     * 
     * @param event the <code>ActionEvent</code> generates by this action.
     */
    public void actionPerformed(ActionEvent event) {
        // Installing a default-constructed transformer resets zoom and scrolling in one step.
        final IlvManagerView mgrView = getView().getManagerView();
        // Redraws are held back during the change and released in the finally block. This way an
        // exception from setTransformer cannot leave the manager delaying redraws.
        IlpViewsUtilities.StartDelayingRedraws(mgrView.getManager());
        try {
            mgrView.setTransformer(new IlvTransformer());
        }
        finally {
            IlpViewsUtilities.EndDelayingRedraws(mgrView.getManager());
        }
        // This runs after redraws are released and reads back the transformer the view now holds.
        if (verbose)
            System.out.println("new transformer = " + mgrView.getTransformer());
    }
}
