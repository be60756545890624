package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltEditGroupInteractor;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.interactor.IlvSelectInteractorMoveSelection;
import ilog.views.interactor.IlvSelectInteractorMultipleSelection;

import javax.swing.AbstractButton;

/**
 * <code>IlpEquipmentEditGroupAction</code> is a toolbar action that brings up
 * the Edit&nbsp;Group interactor.
 */
public class IlpEquipmentEditGroupAction extends IlpEquipmentInteractorAction {
    /**
     * Creates an instance of this class.
     * @param graphView the view containing the graphic elements to be created
     * @param button the button associated with this action
     */
    public IlpEquipmentEditGroupAction(IlpViewsView graphView,
                                      AbstractButton button) {
        // Each action owns its own new Edit Group interactor instance.
        super(graphView, button, new IltEditGroupInteractor());
    }

    @Override
    protected boolean belongsToThisInteractor(IlvManagerViewInteractor interactor) {
        IlvManagerViewInteractor ilvInteractor = getIlvInteractor();
        // The move-selection and multiple-selection interactors started from this action's select
        // interactor count as this action's interactor too. Other interactors do not.
        return (interactor == ilvInteractor) ||
               ((interactor instanceof
                 IlvSelectInteractorMoveSelection) &&
                ((IlvSelectInteractorMoveSelection) interactor).getSelectInteractor() ==
                ilvInteractor) ||
               ((interactor instanceof
                 IlvSelectInteractorMultipleSelection) &&
                ((IlvSelectInteractorMultipleSelection) interactor).getSelectInteractor() ==
                ilvInteractor);
    }
}
