package ilog.tgo.model;

import ilog.tgo.model.internal.IltChildrenModelEventMulticaster;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The default implementation of the IltChildrenModel interface.
 * This object can be fed with the list of its detail view object (children) 
 * from either a supplied array of children, or an enumeration.
 * The model also contains a list of the outside links of the detail view,
 * that is links that are connected to a contained object and whose other end
 * is outside of the contained object.
 * <p>
 * The model also notifies listeners when one of the following events occurs:
 * <UL>
 *      <LI> A child is added to the detail view of a {@link ilog.tgo.model.IltObject}
 *      <LI> A child is removed
 *      <LI> All children are removed
 *      <LI> The relation of a child has changed
 * </UL>
 * Notice that when objects are added with one of the constructors,
 * these events are not emitted.
 **/
public class IltDefaultChildrenModel implements IltChildrenModel, Cloneable {
	
	/**
	 * Children are unique, because every add checks contains first. childRelations lines up with
	 * children by index but may be shorter; a missing entry at the end means no relation. Outside
	 * links are also kept unique.
	 */
	private Vector children;
	private Vector childRelations;
	private Vector outsideLinks;
	/**
	 * Null while no listener is registered. Otherwise it is a chain built by the multicaster.
	 */
	private IltChildrenModelListener childrenModelListener;

	/**
	 * See {@link ilog.tgo.model.IltChildrenModel#getChildCount IltChildrenModel#getChildCount()}
	 */
	public int getChildCount(){
		return children.size();
	}
	
	/**
	 * See {@link ilog.tgo.model.IltChildrenModel#getChild IltChildrenModel#getChild()}
	 */
	public IltStateHolder getChild(int index){
		return (IltStateHolder) children.elementAt(index);
	}

	/**
	 * See {@link ilog.tgo.model.IltChildrenModel#getChildRelation IltChildrenModel#getChildRelation()}
	 */
	public Object getChildRelation(int index){
		// The relations vector may be shorter than the children, so an index past its end gives
		// null instead of throwing. A negative index still throws.
		if (getChildCount() != 0 &&
		    childRelations.size() != 0 &&
		    index < childRelations.size()) {
		    return childRelations.elementAt(index);
		}
		return null;
	}

	/**
	 * See {@link ilog.tgo.model.IltChildrenModel#getIndexOfChild IltChildrenModel#getIndexOfChild()}
	 */
	public int getIndexOfChild(IltStateHolder object){
		return children.indexOf(object);
	}

	/**
	 * Returns the enumeration of the children
	 *
	 * @return an enumeration of the vector
	 */
	public Enumeration getChildren(){
		return children.elements();
	}

	/**
	 * See {@link ilog.tgo.model.IltChildrenModel#getOutsideLinks IltChildrenModel#getOutsideLinks()}
	 */
	public Enumeration getOutsideLinks(){
		return outsideLinks.elements();
	}

	/**
	 * See {@link ilog.tgo.model.IltChildrenModel#addChildrenModelListener IltChildrenModel#addChildrenModelListener()}
	 */
	public void addChildrenModelListener(IltChildrenModelListener listener) {
	    childrenModelListener = 
		     IltChildrenModelEventMulticaster.add(childrenModelListener, listener);
	}

	/**
	 * See {@link ilog.tgo.model.IltChildrenModel#removeChildrenModelListener IltChildrenModel#removeChildrenModelListener()}
	 */
	public void removeChildrenModelListener(IltChildrenModelListener listener) {
	    childrenModelListener =
		     IltChildrenModelEventMulticaster.remove(childrenModelListener, listener);
	}	
	
	/**
	 * Tells the listeners that the children model has changed.
	 * @param e The change event.
	 * @exception RuntimeException Any exception thrown by a listener.
	 */
	public void fireChildrenModelChanged(IltChildrenModelEvent e) {
        // Listeners are called synchronously, after the model has already changed. An exception
        // from a listener reaches the caller with the change kept.
        if (childrenModelListener != null) {
       	    switch(e.getID()){
       		case IltChildrenModelEvent.CHILD_ADDED:
       		    childrenModelListener.childAdded(e);
               	break;
            case IltChildrenModelEvent.CHILD_REMOVED:
                childrenModelListener.childRemoved(e);
		        break;
		    case IltChildrenModelEvent.CHILD_RELATION_CHANGED:
		        childrenModelListener.childRelationChanged(e);
		        break;
		    case IltChildrenModelEvent.ALL_CHILDREN_CHANGED:
		        childrenModelListener.allChildrenChanged(e);
		        break;
		    default:
		        break;
       		}
        }
	}

