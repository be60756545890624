package ilog.cpl.network;

import ilog.cpl.graph.IlpNodeHandler;
import ilog.cpl.graph.IlpPositionHandler;

/**
 * An interface to define the behavior of the handler used to edit the current selection
 */
public interface IlpNetworkEditingHandler extends IlpNodeHandler,IlpPositionHandler {
}
