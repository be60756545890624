package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.network.interactor.IlpEditEquipmentObjectInteractor;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.interactor.IlvSelectInteractorMoveSelection;
import ilog.views.interactor.IlvSelectInteractorMultipleSelection;

import javax.swing.AbstractButton;

/**
 * The edit equipment object action.
 * 
 * @see IlpEditEquipmentObjectInteractor
 * 
 */

public class IlpNetworkEditEquipmentObjectAction
    extends IlpNetworkInteractorAction {
    
    /**
     * Creates a new IlpNetworkEditEquipmentObjectAction
     * 
     * @param viewer viewer associated with the action
     * @param button a button that indicates the state of the associated interactor
     */
    public IlpNetworkEditEquipmentObjectAction(IlpViewsView viewer,
                                               AbstractButton button) {
        // Each action creates its own interactor, so two buttons never share one.
        super(viewer, button, new IlpEditEquipmentObjectInteractor());
    }
    
    /**
     * Besides the interactor itself, move-selection and multiple-selection sub-interactors count
     * as this action's own when their select interactor is this action's interactor.
     */
    protected boolean belongsToThisInteractor(IlvManagerViewInteractor i) {
        // Read on every call, so the check follows whatever interactor the base currently holds.
        IlvManagerViewInteractor inter = getIlvInteractor();
        return (i == inter ||
                (i instanceof IlvSelectInteractorMoveSelection &&
                 ((IlvSelectInteractorMoveSelection) i).getSelectInteractor() == inter) ||
                (i instanceof IlvSelectInteractorMultipleSelection &&
                 ((IlvSelectInteractorMultipleSelection) i).getSelectInteractor() == inter));
    }
}