	/**
	 * Adds an object to this children model only if this object has not been
	 * added yet. Notifies all the listeners of
	 * the children model that the new child was added.
	 * 
	 * @param newChild The object to add to the children model.
	 */
	public void addChild(IltStateHolder newChild){
	     // A duplicate is ignored silently and no event is fired. The indexed variants throw Error
	     // instead. The relations vector is not extended.
	     if (!children.contains(newChild)) {
             int index = children.size();
		     children.addElement(newChild);
		     fireChildrenModelChanged(new IltChildrenModelEvent(this, 
		                                                        IltChildrenModelEvent.CHILD_ADDED,
		                                                        index,
		                                                        newChild));	
		 }
	}

	/**
	 * Adds an object to the children model only if this object has not been
	 * added yet. Notifies all the listeners of
	 * the children model that the new child was added.
	 * 
	 * @param newChild The object to add to the children model.
	 * @param relation The relation of the new child to this model.
	 */
	public void addChild(IltStateHolder newChild, Object relation){
	     if (!children.contains(newChild)) {
             int index = children.size();
		     children.addElement(newChild);
		     if (relation != null) {
		     	// Pads the relations with nulls up to the child count before setting. Example: 3
		     	// children and 1 relation grow the relations to 4 entries, with entries 1 and 2
		     	// null.
		     	childRelations.setSize(children.size());
	         	childRelations.setElementAt(relation, index);
	         }	
		     fireChildrenModelChanged(new IltChildrenModelEvent(this, 
		                                                        IltChildrenModelEvent.CHILD_ADDED,
		                                                        index,
		                                                        newChild));	
		                                                        
		 }
	}
	
	/**
	 * Adds the object at the index position of the children model.
	 * Notifies all the listeners of
	 * the children model that the new child was added.
	 *
	 * @param index The index position of the object in this children model.
	 * @param newChild The new child to be added to the children model. 
	 * @exception Error If the object is already in the children model.
	 */
	public void addChild(IltStateHolder newChild, int index) {
	     if (!children.contains(newChild)) {
		     // An index greater than the child count throws ArrayIndexOutOfBoundsException before
		     // anything changes.
		     children.insertElementAt(newChild, index);
		     // Relations are shifted only when they reach past index. Otherwise the new child
		     // falls in the implicit-null tail, which keeps later relations lined up with their
		     // children.
		     if(childRelations.size()>index){
		     	childRelations.insertElementAt(null, index);
		     }	
		     fireChildrenModelChanged(new IltChildrenModelEvent(this, 
		                                                        IltChildrenModelEvent.CHILD_ADDED,
		                                                        index,
		                                                        newChild));	
		 }
		 else{
		 	// A duplicate is reported with an Error rather than an Exception.
		 	throw new Error("IltDefaultChildrenModel already contains " + newChild);
		 }
	}
	
	/**
	 * Adds the object at the index position of the children model.
	 * Notifies all the listeners of
	 * the children model that the new child was added.
	 *
	 * @param index The index position of the object in this children model.
	 * @param newChild The new child to be added to the children model. 
	 * @param relation The relation of the added object to this object.
	 * @exception Error If the object is already in the children model.
	 */
	public void addChild(IltStateHolder newChild, int index, Object relation) {
	     if (!children.contains(newChild)) {
		     children.insertElementAt(newChild, index);
		     if(childRelations.size()>index){
		     	childRelations.insertElementAt(relation, index);
		     }	
			 else if(relation!= null){
		     	// Pads with nulls up to index. Example: 2 relations and an index of 5 give 6
		     	// entries, with entries 2 to 4 null.
		     	childRelations.setSize(index+1);
		     	childRelations.setElementAt(relation, index);
		     }
		     fireChildrenModelChanged(new IltChildrenModelEvent(this, 
		                                                        IltChildrenModelEvent.CHILD_ADDED,
		                                                        index,
		                                                        newChild));	

		 }
		 else{
		 	throw new Error("IltDefaultChildrenModel already contains " + newChild);
		 }
	}

	/**
	 * Removes an object from this children model. Notifies all the listeners of
	 * the children model that the child was removed.
	 * @param oldChild The object to be removed from the children model.
	 */
	public void removeChild(IltStateHolder oldChild) {
        int index = children.indexOf(oldChild);
	    if (index >= 0) {
            children.removeElementAt(index);
            // A relation is removed only if one is stored at index, which keeps later relations
            // lined up.
            if(index < childRelations.size()){
            	childRelations.removeElementAt(index);
            }
            fireChildrenModelChanged(new IltChildrenModelEvent(this, 
                                                               IltChildrenModelEvent.CHILD_REMOVED,
		                                                       index,
		                                                       oldChild));	
        }
	}
	
	/**
	 * Removes all children from the children model.
	 */
	public void removeAllChildren() {
	      // Outside links are kept. One ALL_CHILDREN_CHANGED event is fired, even if the model was
	      // already empty.
	      children.setSize(0);
          childRelations.setSize(0);
	      fireChildrenModelChanged(new IltChildrenModelEvent(this, 
		                                                     IltChildrenModelEvent.ALL_CHILDREN_CHANGED));
	}

