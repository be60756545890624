package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltEditLinkPortInteractor;

import javax.swing.AbstractButton;

/**
 * <code>IlpEquipmentEditLinkPortAction</code> is a toolbar Action that brings
 * up the Edit&nbsp;Link&nbsp;Port interactor.
 */
public class IlpEquipmentEditLinkPortAction extends IlpEquipmentInteractorAction {
	/**
	 * Creates an instance of this class.
	 * 
	 * @param graphView
	 *            the view containing the graphic elements to be created
	 * @param button
	 *            the button associated with this action
	 */
	public IlpEquipmentEditLinkPortAction(IlpViewsView graphView,
			AbstractButton button) {
		super(graphView, button, new IltEditLinkPortInteractor());
		// Object-interactor use is switched off on the new interactor before the action is used.
		getIlpInteractor()
				.setUsingObjectInteractor(false);
	}
}
