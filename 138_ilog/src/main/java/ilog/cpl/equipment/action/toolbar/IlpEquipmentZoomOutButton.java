/*
 * Icon-only toolbar button named ZoomOut whose action is an IlpEquipmentZoomOutAction. Its verbose
 * and zoomFactor bean properties forward to that action, and the zoomFactor values read and
 * written here are the outward factors.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

public class IlpEquipmentZoomOutButton extends IlpGraphSimpleActionButton {

  public IlpEquipmentZoomOutButton(IlpViewsView view) {
    // The factor passed is the outward 2.0, and the action stores 0.5 internally.
    setAction(new IlpEquipmentZoomOutAction(view, 2.0));
    setText(null);
    setMargin(new Insets(0, 0, 0, 0));
    setName("ZoomOut");
  }

  public boolean isVerbose() {
    return ((IlpEquipmentZoomOutAction) getAction()).isVerbose();
  }

  public void setVerbose(boolean verbose) {
    ((IlpEquipmentZoomOutAction) getAction()).setVerbose(verbose);
  }

  public double getZoomFactor() {
    return ((IlpEquipmentZoomOutAction) getAction()).getZoomFactor();
  }

  public void setZoomFactor(double zoomFactor) {
    ((IlpEquipmentZoomOutAction) getAction()).setZoomFactor(zoomFactor);
  }
}