    /**
     * Sets the relation of a child to this model.
     * @param child The child this relation applies to.
     * @param relation The relation of the added object to this object.
     */
	public void setChildRelation(IltStateHolder child, Object relation) {
        int index = children.indexOf(child);
        if (index == -1) {
        	// Only children already in the model can take a relation.
        	throw new RuntimeException("Cannot set a child relation on an object that is not in the model");
        }
        // Pads with nulls so a child in the implicit-null tail gets a slot. The old relation
        // reported is then null.
        if (index >= childRelations.size()) {
        	childRelations.setSize(index+1);
        }
    	Object oldRelation = childRelations.elementAt(index);
    	childRelations.setElementAt(relation, index);
        fireChildrenModelChanged(new IltChildrenModelEvent(this, 
                                                           IltChildrenModelEvent.CHILD_RELATION_CHANGED,
                                                           index,
                                                           child,
                                                           oldRelation,
                                                           relation));	
	}
	
	/**
	 * Constructs a children model with the elements of the objectEnum as children.
	 *
	 * @param objectEnum enumeration of the children
	 */
	public IltDefaultChildrenModel(Enumeration objectEnum){
		children = new Vector();
		childRelations = new Vector();
		outsideLinks = new Vector();
		
		// The constructors fire no events and set no relations. Duplicates are dropped, and first
		// occurrences keep their order.
		while(objectEnum.hasMoreElements()){
			IltStateHolder obj = (IltStateHolder)objectEnum.nextElement();
			if(!children.contains(obj)){
				children.addElement(obj);
			}
		}
	}

	/**
	 * Constructs an children model from an array of objects.
	 * <br><b> WARNING</b> This constructor does not call any method that can 
	 * be overloaded.
	 * @param objectArray The array that contains the children model.
	 */
	public IltDefaultChildrenModel(IltStateHolder[] objectArray){
		this.children = new Vector();
		this.childRelations = new Vector();
		this.outsideLinks = new Vector();
		
		for(int i=0; i < objectArray.length; i++){
			if(!this.children.contains(objectArray[i])){
				this.children.addElement(objectArray[i]);
			}
		}
	}

	/**
	 * Constructs a children model containing the elements of the objectEnum and linkEnum as children
	 * and outside links.
	 *
	 * @param objectEnum An enumeration containing the objects that form the detail view of a
	 * {@link ilog.tgo.model.IltObject}.
	 * @param linkEnum An enumeration containing the links that connects objects in the detail view
	 * to other objects not in it.
	 * 
	 */
	public IltDefaultChildrenModel(Enumeration objectEnum, Enumeration linkEnum){
		this(objectEnum);
        
		while(linkEnum.hasMoreElements()){
			// Each element must be an IltAbstractLink, or a ClassCastException is thrown partway
			// through construction.
			IltAbstractLink link = (IltAbstractLink)linkEnum.nextElement();
			if(!outsideLinks.contains(link)){
				outsideLinks.addElement(link);
			}
		}
	}

	/**
	 * Constructs an children model from an array of objects and an array of outside links.
	 * <br><b> WARNING</b> This constructor does not call any method that can 
	 * be overloaded.
	 *
	 * @param objectArray The array that contains the objects of the detail view of a
	 * {@link ilog.tgo.model.IltObject}.
	 * @param linkArray The array that contains the links that connect the objects in the detail view
	 * to other objects not in it.
	 */
	public IltDefaultChildrenModel(IltStateHolder[] objectArray,
			                       IltAbstractLink[] linkArray){
		this(objectArray);
			
		for(int j=0; j<linkArray.length; j++){
			if(!this.outsideLinks.contains(linkArray[j])){
				this.outsideLinks.addElement(linkArray[j]);
			}
		}
	}

	/**
	 * Constructs an empty children model.
	 */
	public IltDefaultChildrenModel(){
		children = new Vector();
		childRelations = new Vector();
		outsideLinks = new Vector();
	}
	
	/**
	 * Clones this children model. The vectors are copied, the objects
	 * they reference are shared.
	 */
	public Object clone(){
		// The vectors are copied but their elements are shared. The clone starts with the same
		// listener reference as this model.
		try {
			IltDefaultChildrenModel cloned = (IltDefaultChildrenModel)super.clone(); 
			cloned.children = (Vector)children.clone();
			cloned.childRelations = (Vector)childRelations.clone();
			cloned.outsideLinks = (Vector)outsideLinks.clone();
			return cloned;
		}catch(CloneNotSupportedException cnse){
			// Cannot happen, because this class implements Cloneable.
			throw new InternalError();
		}
	}	

}
