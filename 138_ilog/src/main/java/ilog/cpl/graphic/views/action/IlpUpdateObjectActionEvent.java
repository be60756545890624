package ilog.cpl.graphic.views.action;

import ilog.cpl.interactor.IlpObjectActionEvent;
import ilog.cpl.interactor.IlpObjectInteractionContext;

import java.util.Map;

/**
 * Event sent when single value on an object has to be set. This is used by
 * interactor as a modification of a single value has to be performed. As a
 * graphic object and its representation can be based on several object, using
 * this event offer more flexibility.
 */
public class IlpUpdateObjectActionEvent extends IlpObjectActionEvent {

    /** The new values. */
    private Map newValues;

    /**
     * Constructor.
     * 
     * @param context
     *            the view interaction context associated to this event
     * @param id
     *            the id of the event
     */
    public IlpUpdateObjectActionEvent(IlpObjectInteractionContext context,
                                      int id) {
        super(context, id);
    }

    /**
     * Gets the new values.
     * 
     * @return A map containing the new values. The map key is the property path
     *         of the new value, and the map value is the new value, or
     *         <code>null</code> if none.
     */
    public Map getNewValues() {
        // A key may map to null to mean "no value". get() returns null for an absent key too, so
        // use containsKey to tell a cleared property from one not being updated.
        return newValues;
    }

    /**
     * Sets the new values.
     * 
     * @param newValues
     *            A map containing the new values. The map key is the property
     *            path of the new value, and the map value is the new value, or
     *            <code>null</code> if none.
     */
    public void setNewValues(Map newValues) {
        // Stored by reference, with no copy and no null check.
        this.newValues = newValues;
    }

}
