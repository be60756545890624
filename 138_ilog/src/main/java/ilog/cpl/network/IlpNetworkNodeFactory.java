/*
 * Builds an IlpNetworkNode from an IlpObject under the given IlpExpansionStrategy.
 */
package ilog.cpl.network;

import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionStrategy;

public interface IlpNetworkNodeFactory {

    IlpNetworkNode createNetworkNode(IlpObject ilpObject1, IlpExpansionStrategy ilpExpansionStrategy2);
}
