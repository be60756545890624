/*
 * Icon-only toolbar button named ZoomIn whose action is an IlpEquipmentZoomInAction. Its verbose
 * and zoomFactor bean properties forward to that action, so the action must stay of that type for
 * the casts to succeed.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

public class IlpEquipmentZoomInButton extends IlpGraphSimpleActionButton {

  public IlpEquipmentZoomInButton(IlpViewsView view) {
    // 2.0 is the initial factor, and setZoomFactor later replaces it on the action itself.
    setAction(new IlpEquipmentZoomInAction(view, 2.0));
    setText(null);
    setMargin(new Insets(0, 0, 0, 0));
    setName("ZoomIn");
  }

  public boolean isVerbose() {
    return ((IlpEquipmentZoomInAction) getAction()).isVerbose();
  }

  public void setVerbose(boolean verbose) {
    ((IlpEquipmentZoomInAction) getAction()).setVerbose(verbose);
  }

  public double getZoomFactor() {
    return ((IlpEquipmentZoomInAction) getAction()).getZoomFactor();
  }

  public void setZoomFactor(double zoomFactor) {
    ((IlpEquipmentZoomInAction) getAction()).setZoomFactor(zoomFactor);
  }
}
