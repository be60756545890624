package ilog.cpl.network;

import ilog.cpl.graph.IlpPositionHandler;

/**
 * An interface to define the behavior of the handler used for position.
 */
public interface IlpNetworkPositionHandler
    extends IlpPositionHandler {
	
}
