package ilog.cpl.graphic.views.action;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.interactor.IlpViewActionEvent;
import ilog.cpl.interactor.IlpViewInteractionContext;

/**
 * Event sent when a node object is created.
 */
public class IlpCreateNodeActionEvent extends IlpViewActionEvent {

    /**
     * Null until setTargetPosition is called. Null also stands for "no position known", so readers
     * must check it.
     */
    private IlpPosition targetPosition;

    /**
     * Constructor.
     * 
     * @param context
     *            the view interaction context associated to this event
     * @param id
     *            the id of the event
     */
    public IlpCreateNodeActionEvent(IlpViewInteractionContext context,
                                    int id) {
        super(context, id);
    }

    /**
     * Returns the target position for this object. This is where the user put
     * the object in GUI mode.
     * <p>
     * This can be <code>null</code> if no position is available, which can
     * means that the user put the object outside the view area, or in
     * programmatic mode.
     * 
     * @return the target position for the object.
     */
    public IlpPosition getTargetPosition() {
        return targetPosition;
    }

    /**
     * Sets the target position for this object.
     * 
     * @param targetPosition
     *            the target position or <code>null</code>.
     */
    public void setTargetPosition(IlpPosition targetPosition) {
        // Stored by reference with no copy. Null is accepted and keeps the "no position" meaning.
        this.targetPosition = targetPosition;
    }

}
