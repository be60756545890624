/*
 * Toolbar button named UnZoomView that hands the view and a new IlvUnZoomViewInteractor to its
 * superclass, then exposes that interactor's grid mode as a gridMode bean property.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.interactor.IlvUnZoomViewInteractor;

public class IlpEquipmentUnZoomViewButton extends IlpEquipmentInteractorButton {

  public IlpEquipmentUnZoomViewButton(IlpViewsView view) {
    super(view, new IlvUnZoomViewInteractor());
    setName("UnZoomView");
  }

  public boolean isGridMode() {
    return ((IlvUnZoomViewInteractor) getIlvInteractor()).isGridMode();
  }

  public void setGridMode(boolean mode) {
    ((IlvUnZoomViewInteractor) getIlvInteractor()).setGridMode(mode);
  }
}
