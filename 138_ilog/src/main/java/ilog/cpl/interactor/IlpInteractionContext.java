package ilog.cpl.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;

/**
 * Interface defining the interaction context to be used by
 * {@link ilog.cpl.interactor.IlpInteractor} components.
 * Since several interactors can
 * interact at the same time, an interaction context is
 * passed to the interactors.
 * This way, when various interactors are interacting at the same time,
 * the events are properly delivered to them and they have access to the
 * objects they interact with.
 *
 * @see IlpInteractor
 */
public interface IlpInteractionContext{

    /**
     * Return the view in which the interaction takes place.
     */
    IlpGraphicView getView();

    /**
     * Return the position at which the event has been triggered.
     */
    IlpPoint getPosition();

    /**
     * Sets the position in the context, if it has changed.
     * The position is in view coordinates.
     * @param p the new position, should not be {@code null}.
     */
    void setPosition(IlpPoint p);

    /**
     * Returns the <code>modifiers</code> of the event as
     * in <code>getModifiersEx()</code> of InputEvent.
     */
    public int getInitialModifiersEx();

    /**
     * Sets the <code>modifiers</code> of the event as
     * in <code>getModifiersEx()</code> of InputEvent.
     */
    public void setInitialModifiersEx(int modifiers);

    /**
     * Reset any object retrieved by this context.
     */
    void reset();
}
