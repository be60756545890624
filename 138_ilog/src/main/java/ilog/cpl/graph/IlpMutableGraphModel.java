package ilog.cpl.graph;

import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collection;

/**
 * The <code>IlpMutableGraphModel</code> is an <code>IlpGraphModel</code> with
 * methods for modifying the roots.
 */
public interface IlpMutableGraphModel extends IlpGraphModel {
	/**
	 * Adds a new root object to the graph model. The given object can be a node
	 * or a link.
	 * 
	 * @param object
	 *            representation object to add
	 */
	public void addRootObject(IlpRepresentationObject object);

	/**
	 * Adds several root objects to the graph model. The given objects can be
	 * nodes or links.
	 * 
	 * @param objects
	 *            collection of representation objects to add
	 */
	public void addRootObjects(Collection objects);

	/**
	 * Removes a root object from the graph model. The given object can be a
	 * node or a link.
	 * 
	 * @param object
	 *            representation object to remove
	 */
	public void removeRootObject(IlpRepresentationObject object);

	/**
	 * Removes several root objects from the graph model. The given objects can
	 * be nodes or links.
	 * 
	 * @param objects
	 *            collection of representation objects to remove
	 */
	public void removeRootObjects(Collection objects);

	/**
	 * Clears the graph model.
	 */
	public void clear();
}
