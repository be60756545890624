package ilog.cpl.graphic.views.action;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.interactor.IlpObjectActionEvent;
import ilog.cpl.interactor.IlpObjectInteractionContext;

/**
 * Event sent when an object has to be move.
 * <p>
 * This event is usually produced by the <code>IlpViewController</code> as
 * a result of a drag'n drop, with the to position of the object.
 * <p>
 * This event is also suitable if the graphic object needs to be moved
 * programmatically.
 * 
 * @see ilog.cpl.interactor.view.IlpViewController
 */
public class IlpMoveObjectActionEvent extends IlpObjectActionEvent {

    /** Target position. MOVE. */
    private IlpPosition targetPosition;

    /**
     * Constructor.
     * 
     * @param context
     *            the view interaction context associated to this event
     * @param id
     *            the id of the event
     */
    public IlpMoveObjectActionEvent(IlpObjectInteractionContext context,
                                    int id) {
        // The target position stays null until setTargetPosition is called, so a handler reading
        // it before then gets null.
        super(context, id);
    }

    /**
     * Returns the new position for the object.
     * 
     * @return the new position for the object.
     */
    public IlpPosition getTargetPosition() {
        // Returns the same object that was set, not a copy.
        return targetPosition;
    }

    /**
     * Sets the new position for this object.
     * 
     * @param targetPosition
     *            the new position for this object. It cannot be
     *            <code>null</code> as it does not make sense with this event.
     */
    public void setTargetPosition(IlpPosition targetPosition) {
        // Stored by reference as given. The value is not checked here.
        this.targetPosition = targetPosition;
    }

}
