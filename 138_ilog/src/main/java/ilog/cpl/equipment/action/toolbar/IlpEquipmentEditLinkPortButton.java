package ilog.cpl.equipment.action.toolbar;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.tgo.interactor.IltEditLinkPortInteractor;

import java.awt.Color;

/**
 * <code>IlpEquipmentEditLinkPortButton</code> is a toolbar button attached to
 * the Edit&nbsp;Link&nbsp;Port interactor. It handles the specified mode,
 * active color, and inactive color.
 */
public class IlpEquipmentEditLinkPortButton extends
		IlpEquipmentInteractorButton {
	/**
	 * Creates an instance of <code>IlpEquipmentEditLinkPortButton</code> adapted
	 * to the specified view.
	 * 
	 * @param graphView
	 *            the view
	 */
	public IlpEquipmentEditLinkPortButton(IlpViewsView graphView) {
		super();
		// The action creates the IltEditLinkPortInteractor that all getters and setters below cast
		// to.
		setAction(new IlpEquipmentEditLinkPortAction(graphView, this));
		// setAction copies the action's name into the button text. Clearing it afterwards leaves
		// the button with no text.
		setText(null);
		setName("EditLinkPort"); //$NON-NLS-1$
	}

	/**
	 * Sets this interactor's mode.
	 * 
	 * @param mode
	 *            this interactor's mode.
	 * @see #getMode
	 */
	public void setMode(int mode) {
		((IltEditLinkPortInteractor) getIlvInteractor()).setMode(mode);
	}

	/**
	 * Retrieves the mode used by this interactor.
	 * 
	 * @return the mode used by this interactor.
	 * @see #setMode
	 */
	public int getMode() {
		// Mode and colors are stored only on the interactor, not on the button. Each call
		// therefore reads or writes the interactor installed by the constructor's action.
		return ((IltEditLinkPortInteractor) getIlvInteractor()).getMode();
	}

	/**
	 * Retrieves the color used to paint sensitive or active elements.
	 * 
	 * @return the color used to paint sensitive or active elements.
	 * @see #setActiveColor
	 */
	public Color getActiveColor() {
		// A color set through setActiveColor is read back here from the same interactor.
		return ((IltEditLinkPortInteractor) getIlvInteractor()).getActiveColor();
	}

	/**
	 * Sets the color used to paint sensitive or active elements.
	 * 
	 * @param color
	 *            the new color of sensitive or active elements.
	 * @see #getActiveColor
	 */
	public void setActiveColor(Color color) {
		((IltEditLinkPortInteractor) getIlvInteractor())
				.setActiveColor(color);
	}

	/**
	 * Retrieves the color used to paint non-sensitive or inactive elements.
	 * 
	 * @return the color used to paint non-sensitive or inactive elements.
	 * @see #setInactiveColor
	 */
	public Color getInactiveColor() {
		// A color set through setInactiveColor is read back here from the same interactor.
		return ((IltEditLinkPortInteractor) getIlvInteractor())
				.getInactiveColor();
	}

	/**
	 * Sets the color used to paint non-sensitive or inactive elements.
	 * 
	 * @param color
	 *            the new color of non-sensitive or inactive elements.
	 * @see #getInactiveColor
	 */
	public void setInactiveColor(Color color) {
		((IltEditLinkPortInteractor) getIlvInteractor())
				.setInactiveColor(color);
	}
}
