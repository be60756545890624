package com.nokia.oss.desexp.explor;

import org.openide.nodes.Node;

/**
 * Enables a class to receive notice of node selection events.
 */
public interface NodeSelectionEventHandler {

	/**
	 * This is called on every node selection event with the selected node.
	 */
	public void handleNodeSelectionEvent(Node selectedNode);

}
