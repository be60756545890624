/*
 * Swing action that zooms the view's manager view about its center by a settable factor on both
 * axes. If verbose is set, it prints the factor and the new transformer afterwards. The
 * constructor stores the factor and sets the icon from the context's image repository when that
 * image exists. It also sets a localized name and tooltip under Name.ZoomInAction.
 */
package ilog.cpl.equipment.action.toolbar;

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

public class IlpEquipmentZoomInAction extends IlpAbstractGraphAction {

  /**
   * This is the scale applied to both axes on each action; the zoom-out subclass stores a
   * reciprocal here.
   */
  private double zoomFactor;
  private boolean verbose;

  public IlpEquipmentZoomInAction(IlpViewsView view, double zoomFactor) {
    super(view);
    this.zoomFactor = zoomFactor;

    IlpContext context = getContext();
    Image image = context.getImageRepository().getImage("ilog/cpl/graph/ZoomIn.png");
    if (image != null) {
      IlGraphicPrim.GetSize(image);
      putValue(Action.SMALL_ICON, new ImageIcon(image));
    }
    putValue(Action.NAME, IlpI18NUtil.getString("Name.ZoomInAction", "Zoom In", context, "ilog.cpl.messages.EquipmentMessages"));
    putValue(Action.SHORT_DESCRIPTION, IlpI18NUtil.getString("Name.ZoomInAction", "Zoom In", context, "ilog.cpl.messages.EquipmentMessages"));
  }

  public void setZoomFactor(double zoomFactor) {
    this.zoomFactor = zoomFactor;
  }

  public double getZoomFactor() {
    return zoomFactor;
  }

  public boolean isVerbose() {
    return verbose;
  }

  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
  }

  public void actionPerformed(ActionEvent e) {
    IlvManagerView manv = getView().getManagerView();
    // For a 400 by 300 view the zoom point is (200, 150), and both axes are scaled by zoomFactor,
    // for example by 2.0 for the zoom-in button.
    Dimension d = manv.getSize();
    // Zoom around the center of the view
    manv.zoom(new IlvPoint(0.5f * d.width, 0.5f * d.height),
            zoomFactor, zoomFactor, true);
    if (verbose) {
      System.out.println("factor = " + zoomFactor
              + " - new transformer = " + manv.getTransformer());
    }
  }
}
