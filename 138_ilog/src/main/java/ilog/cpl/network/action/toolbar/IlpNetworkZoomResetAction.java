package ilog.cpl.network.action.toolbar;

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

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * An action to reset the zoom (to 100%) in a <code>IlpNetworkView</code>.
 * Reset means that an <code>IlvTransformer</code> with a <em>zoom</em>
 * value of 1.0 is reassigned to the view.
 * 
 * @see IlpNetworkView
 * @see IlpNetworkZoomResetButton
 */
public class IlpNetworkZoomResetAction
    extends IlpAbstractGraphAction {
    private boolean verbose;

    /**
     * Creates a <code>IlpNetworkZoomResetAction</code> for the given view.
     * 
     * @param view The view associated with this action.
     */
    public IlpNetworkZoomResetAction(IlpViewsView view) {
        super(view);
        IlpContext context = this.getContext();
        Image image = context.getImageRepository()
            .getImage("ilog/cpl/graph/ZoomReset.png");
        // The icon is set only when ZoomReset.png is found; name and tooltip share one key with
        // "Reset Zoom" as fallback.
        if (image != null) {
            IlGraphicPrim.GetSize(image);
            putValue(Action.SMALL_ICON, new ImageIcon(image));
        }
        String str = "Name.ZoomResetAction";
        putValue(Action.NAME,
                 IlpI18NUtil.getString(str,
                                       "Reset Zoom",
                                       context,
                                       "ilog.cpl.messages.NetworkMessages"));
        putValue(Action.SHORT_DESCRIPTION,
                 IlpI18NUtil.getString(str,
                                       "Reset Zoom",
                                       context,
                                       "ilog.cpl.messages.NetworkMessages"));
    }

    /**
     * Returns the verbose state of this action.
     * 
     * @return A boolean state for the verbose property.
     * @see #setVerbose(boolean)
     */
    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Sets the verbose state of this action.
     * 
     * @param verbose The new value for the verbose property.
     * @see #isVerbose()
     */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        IlvManagerView groupView = this.getView().getManagerView();
        // Redraws are delayed while the transformer changes. Start and End must stay paired on the
        // same manager.
        IlpViewsUtilities.StartDelayingRedraws(groupView.getManager());
        try {
            // A fresh IlvTransformer gives the zoom of 1.0 described above; the whole transformer
            // is replaced, not only its scale.
            groupView.setTransformer(new IlvTransformer());
        } finally {
            // Runs in finally, so an exception from setTransformer cannot leave redraws delayed.
            IlpViewsUtilities.EndDelayingRedraws(groupView.getManager());
        }
        // Printed after redraws resume, so it shows the transformer actually in place.
        if (verbose)
            System.out.println("new transformer = "
                               + groupView.getTransformer());
    }
}
