package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpAbstractGraphAction;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvManagerView;

import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * An action to perform a "zoom back" operation in a
 * <code>IlpNetworkView</code>.
 * 
 * @see IlpNetworkView
 * @see IlpNetworkZoomBackButton
 */
public class IlpNetworkZoomBackAction
    extends IlpAbstractGraphAction {
    private boolean verbose;

    /**
     * Creates a <code>IlpNetworkZoomBackAction</code> for the given view.
     * 
     * @param view The view associated with this action.
     */
    public IlpNetworkZoomBackAction(IlpViewsView view) {
        // The icon is set only when the repository finds ZoomBack.png; otherwise the action
        // carries its text but no icon.
        super(view);
        IlpContext context = getContext();
        Image image = context.getImageRepository()
            .getImage("ilog/cpl/graph/ZoomBack.png");
        if (image != null) {
            IlGraphicPrim.GetSize(image);
            putValue(Action.SMALL_ICON, new ImageIcon(image));
        }
        // One bundle key feeds both the name and the tooltip, with "Zoom Back" as the fallback
        // text.
        String str = "Name.ZoomBackAction";
        putValue(
            Action.NAME,
            IlpI18NUtil.getString(str,
                                  "Zoom Back",
                                  context,
                                  "ilog.cpl.messages.NetworkMessages"));
        putValue(
            Action.SHORT_DESCRIPTION,
            IlpI18NUtil.getString(str,
                                  "Zoom Back",
                                  context,
                                  "ilog.cpl.messages.NetworkMessages"));
    }

    /**
     * Returns the verbose state of this action.
     * 
     * @return A boolean state for the verbose property.
     */
    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Sets the verbose state of this action.
     * 
     * @param verbose The new value for the verbose property.
     */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The zoom-back step is delegated to the manager view; nothing is computed here.
        IlpManagerView groupView = this.getView().getManagerView();
        groupView.zoomBack(true);
        // The transformer is read through IlvManagerView and printed to standard output only while
        // verbose is on.
        if (verbose)
            System.out
                .println("new transformer = "
                         + ((IlvManagerView) groupView).getTransformer());
    }
}
