/*
 * Toolbar button that installs a new pan interactor on the given view and exposes that
 * interactor's opaque-move flag as a bean property by casting the stored interactor.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.interactor.IlvPanInteractor;

public class IlpEquipmentPanButton extends IlpEquipmentInteractorButton
{
  public IlpEquipmentPanButton(IlpViewsView view)
  {
    super(view, new IlvPanInteractor());
    setName("Pan");//NLS no translation
  }

  public boolean isOpaqueMove()
  {
    return ((IlvPanInteractor)getIlvInteractor()).isOpaqueMove();
  }

  public void setOpaqueMove(boolean opaque)
  {
    ((IlvPanInteractor)getIlvInteractor()).setOpaqueMove(opaque);
  }
}
