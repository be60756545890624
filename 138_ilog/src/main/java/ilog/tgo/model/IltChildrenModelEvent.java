package ilog.tgo.model;

import java.util.EventObject;

/**
 * Description of an event in an IltChildrenModel.  
 * The description includes what happened (the ID), 
 * which children model, which child was changed, and its index in the children
 * model. The event IDs are:
 * 
 * <UL>
 * 		<LI> {@link #CHILD_ADDED CHILD_ADDED} indicates a new child has been added to the model.
 * 		<LI> {@link #CHILD_REMOVED CHILD_REMOVED} indicates a child has been removed from the model.
 * 		<LI> {@link #CHILD_RELATION_CHANGED CHILD_RELATION_CHANGED} indicates the relation of a child has changed.
 * 		<LI> {@link #ALL_CHILDREN_CHANGED ALL_CHILDREN_CHANGED} indicates all children of the model have been removed
 * 				e.g. the list of children is now empty.
 * </UL>
 * @see IltDefaultChildrenModel
 **/
public class IltChildrenModelEvent extends EventObject {

    /**
     * Identifies a child added event.
     * @see #getID
     */    
    public static final int CHILD_ADDED = 1;
    
    /**
     * Identifies a child removed event.
     * @see #getID
     */  
    public static final int CHILD_REMOVED = 2;
    
    /**
     * Identifies the event that a child relation has changed.
     * @see #getID
     */  
    public static final int CHILD_RELATION_CHANGED = 3;
    
    /**
     * Identifies the event that the list of all children has changed.
     * @see #getID
     */  
    public static final int ALL_CHILDREN_CHANGED = 4;
    
    /**
     * Expected to be one of the four ID constants. It is not checked, and fireChildrenModelChanged
     * ignores any other value.
     */
    private int eventId;
    /**
     * -1 when the event refers to no single child, as with the two-argument constructor.
     */
    private int childIndex;
    
    private IltStateHolder childObject;

    /**
     * Both relations are null unless the event was built with the six-argument constructor, which
     * is used for relation changes.
     */
    private Object oldChildRelation;
    private Object newChildRelation;
    
    /**
     * Kept as well as the event source so callers get it already typed as a children model.
     */
    private IltChildrenModel childrenModel;

    /**
     * Constructor
     * @param childrenModel The children model which was changed.
     * @param id The identification of the event to be constructed.
     * @param childIndex The index of this child in the children model.
     * @param childObject The object which was changed.
     */
    public IltChildrenModelEvent(IltChildrenModel childrenModel,
		                         int id, 
		                         int childIndex,
		                         IltStateHolder childObject) {
		// The relations are left null.
		this(childrenModel, id, childIndex, childObject, null, null);
	}

    /**
     * Constructor
     * @param childrenModel The children model which was changed.
     * @param eventId The identification of the event to be constructed.
     * @param childIndex The index of this child in the children model.
     * @param childObject The object which was changed.
     * @param oldChildRelation The old relation of this object.
     * @param newChildRelation The new relation of this object.
     */
    public IltChildrenModelEvent(IltChildrenModel childrenModel,
                                 int eventId, 
                                 int childIndex,
                                 IltStateHolder childObject,
                                 Object oldChildRelation,
                                 Object newChildRelation) {
        // EventObject rejects a null source with IllegalArgumentException, so childrenModel must
        // not be null.
        super(childrenModel);
        this.childrenModel = childrenModel;
        this.eventId = eventId;
        this.childIndex = childIndex;
        this.childObject = childObject;
        
        this.oldChildRelation = oldChildRelation;
        this.newChildRelation = newChildRelation;
    }

    /**
     * Alternate constructor.
     * This constructor is used for the case where an event does not refer to
     * a specific child, for example when all the children of a
     * children model are removed.
     * @param childrenModel The children model which was changed.
     * @param eventId The identification of the event to be constructed.
     */
    public IltChildrenModelEvent(IltChildrenModel childrenModel,
		                         int eventId) {
		// An index of -1 and a null child mark an event that concerns the whole model.
		this(childrenModel, eventId, -1, null, null, null);
	}

    /**
     * childrenModel property accessor.
     * @return The children model that this event refers to.
     */
    public IltChildrenModel getChildrenModel(){
        return childrenModel;
    }

	/**
	 * The eventID property accessor
	 * @return The event ID
	 * @see #CHILD_ADDED                              
	 * @see #CHILD_REMOVED
	 * @see #CHILD_RELATION_CHANGED
	 * @see #ALL_CHILDREN_CHANGED
	 */
    public int getID(){
		return eventId;
	}
	
	/**
	 * The childIndex property accessor
	 * @return The index of the child being referenced
	 */
	public int getChildIndex(){
		return childIndex;
	}
	
	/**
	 * The childObject property accessor
	 * @return The object corresponding to the referenced child 
	 */
	public IltStateHolder getChildObject(){
		return childObject;
	}

    /**
     * oldChildRelation property accessor
     * @return The previous relation of the child
     */
    public Object getOldChildRelation(){
        return oldChildRelation;
    }

    /**
     * newChildRelation property accessor
     * @return The current relation of the child
     */
    public Object getNewChildRelation(){
     return newChildRelation;
    }
    
    
}
