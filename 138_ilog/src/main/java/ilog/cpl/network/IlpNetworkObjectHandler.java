package ilog.cpl.network;

import ilog.cpl.graph.IlpNodeHandler;

/**
 * A handler interface that should handle user actions impacting objects.
 */
public interface IlpNetworkObjectHandler
    extends IlpNodeHandler {
	
}
