package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpAbstractGraphAction;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * An action to perform a "zoom in" operation in a <code>IlpNetworkView</code>.
 * 
 * @see IlpNetworkView
 * @see IlpNetworkZoomInButton
 */
public class IlpNetworkZoomInAction
    extends IlpAbstractGraphAction {
    /**
     * The scale applied on each axis per click: 2 doubles the zoom, 0.5 halves it. No range is
     * checked here.
     */
    private double zoomFactor;
    private boolean verbose;

    /**
     * Creates a <code>IlpNetworkZoomInAction</code> with the given view and
     * zoom factor.
     * 
     * @param view The view associated with this action.
     * @param zoomFactor The zoom factor
     */
    public IlpNetworkZoomInAction(IlpViewsView view, double zoomFactor) {
        super(view);
        // Assigned directly rather than through setZoomFactor, so an overriding setter is not
        // applied during construction; IlpNetworkZoomOutAction relies on this to store its inverse
        // only once.
        this.zoomFactor = zoomFactor;
        IlpContext context = this.getContext();
        Image image = context.getImageRepository()
            .getImage("ilog/cpl/graph/ZoomIn.png");
        // The icon is set only when ZoomIn.png is found; name and tooltip share one key with "Zoom
        // In" as fallback.
        if (image != null) {
            IlGraphicPrim.GetSize(image);
            putValue(Action.SMALL_ICON, new ImageIcon(image));
        }
        String str = "Name.ZoomInAction";
        putValue(
            Action.NAME,
            IlpI18NUtil.getString(str,
                                  "Zoom In",
                                  context,
                                  "ilog.cpl.messages.NetworkMessages"));
        putValue(
            Action.SHORT_DESCRIPTION,
            IlpI18NUtil.getString(str,
                                  "Zoom In",
                                  context,
                                  "ilog.cpl.messages.NetworkMessages"));
    }

    /**
     * Sets the zoom factor.
     * 
     * @param zoomFactor The new value for the zoom factor.
     * @see #getZoomFactor()
     */
    public void setZoomFactor(double zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    /**
     * Returns the zoom factor.
     * 
     * @return The zoom factor.
     * @see #setZoomFactor(double)
     */
    public double getZoomFactor() {
        return zoomFactor;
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
        // The view size is read on every call, so the zoom center follows any resize.
        IlvManagerView groupView = this.getView().getManagerView();
        Dimension dim = groupView.getSize();
        // Zooms about the middle of the visible area: for an 800x600 view the center is (400,
        // 300), and with factor 2 that point stays fixed while content doubles.
        IlvPoint center = new IlvPoint(dim.width * .5f, dim.height * .5f);
        // The same factor on both axes keeps the aspect ratio.
        groupView.zoom(center,
                       zoomFactor,
                       zoomFactor,
                       true);
        // The printed factor is the stored field, so a zoom-out action prints its inverse, such as
        // 0.5.
        if (verbose)
            System.out.println("factor = "
                               + zoomFactor
                               + " - new transformer = "
                               + groupView.getTransformer());
    }
}
