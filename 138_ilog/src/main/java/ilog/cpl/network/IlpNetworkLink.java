package ilog.cpl.network;

import ilog.cpl.model.container.IlpRepresentationLink;

/**
 * <p>
 * A link that is part of the representation tree in the 
 * <code>IlpNetworkModel</code>.
 * </p>
 * <p>
 * A <code>IlpNetworkLink</code> extends the <code>IlpRepresentationLink</code>
 * and <code>IlpNetworkNode</code> interfaces.
 * </p>
 * 
 * @see IlpNetworkNode
 */
public interface IlpNetworkLink 
    extends IlpRepresentationLink, IlpNetworkNode {
  
}
