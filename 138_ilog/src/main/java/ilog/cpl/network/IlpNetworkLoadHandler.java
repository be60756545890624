package ilog.cpl.network;

import ilog.cpl.graph.IlpLoadHandler;

/**
 * An interface to define the behavior of the handler used for data loading.
 */
public interface IlpNetworkLoadHandler
    extends IlpLoadHandler {
	
}
