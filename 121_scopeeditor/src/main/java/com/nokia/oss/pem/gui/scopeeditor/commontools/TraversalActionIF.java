package com.nokia.oss.pem.gui.scopeeditor.commontools;

import org.openide.nodes.Node;

/**
 * Callback for CommonUtils.traverse. It is invoked once per node in pre-order, starting with the
 * root.
 */
public interface TraversalActionIF {

	/**
	 * This method performs needed action on all nodes under given top node
	 * including the top node itself
	 * @param nodeToPerformActionOn
	 */
	public void actionToPerformOnNode(Node nodeToPerformActionOn);
	
}
