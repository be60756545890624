/*
 * Icon-only toolbar button named ZoomBack whose action is an IlpEquipmentZoomBackAction; its
 * verbose property forwards to that action, so the action must stay of that type.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButton;
import ilog.cpl.graphic.views.IlpViewsView;

import java.awt.Insets;

public class IlpEquipmentZoomBackButton extends IlpGraphSimpleActionButton {

  public IlpEquipmentZoomBackButton(IlpViewsView view) {
    setAction(new IlpEquipmentZoomBackAction(view));
    setText(null);
    setMargin(new Insets(0, 0, 0, 0));
    setName("ZoomBack");
  }

  public boolean isVerbose() {
    return ((IlpEquipmentZoomBackAction) getAction()).isVerbose();
  }

  public void setVerbose(boolean verbose) {
    ((IlpEquipmentZoomBackAction) getAction()).setVerbose(verbose);
  }
}
