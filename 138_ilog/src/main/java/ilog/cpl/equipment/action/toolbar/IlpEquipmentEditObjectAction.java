package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.equipment.interactor.IlpEditEquipmentObjectInteractor;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.interactor.IlvSelectInteractorMoveSelection;
import ilog.views.interactor.IlvSelectInteractorMultipleSelection;

import javax.swing.AbstractButton;

/**
 * <code>IlpEquipmentEditObjectAction</code> is a toolbar action that brings up
 * the equipment object editor. For more information about the interactor,
 * see the documentation of <code>IlpEditEquipmentObjectInteractor</code>.
 *
 */
public class IlpEquipmentEditObjectAction
    extends IlpEquipmentInteractorAction {
    /**
     * Creates an instance of this class.
     * @param graphView the view containing the equipment model object
     *        to be edited.
     * @param button the button associated with this action.
     */
    public IlpEquipmentEditObjectAction(IlpViewsView graphView,
                                       AbstractButton button) {
        // Each action owns its own new equipment object editing interactor.
        super(graphView, button, new IlpEditEquipmentObjectInteractor());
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
