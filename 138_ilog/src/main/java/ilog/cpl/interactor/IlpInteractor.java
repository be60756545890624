package ilog.cpl.interactor;

import java.awt.AWTEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Root interface for all interactors with the
 * CPL library.
 * <br/><br/>
 * Interactors process any AWT event
 * and fire an action according to the processed event.
 * All interactors
 * use the notions of
 * {@link IlpGesture gestures} and
 * {@link KeyStroke keystrokes} to connect events with actions:
 * <ul>
 * <li>
 * Gestures combined with {@code InputEvent} modifiers
 * describe mouse events.
 * </li>
 * <li>
 * Keystrokes describe key events and are associated with actions
 * through {@link #setKeyStrokeAction(KeyStroke, Action)}.
 * </li>
 * </ul>
 * For a gesture and some modifiers, an interactor finds
 * the corresponding {@link Action} and performs
 * Action.actionPerformed(ActionEvent e).
 *
 * <br/><br/>
 * The Action associated with a gesture or a keystroke are sometime called
 * the active Action.
 */
public interface IlpInteractor {

    /**
     * Answer the PopupMenuFactory related to this interactor.
     *
     * @return the PopupMenuFactory or {@code null} if there is no PopupMenuFactory.
     */
    public IlpPopupMenuFactory getPopupMenuFactory();

    /**
     * Associate a PopupMenuFactory with this interactor.
     *
     * @param factory a PopupMenuFactory
     */
    public void setPopupMenuFactory(IlpPopupMenuFactory factory);


    /**
     * Returns an Action defined for
     * a gesture, or {@code null} if this gesture is not defined.
     * This method doesn't consider the modifiers of the gesture.
     *
     * @param g a gesture
     * @return an Action defined for the specified gesture
     *
     * @see #setGestureAction(IlpGesture, Action)
     * @see #getGestureAction(IlpGesture, int)
     */
    Action getGestureAction(IlpGesture g);

    /**
     * Registers or modifies an Action defined for a gesture.
     * This method doesn't consider the modifiers of the gesture.
     *
     * @param g a gesture
     * @param action a new action
     *
     * @see #getGestureAction(IlpGesture)
     * @see #setGestureAction(IlpGesture, int, Action)
     */
    void setGestureAction(IlpGesture g, Action action);

    /**
     * Contrary to the {@link #getGestureAction(IlpGesture)}
     * method, this method considers the
     * modifiers for a gesture.
     * It returns an Action associated to a gesture and some modifiers.
     *
     * @param g a gesture
     * @param modifiers keyboard modifiers
     * @return an Action defined for the gesture and the modifiers
     *
     * @see #getGestureAction(IlpGesture)
     */
    Action getGestureAction(IlpGesture g, int modifiers);

    /**
     * Registers or modifies an Action defined in this interactor for a gesture
     * and some modifiers.
     *
     * @param g a gesture
     * @param modifiers keyboard modifiers
     * @param action a new action
     *
     * @see #getGestureAction
     * @see #setGestureAction(IlpGesture, Action)
     */
    void setGestureAction(IlpGesture g, int modifiers, Action action);

    /**
     * Returns the mouse button required for the tracking of this gesture,
     * as defined in {@code MouseEvent}.
     *
     * @param g a gesture
     * @return a value related to the gesture.
     */
    int getGestureButton(IlpGesture g);

    /**
     * Returns the keyboard modifiers selected for this gesture.
     *
     * @param g a gesture
     * @return the modifiers related to the gesture.
     * @see #setGestureAction(IlpGesture, int, Action)
     * @see #getGestureAction(IlpGesture)
     * @see #getGestureAction(IlpGesture, int)
     * @see IlpInteractor#getGestureButton(IlpGesture)
     */
    int getGestureModifiers(IlpGesture g);


    /**
     * Returns an action registered by this interactor for a key stroke.
     * @param keyStroke A key stroke.
     * @return An action or {@code null} if there is no action registered for the
     * specified key.
     *
     * @see #setKeyStrokeAction
     */
    Action getKeyStrokeAction(KeyStroke keyStroke);

    /**
     * Registers or modifies an Action defined in this interactor for a key stroke.
     * @param k a key stroke that identifies a key.
     * @param action a new action
     *
     * @see #getKeyStrokeAction
     */
    void setKeyStrokeAction(KeyStroke k, Action action);

    /**
     * Process an AWT event.
     * Since the same instance of the {@code IlpInteractor}
     * can interact with several objects at the same time, {@code IlpInteractor}
     * uses an interaction context that a subclass can use to perform
     * its role.
     *
     * @param context Interaction context (the event may be related to any
     * of the objects in this context).
     * @param awtEvent an {@code AWTEvent} received
     * @return {@code true} if the AWTEvent has been recognized and processed.
     */
    boolean processEvent(IlpInteractionContext context, AWTEvent awtEvent);
}
