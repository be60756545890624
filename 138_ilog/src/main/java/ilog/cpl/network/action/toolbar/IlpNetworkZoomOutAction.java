package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;

import java.awt.Image;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * An action to perform a "zoom out" operation in a <code>IlpNetworkView</code>.
 * 
 * @see IlpNetworkView
 * @see IlpNetworkZoomOutButton
 */
public class IlpNetworkZoomOutAction
    extends IlpNetworkZoomInAction {
    /**
     * Creates a <code>IlpNetworkZoomOutAction</code> with the given view and
     * zoom factor, this represents the inverse operation of the
     * <code>IlpNetworkZoomInAction</code>.
     * 
     * @param view The view associated with this action.
     * @param factor The inverse of this factor will be applied to the view.
     */
    public IlpNetworkZoomOutAction(IlpViewsView view, double factor) {
        // The superclass stores 1/factor directly, so factor 2 stores 0.5 and the inherited
        // actionPerformed halves the scale. A factor of 0 gives Infinity rather than an exception.
        super(view, 1. / factor);
        // The superclass constructor already set the zoom-in icon and texts; these overwrite them.
        // If ZoomOut.png is not found, the zoom-in icon stays.
        IlpContext context = this.getContext();
        Image image = context.getImageRepository()
            .getImage("ilog/cpl/graph/ZoomOut.png");
        if (image != null) {
            IlGraphicPrim.GetSize(image);
            putValue(Action.SMALL_ICON, new ImageIcon(image));
        }
        String str = "Name.ZoomOutAction";
        putValue(
            Action.NAME,
            IlpI18NUtil.getString(str,
                                  "Zoom Out",
                                  context,
                                  "ilog.cpl.messages.NetworkMessages"));
        putValue(
            Action.SHORT_DESCRIPTION,
            IlpI18NUtil.getString(str,
                                  "Zoom Out",
                                  context,
                                  "ilog.cpl.messages.NetworkMessages"));
    }

    /**
     * Sets the zoom out factor.
     * 
     * @param zoomFactor This value will be inverted and used as a zoom out
     * factor.
     * @see #getZoomFactor()
     */
    @Override
    public void setZoomFactor(double zoomFactor) {
        // Inverted on the way in, as the getter inverts on the way out: setting 4 stores 0.25 and
        // getZoomFactor returns 4.
        super.setZoomFactor(1. / zoomFactor);
    }

    /**
     * Returns the zoom out factor.
     * 
     * @return The zoom out factor (the inverse of the zoom in factor).
     * @see #setZoomFactor(double)
     */
    @Override
    public double getZoomFactor() {
        // Reports the value in zoom-out terms; the inherited verbose output prints the stored
        // inverse instead.
        return 1. / super.getZoomFactor();
    }
}
