package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltEditGroupInteractor;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.interactor.IlvSelectInteractorMoveSelection;
import ilog.views.interactor.IlvSelectInteractorMultipleSelection;

import javax.swing.AbstractButton;

/**
 * The group edition action.
 * 
 * @see IltEditGroupInteractor
 */

public class IlpNetworkEditGroupAction extends IlpNetworkInteractorAction {

  /**
   * Creates a new IlpNetworkEditGroupAction
   * 
   * @param viewer viewer associated with the action
   * @param button a button that indicates the state of the action that is modified by this button.
   */
  public IlpNetworkEditGroupAction(IlpViewsView viewer, AbstractButton button) {
    // Each action creates its own group interactor.
    super(viewer, button, new IltEditGroupInteractor());
  }

  /**
   * Move-selection and multiple-selection sub-interactors whose select interactor is this one are
   * treated as belonging to this action.
   */
  protected boolean belongsToThisInteractor(IlvManagerViewInteractor i) {
    IlvManagerViewInteractor inter = getIlvInteractor();
    return (i == inter
        || (i instanceof IlvSelectInteractorMoveSelection && ((IlvSelectInteractorMoveSelection) i)
            .getSelectInteractor() == inter) || (i instanceof IlvSelectInteractorMultipleSelection && ((IlvSelectInteractorMultipleSelection) i)
            .getSelectInteractor() == inter));
  }
}
