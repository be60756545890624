package ilog.cpl.network.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltSelectInteractor;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.interactor.IlvSelectInteractorMoveSelection;
import ilog.views.interactor.IlvSelectInteractorMultipleSelection;

import javax.swing.AbstractButton;

/**
 * This is the select action of the Graph toolbar. It enables the selection of
 * objects in a graph diagram and the drag, resize, and edition of these objects.
 */
public class IlpNetworkSelectAction extends IlpNetworkInteractorAction {

    /**
     * 	Constructor, which creates an IlpNetworkSelectAction working
     * with an IltSelectInteractor.
     * @param view The associated view on which the interactor works.
     * @param button The button associated with this action.
     */
    public IlpNetworkSelectAction(IlpViewsView view, AbstractButton button) {
        // A new IltSelectInteractor is created for each action, so two select buttons never share
        // one.
        super(view, button, new IltSelectInteractor());
    }

    /**
     * Test if an interactor belongs to this action.
     * <p> The select interactor itself and the move and multiple selection
     * interactors it drives belong to this action.
     * @param interactor the interactor to be tested.
     * @return true if the interactor belongs to this action.
     */
    protected boolean belongsToThisInteractor(IlvManagerViewInteractor interactor) {
        // Matching uses identity (==), not equals.
        IlvManagerViewInteractor ilvInteractor = getIlvInteractor();
        // While a move or multiple selection is in progress, a helper interactor runs in place of
        // the select interactor. Helpers count only when getSelectInteractor returns this action's
        // own interactor. Helpers of another select interactor give false.
        return interactor == ilvInteractor ||
               (interactor instanceof IlvSelectInteractorMoveSelection && ((IlvSelectInteractorMoveSelection)interactor).getSelectInteractor() == ilvInteractor) ||
               (interactor instanceof IlvSelectInteractorMultipleSelection && ((IlvSelectInteractorMultipleSelection)interactor).getSelectInteractor() == ilvInteractor);
    }

}
