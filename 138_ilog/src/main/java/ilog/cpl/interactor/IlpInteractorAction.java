package ilog.cpl.interactor;

import javax.swing.Action;

/**
 * This class is the base class for a class defining a
 * {@linkplain IlpGestureAction gesture action } or a
 * {@linkplain IlpKeyStrokeAction key stroke action}.
 */
public abstract class IlpInteractorAction {
    private Action action;

    // Whether this action is bound to a gesture.
    abstract boolean isGestureAction();
    // Whether this action is bound to a key stroke.
    abstract boolean isKeyStrokeAction();


    /**
     * Leaves the action null until setAction is called.
     */
    protected IlpInteractorAction() {
    }

    /**
     * Creates a new interactor action for the specified action.
     *
     * @param action the action
     *
     * @see #setAction(Action)
     */
    protected IlpInteractorAction(Action action) {
        this.action = action;
    }

    /**
     * Sets the action.
     *
     * @param action an action
     */
    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * Returns the action for this action. At creation time, the
     * action is null.
     *
     * @return the action
     */
    public Action getAction() {
        return action;
    }
}
