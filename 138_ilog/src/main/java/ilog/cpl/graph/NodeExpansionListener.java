package ilog.cpl.graph;

import java.util.EventListener;

/**
 * Defines the interface that listeners of node expansion events must implement.
 * 
 * @see NodeExpansionEvent
 */
public interface NodeExpansionListener extends EventListener {
	/**
	 * Called when a node has been collapsed.
	 */
	public void nodeCollapsed(NodeExpansionEvent event);

	/**
	 * Called when a node has been expanded.
	 */
	public void nodeExpanded(NodeExpansionEvent event);
}
