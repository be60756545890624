/*
 * Zoom-out variant of the zoom-in action. It stores the reciprocal of the given factor, so the
 * inherited actionPerformed zooms by, say, 0.5 instead of 2.0. It then overwrites the icon, name
 * and tooltip that the superclass constructor set with Zoom Out ones.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;

import java.awt.Image;

import javax.swing.Action;
import javax.swing.ImageIcon;

public class IlpEquipmentZoomOutAction extends IlpEquipmentZoomInAction {

  public IlpEquipmentZoomOutAction(IlpViewsView view, double zoomFactor) {
    // Zooming out uses the reciprocal of the given factor
    super(view, 1 / zoomFactor);
    Image image
            = view.getContext().getImageRepository().getImage("ilog/cpl/graph/ZoomOut.png");
    // If ZoomOut.png is absent, the zoom-in icon set by the superclass constructor stays in place.
    if (image != null) {
      IlGraphicPrim.GetSize(image);
      putValue(Action.SMALL_ICON, new ImageIcon(image));
    }
    putValue(Action.NAME, IlpI18NUtil.getString("Name.ZoomOutAction", "Zoom Out",
            view.getContext(), "ilog.cpl.messages.EquipmentMessages"));
    putValue(Action.SHORT_DESCRIPTION, IlpI18NUtil.getString("Name.ZoomOutAction", "Zoom Out",
            view.getContext(), "ilog.cpl.messages.EquipmentMessages"));
  }

  /**
   * Callers work with the outward factor: setZoomFactor(2.0) stores 0.5, and getZoomFactor then
   * returns 2.0 again.
   */
  public void setZoomFactor(double zoomFactor) {
    super.setZoomFactor(1 / zoomFactor);
  }

  public double getZoomFactor() {
    return 1 / super.getZoomFactor();
  }
}
