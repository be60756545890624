package ilog.cpl.graph;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.Collection;
import java.util.Map;

/**
 * The <code>IlpNodeHandler</code> defines how nodes are created, cloned or
 * removed or how links between nodes are changed.
 */
public interface IlpNodeHandler {
	/** Linked origin node */
	public static final String LINK_FROM_NODE = "Link_fromNode";
	/** Linked destination node */
	public static final String LINK_TO_NODE = "Link_toNode";
	/** Linked origin port */
	public static final String LINK_FROM_PORT = "Link_fromPort";
	/** Linked destination port */
	public static final String LINK_TO_PORT = "Link_toPort";

	/**
	 * Creates a new representation object so that the specified attributes
	 * have the new values specified.
	 * 
	 * @param objectClass
	 *            the class of object to create
	 * @param ag
	 *            the attribute group of the new object
	 * @param values
	 *            map instance which contains couples whose keys are the
	 *            attributes and whose values are the newly assigned values
	 * @param position
	 *            the position in the graphic world where to place the newly
	 *            created object
	 * @return the new representation object created or null
	 */
	public Object handleCreateObject(Class objectClass, IlpAttributeGroup ag, Map values, IlpPosition position);

	/**
	 * Removes the specified representation objects.
	 * 
	 * @param objects
	 *            the representation objects to remove
	 */
	public void handleRemoveObject(Collection objects);

	/**
	 * Updates the specified representation object.
	 * 
	 * @param object
	 *            the representation object to update
	 * @param values
	 *            map instance which contains couples whose keys are the
	 *            attributes and whose values are the newly assigned values
	 */
	public void handleUpdateObject(IlpRepresentationObject object, Map values);

	/**
	 * Clones the specified representation objects.
	 * 
	 * @param objects
	 *            the objects to clone
	 */
	public void handleCloneObject(Collection objects);

	/**
	 * Changes the relation between an object and another.
	 * 
	 * @param fromObject
	 *            the object whose relationship changes
	 * @param toObject
	 *            the other object of the relationship
	 * @param position
	 *            the position of the node
	 */
	public void handleChangeRelationship(IlpRepresentationObject fromObject, IlpRepresentationObject toObject, IlpPosition position);
}
