package ilog.cpl.network;

import ilog.cpl.graph.IlpExpansionHandler;

/**
 * An interface to define the behavior of the handler used for expansion.
 */
public interface IlpNetworkExpansionHandler extends IlpExpansionHandler {

}
