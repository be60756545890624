package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltEditLabelInteractor;

/**
 * Toolbar button attached to the Edit&nbsp;Label interactor, which lets users
 * interactively edit the value of an equipment object label. The attribute
 * to edit is set with <code>setLabelAttribute</code>.
 */
public class IlpEquipmentEditLabelButton extends IlpEquipmentInteractorButton {
	/**
	 * Creates an instance of <code>IlpEquipmentEditLabelButton</code> adapted to
	 * the specified view.
	 * 
	 * @param view
	 *            the view
	 */
	public IlpEquipmentEditLabelButton(IlpViewsView view) {
		// Unlike the other buttons, the interactor is passed straight to the superclass
		// constructor.
		super(view, new IltEditLabelInteractor());
		setName("EditLabel"); //$NON-NLS-1$
	}

	/**
	 * Sets the name of an attribute as the one which will be edited by the
	 * interactor.
	 * 
	 * @param attributeName
	 *            the name of the attribute to edit
	 */
	public void setLabelAttribute(String attributeName) {
		((IltEditLabelInteractor) getIlvInteractor())
				.setLabelAttributeName(attributeName);
	}

	/**
	 * Retrieves the name of the labeled attribute to edit.
	 * 
	 * @return the name of the edited attribute
	 */
	public String getLabelAttribute() {
		// The label attribute lives only on the interactor. The cast holds because the constructor
		// installs an IltEditLabelInteractor.
		return ((IltEditLabelInteractor) getIlvInteractor())
				.getLabelAttributeName();
	}
}
