package ilog.cpl.network;

import ilog.cpl.graph.IlpNodeRenderer;

/**
 * The base interface that represents a component capable of painting a
 * graphical representation of a network node.
 * 
 */
public interface IlpNetworkRenderer extends IlpNodeRenderer {


}
