package ilog.cpl.graph;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationNode;

import java.util.Collection;
import java.util.List;

/**
 * Read-only view of the node and link tree. getParent returns null for roots, and the handlers
 * rely on this to choose between root and child removal.
 */
public interface IlpGraphModel {

	/**
	 * Returns the structured objects of this container.
	 */
	public abstract Collection getRootObjects();

	/**
	 * Returns whether the given structured object is a leaf, ie doesn't contain
	 * any node.
	 * 
	 * @see #isNode
	 */
	public abstract boolean isLeaf(IlpRepresentationObject obj);

	/**
	 * If the structured object is a node, lists the children objects inside
	 * this node
	 * 
	 * @see #getParent
	 */
	public abstract List getChildren(IlpRepresentationObject node);

	/**
	 * In case the structured object is a node or a subnode, returns the node it
	 * belongs to. Returns null for the roots.
	 * 
	 * @see #getChildren
	 */
	public abstract IlpRepresentationNode getParent(IlpRepresentationObject obj);

	/**
	 * Returns whether the given structured object is a node contained in this container.
	 * 
	 * @see #isLink
	 */
	public abstract boolean isNode(IlpRepresentationObject obj);

	/**
	 * Returns whether the given structured object is a link contained in this container.
	 * 
	 * @see #isNode
	 */
	public abstract boolean isLink(IlpRepresentationObject obj);

	/**
	 * If the structured object is a link, returns the node where it starts.
	 * 
	 * @see #getTo
	 */
	public abstract IlpRepresentationObject getFrom(IlpRepresentationObject link);

	/**
	 * If the structured object is a link, returns the node where it stops.
	 * 
	 * @see #getFrom
	 */
	public abstract IlpRepresentationObject getTo(IlpRepresentationObject link);

}
