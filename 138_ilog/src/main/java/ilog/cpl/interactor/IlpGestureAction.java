package ilog.cpl.interactor;

import ilog.cpl.interactor.internal.IlpEventUtil;

import javax.swing.Action;

/**
 * This class defines an object that combines a gesture, a set of keyboard
 * modifers and an {@link Action}. It is used to associate an action with a
 * gesture and some keyboard modifiers.
 *
 * @see IlpGesture
 * @see IlpInteractor#getGestureAction
 * @see IlpInteractor#getGestureAction(IlpGesture, int)
 * @see IlpInteractor#setGestureAction(IlpGesture, Action)
 * @see IlpInteractor#setGestureAction(IlpGesture, int, Action)
 */
public class IlpGestureAction extends IlpInteractorAction {
    private IlpGesture gesture;
    private int modifiers;
    /**
     * Derived from modifiers; it is kept in step only by setModifiers, never set on its own.
     */
    private int modifiersEx;

    /**
     * Creates a new, empty gesture action.
     * You can set gesture associated with this action using {@link #setGesture(IlpGesture)} method.
     * The keyboard modifiers are
     * set with the {@link #setModifiers(int)} method. At creation time, the
     * modifiers are 0.
     *
     * @see #setGesture(IlpGesture)
     * @see #setModifiers(int)
     */
    public IlpGestureAction() {
        // Gesture stays null and both modifier fields stay 0; modifiersEx is not computed through
        // the conversion here.
        super();
    }

    /**
     * Creates a new IlpGestureAction for the specified gesture and
     * modifiers.
     *
     * @param gesture a gesture
     * @param modifiers keyboard modifiers
     * @param action the action associate with this gesture
     *
     * @see #setGesture(IlpGesture)
     * @see #setModifiers(int)
     * @see #setAction(Action)
     */
    public IlpGestureAction(IlpGesture gesture, int modifiers, Action action) {
        super(action);
        setGesture(gesture);
        // Goes through setModifiers so modifiersEx is computed, rather than assigning the field
        // directly.
        setModifiers(modifiers);
    }

    /**
     * Sets the gesture of this gesture action.
     *
     * @param gesture a gesture
     */
    public void setGesture(IlpGesture gesture) {
        this.gesture = gesture;
    }

    /**
     * Returns the gesture of this gesture action. At creation time, the
     * gesture is null.
     *
     * @return the gesture of this gesture action
     */
    public IlpGesture getGesture() {
        return gesture;
    }

    /**
     * Sets the keyboard modifiers for this action. The default value is 0.
     * <br/><br/>
     * The value set on this action also updates an inner value {@code modifiersEx}
     * converted from the given modifiers.
     * <br/><br/>
     * This inner value can be retrieved through
     * {@link #getModifiersEx()}.
     *
     * @param modifiers  the keyboard modifiers for this action
     */
    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
        // Recomputed on every set, so getModifiers and getModifiersEx always describe the same
        // value.
        modifiersEx = IlpEventUtil.convertModifiers(this.modifiers);
    }

    /**
     * Returns the modifiers for this action, as they were set.
     * <br/>
     * To get the converted modifiers, prefer a call
     * to {@link #getModifiersEx()}.
     *
     * @see #setModifiers
     * @see #getModifiersEx
     */
    public int getModifiers() {
        return modifiers;
    }

    /**
     * Returns the extended modifiers for this action, converted from the
     * modifiers given to {@link #setModifiers(int)}.
     *
     * @see #getModifiers
     */
    public int getModifiersEx() {
        return modifiersEx;
    }

    /**
     * A gesture action is never a key stroke action; the two flags are exclusive.
     */
    @Override
    boolean isGestureAction() {
        return true;
    }

    @Override
    boolean isKeyStrokeAction() {
        return false;
    }
}
