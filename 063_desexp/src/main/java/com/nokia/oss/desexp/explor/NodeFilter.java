package com.nokia.oss.desexp.explor;

import org.openide.nodes.Node;

/**
 * Accepts or rejects a whole node array at once, not single nodes.
 */
public interface NodeFilter {
	/**
	 * Determine if the Nodes are in a region currently represented by the
	 * Filter.
	 * 
	 * @param nodes
	 *            the nodes to test if they are in a region represented by this
	 *            filter
	 */
	public boolean accept(Node[] nodes);

	/**
	 * Gets the Description of this Filter.
	 * 
	 * @return the description
	 */
	public String getDescription();
}
