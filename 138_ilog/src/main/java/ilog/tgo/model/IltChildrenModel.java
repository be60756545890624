package ilog.tgo.model;

import java.util.Enumeration;

/**
 * The data model for the children of a {@link ilog.tgo.model.IltObject} 
 * that form its detail view.
 * The model also contains a list of the outside links of the detail view,
 * that is links that are connected to a detail view object and whose other end
 * is outside of the detail view.
 * <p>
 * The model also notifies listeners when one of the following events occurs:
 * <UL>
 * 		<LI> A child is added to the detail view of this {@link ilog.tgo.model.IltObject}
 * 		<LI> A child is removed
 * 		<LI> All children are removed
 * 		<LI> The relation of a child has changed
 * </UL>
 * 
 * @see #addChildrenModelListener
 * @see #removeChildrenModelListener
 * @see IltDefaultChildrenModel
 * @see IltContainer
 * @see IltOffPageConnector
 **/
public interface IltChildrenModel {

	/**
	 * The number of children of the detail view of the {@link ilog.tgo.model.IltObject} associated with this model.
	 * @return The number of children of this {@link ilog.tgo.model.IltObject}.
	 */	
	public int getChildCount();
	
	/**
	 * Returns the child at the index position of the children set.
	 * @param index The index of the child in the children set.
	 * @return The child at position <code>index</code> of the children set.
	 */	
	public IltStateHolder getChild(int index);

	/**
	 * Returns the relation of the child at the index position.
	 * @param index The position of the Detail view child.
	 * @see ilog.tgo.model.IltDefaultChildrenModel#addChild(ilog.tgo.model.IltStateHolder, Object)
	 * @return The relation of the object in the detail view of this object or <code>null</code> if the 
	 * child is not in the detail view, or if this method is unsupported or no relation 
	 * was set for this child (see {@link ilog.tgo.model.IltDefaultChildrenModel#addChild(ilog.tgo.model.IltStateHolder,Object)}.
	 */	
	public Object getChildRelation(int index);

	/**
	 * Returns the index in this children set of the specified object. The index begins with
	 * 0 and ends at getChildCount()-1.
	 * @param object The Detail view child to be located.
	 * @return The index of this object first occurred in the detail view vector of this object, or -1 if 
	 * this vector does not contain this object.
	 */	
	public int getIndexOfChild(IltStateHolder object);

	/**
	 * Returns the enumeration of all the outside links of the {@link ilog.tgo.model.IltObject}.
	 * @return The enumeration of all the outside links of this {@link ilog.tgo.model.IltObject}.
	 */
	public Enumeration getOutsideLinks();
	
	/**
	 * Adds the specified listener to receive children model events from this model.
	 * @param listener The children model listener.
	 */
	public void addChildrenModelListener(IltChildrenModelListener listener);

	/**
	 * Removes an children model listener.
	 * @param listener The children model listener.
	 * @see #addChildrenModelListener
	 */
	public void removeChildrenModelListener(IltChildrenModelListener listener);
}
