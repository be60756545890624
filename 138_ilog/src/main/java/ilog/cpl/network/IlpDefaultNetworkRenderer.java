package ilog.cpl.network;

import ilog.cpl.graph.IlpDefaultNodeRenderer;

/**
 * Default renderer for network nodes.
 * It uses the behavior of {@link ilog.cpl.graph.IlpDefaultNodeRenderer}.
 * @see ilog.cpl.graph.IlpDefaultNodeRenderer
 */
public class IlpDefaultNetworkRenderer 
  extends IlpDefaultNodeRenderer {

}
