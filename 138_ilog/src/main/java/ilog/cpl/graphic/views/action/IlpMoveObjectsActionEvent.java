package ilog.cpl.graphic.views.action;

import ilog.cpl.interactor.IlpViewActionEvent;
import ilog.cpl.interactor.IlpViewInteractionContext;

import java.util.Map;

/**
 * Event sent when multiple object must be moved.
 */
public class IlpMoveObjectsActionEvent extends IlpViewActionEvent {

    /** Target positions. MOVE. */
    private Map targetPositions;

    /**
     * Constructor.
     * <p>
     * This constructor takes an interaction context as a <b>view</b> interaction
     * context (instead of a <b>graphic object</b> interaction context).
     * <p>
     * It may be used by <code>IlpViewInteractor</code> methods.
     * 
     * @param context
     *            the view interaction context associated to this event
     * @param id
     *            the id of the event
     * 
     * @see IlpObjectInteractionContext
     * @see IlpViewInteractionContext
     */
    public IlpMoveObjectsActionEvent(IlpViewInteractionContext context, int id) {
        // The target map is null until setTargetPositions is called.
        super(context, id);
    }

    /**
     * Returns the target positions for the objects. This is a map with the
     * representation object as a key, and the new position as a value.
     * 
     * @return a map with the key as the representation, and the associate value
     *         the new position.
     */
    public Map getTargetPositions() {
        // Returns the map instance that was set, not a copy, so changes made by one handler are
        // seen by every later reader of this event. The raw Map gives no type checking; readers
        // cast keys to representation objects and values to positions.
        return targetPositions;
    }

    /**
     * Sets the target positions for the objects. This is a map with the
     * representation object as a key, and the new position as a value.
     * 
     * @param targetPositions
     *            the positions of the objects. The key is the representation
     *            object for which the move will also be performed, and the value
     *            is the new position.
     */
    public void setTargetPositions(Map targetPositions) {
        // Stored by reference, with no copy and no null check.
        this.targetPositions = targetPositions;
    }

}
