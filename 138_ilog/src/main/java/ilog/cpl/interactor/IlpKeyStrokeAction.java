package ilog.cpl.interactor;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * A Bean that specifies how an Action object is invoked by a key stroke.
 * <p>
 * It associates an action with a key stroke.
 * 
 */
public class IlpKeyStrokeAction extends IlpInteractorAction {
	/**
	 * Stays null after the no-argument constructor until setKeyStroke is called.
	 */
	private KeyStroke keyStroke;

	/**
	 * Constructs an empty Bean.
	 * <p>
	 * Use {@link #setKeyStroke} and {@link #setAction} to set the key stroke
	 * associated with an action.
	 * 
	 * @see #setKeyStroke
	 * @see #setAction
	 */
	public IlpKeyStrokeAction() {
	}

	/**
	 * Constructs an key stroke action Bean.
	 * 
	 * @param keyStroke
	 *            The specified key stroke.
	 * @param action
	 *            The specified action associated with the key stroke.
	 * @see #setKeyStroke
	 * @see #setAction
	 */
	public IlpKeyStrokeAction(KeyStroke keyStroke, Action action) {
		super(action);
		this.keyStroke = keyStroke;
	}

	/**
	 * Sets the key stroke associated with the action.
	 * 
	 * @param keyStroke
	 *            the specified action key stroke.
	 * @see #getKeyStroke
	 */
	public void setKeyStroke(KeyStroke keyStroke) {
		this.keyStroke = keyStroke;
	}

	/**
	 * Returns the key stroke associated with the action.
	 * 
	 * @return The key stroke associated with the action.
	 * @see #setKeyStroke
	 */
	public KeyStroke getKeyStroke() {
		return keyStroke;
	}

	/**
	 * Marks this action as triggered by a key stroke and never by a gesture.
	 */
	@Override
	boolean isGestureAction() {
		return false;
	}

	@Override
	boolean isKeyStrokeAction() {
		return true;
	}

}
