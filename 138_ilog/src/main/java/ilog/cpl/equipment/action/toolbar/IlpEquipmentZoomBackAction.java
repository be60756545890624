/*
 * Swing action that asks the view's manager view to zoom back when it fires, and prints the
 * resulting transformer to standard output if verbose is set. The constructor takes the small icon
 * from the context's image repository when that image exists. The name and tooltip both come from
 * the localized key Name.ZoomBackAction, with Zoom Back as the default.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpAbstractGraphAction;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.util.IlpI18NUtil;
import ilog.util.IlGraphicPrim;

import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

public class IlpEquipmentZoomBackAction extends IlpAbstractGraphAction {

  private boolean verbose;

  public IlpEquipmentZoomBackAction(IlpViewsView view) {
    super(view);

    Image image = getContext().getImageRepository().getImage("ilog/cpl/graph/ZoomBack.png");
    // When the repository has no such image the action is left without a small icon.
    if (image != null) {
      IlGraphicPrim.GetSize(image);
      putValue(Action.SMALL_ICON, new ImageIcon(image));
    }
    putValue(Action.NAME, IlpI18NUtil.getString("Name.ZoomBackAction", "Zoom Back",
            view.getContext(), "ilog.cpl.messages.EquipmentMessages"));
    putValue(Action.SHORT_DESCRIPTION, IlpI18NUtil.getString("Name.ZoomBackAction", "Zoom Back",
            view.getContext(), "ilog.cpl.messages.EquipmentMessages"));
  }

  public boolean isVerbose() {
    return verbose;
  }

  public void setVerbose(boolean verbose) {
    this.verbose = verbose;
  }

  public void actionPerformed(ActionEvent e) {
    IlpManagerView manv = getView().getManagerView();
    manv.zoomBack(true);
    // Printing happens after the zoom, so the transformer shown is the one now in effect.
    if (verbose) {
      System.out.println("new transformer = " + manv.getTransformer());
    }
  }
}
