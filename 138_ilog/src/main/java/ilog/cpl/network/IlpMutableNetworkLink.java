package ilog.cpl.network;

import ilog.cpl.model.container.IlpMutableRepresentationLink;

/**
 * A mutable link in the <code>IlpNetworkModel</code>
 * 
 * @see IlpNetworkNode
 */
public interface IlpMutableNetworkLink
        extends IlpNetworkLink, IlpMutableNetworkNode, IlpMutableRepresentationLink {

}
