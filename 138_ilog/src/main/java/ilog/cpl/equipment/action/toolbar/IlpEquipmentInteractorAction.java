package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphInteractorAction;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.views.IlvManagerViewInteractor;

import javax.swing.AbstractButton;

/**
 * A cpl equipment interactor action.
 */
public class IlpEquipmentInteractorAction
    extends IlpGraphInteractorAction
{
    /**
     * Shared by the equipment actions in this package, including fit-to-contents and label layout.
     * Changing it changes all of their localized text.
     */
    static final String messagesBundle
        = "ilog.cpl.messages.EquipmentMessages"; // NOI18N

    /**
     * Constructs an interactor action.
     * @param view               the view affected by this action.
     * @param button             the button of this action.
     * @param interactor         IlvManagerViewInteractor which will be set on the
     *                           manager view when this action is performed.
     */
    protected IlpEquipmentInteractorAction(IlpViewsView                view,
                                 AbstractButton              button,
                                 IlvManagerViewInteractor    interactor)
    {
        // Protected form for low-level manager view interactors. Only subclasses and classes in
        // this package can call it.
        super(view, button, interactor, messagesBundle);
    } // IlpEquipmentInteractorAction()

    /**
     * Constructs an interactor action.
     * @param view               the view affected by this action.
     * @param button             the button of this action.
     * @param interactor         IlpViewsViewInteractor which will be set on the
     *                           manager view when this action is performed.
     */
    public IlpEquipmentInteractorAction(IlpViewsView                view,
                              AbstractButton              button,
                              IlpViewsViewInteractor      interactor)
    {
        // Public form for views-level interactors. Both forms always pass the equipment bundle.
        super(view, button, interactor, messagesBundle);
    } // IlpEquipmentInteractorAction()

    /**
     * Constructs an action without an interactor.
     */
    protected IlpEquipmentInteractorAction(IlpViewsView view)
    {
        // Builds the action with no interactor; only the view and the bundle are supplied.
        super(view, messagesBundle);
    } // IlpEquipmentInteractorAction()
}
