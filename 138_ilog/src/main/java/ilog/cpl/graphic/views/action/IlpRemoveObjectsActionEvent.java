package ilog.cpl.graphic.views.action;

import ilog.cpl.interactor.IlpViewActionEvent;
import ilog.cpl.interactor.IlpViewInteractionContext;

import java.util.Collection;

/**
 * Event sent when objects have to be removed.
 */
public class IlpRemoveObjectsActionEvent extends IlpViewActionEvent {

    /** The collection of objects. */
    private Collection objects;

    /**
     * Constructor.
     * 
     * @param context
     *            the view interaction context associated to this event
     * @param id
     *            the id of the event
     */
    public IlpRemoveObjectsActionEvent(IlpViewInteractionContext context,
                                       int id) {
        super(context, id);
    }

    /**
     * Retrieves the collection of objects.
     * @return the collection of objects.
     */
    public Collection getObjects() {
        // Returns the collection that was set, or null if setObjects was never called.
        return objects;
    }

    /**
     * Sets the object collection.
     * @param objects the collection of objects.
     */
    public void setObjects(Collection objects) {
        // Stored by reference. Later changes to the caller's collection show up here.
        this.objects = objects;
    }

}
