/*
 * Marks graph handlers as usable as network handlers, adding no methods.
 */
package ilog.cpl.network;

import ilog.cpl.graph.IlpGraphHandler;

public interface IlpNetworkHandler
        extends IlpGraphHandler {

}
