/*
 * Toolbar action bound to a new select interactor, with a widened ownership test so that helper
 * interactors working for that select interactor count as its own.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltSelectInteractor;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.interactor.IlvSelectInteractorMoveSelection;
import ilog.views.interactor.IlvSelectInteractorMultipleSelection;

import javax.swing.AbstractButton;

/**
 * An action that defines the select action.
 * @see IltSelectInteractor
 */

public class IlpEquipmentSelectAction extends IlpEquipmentInteractorAction

{
  
  public IlpEquipmentSelectAction(IlpViewsView view, AbstractButton button)
  {
    super(view, button, new IltSelectInteractor());
  }

  /**
   * True for this action's own interactor, or for a move-selection or multiple-selection
   * interactor whose getSelectInteractor() is that same instance. Any other interactor, including
   * a different select interactor, gives false.
   */
  protected boolean belongsToThisInteractor(IlvManagerViewInteractor ilvInteractor) {
    IlvManagerViewInteractor myInteractor = getIlvInteractor();
    
    return  (ilvInteractor == myInteractor ||
             (ilvInteractor instanceof IlvSelectInteractorMoveSelection &&
              ((IlvSelectInteractorMoveSelection)ilvInteractor).getSelectInteractor()== myInteractor)||
             (ilvInteractor instanceof IlvSelectInteractorMultipleSelection &&
              ((IlvSelectInteractorMultipleSelection)ilvInteractor).getSelectInteractor()== myInteractor));  
  }
}
