package ilog.cpl.model.container;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.util.IlpExpansionStrategy;

import java.util.List;

/**
 * Base interface for nodes of a representation.
 * <p>
 * A representation node is responsible for managing the children and addition,
 * change and removal of children.
 * <p>
 * This interface only offers methods for getting information on its children
 * and registering representation node listeners and offers no way to update the
 * children collection.
 * <p>
 * The means for updating the children node and notifying listeners of event
 * should be provided by the implementation of this interface.
 * <p>
 * Containers are responsible for firing updates to the attributes their GROUP
 * contains. This may be delegated to the expansion strategy provided by the
 * implementation.
 */
public interface IlpRepresentationNode extends IlpRepresentationObject {

	/**
	 * Returns true if this node doesn't have any children, false otherwise.
	 */
	boolean isLeaf();

	/**
	 * Returns a collection of the child nodes.
	 */
	List<IlpRepresentationNode> getChildren();

	/**
	 * Adds a representation node listener to this node.
	 */
	void addRepresentationNodeListener(RepresentationNodeListener listener);

	/**
	 * Removes a representation node listener from this node.
	 */
	void removeRepresentationNodeListener(
			RepresentationNodeListener listener);

	/**
	 * Returns the parent of this node, might be null if this
	 * is a root node.
	 */
	IlpRepresentationNode getParent();
	
	/**
	 * Returns true if this node can have children, false otherwise.
	 */
	boolean getAllowsChildren();
	
	/**
	 * Returns the expansion strategy responsible for this node.
	 */
	IlpExpansionStrategy getExpansionStrategy();

}
