/*
 * Network link representation whose constructors only forward to the representation-link base
 * class, each adding the network link-event logger. The forms differ in whether the link starts
 * from a bare attribute group or from a represented object with an optional extended attribute
 * group, and in whether an expansion strategy is supplied.
 */
package ilog.cpl.network;

import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.container.IlpAbstractRepresentationLink;
import ilog.cpl.util.IlpExpansionStrategy;

/**
 * Representation for a network link.
 */
public class IlpDefaultNetworkLink
	extends IlpAbstractRepresentationLink
	implements IlpMutableNetworkLink
{
	/**
	 * Constructs a default network link.
	 * @param group The attribute group of the link
	 */
	public IlpDefaultNetworkLink(IlpAttributeGroup group) {
		// Null is passed for the expansion strategy, which this form does not take.
		super(group, null, IlpNetworkLoggers.ilog_cpl_network_event_link);
	}

	public IlpDefaultNetworkLink(IlpAttributeGroup group,
							     IlpExpansionStrategy expansionStrategy) {
		super(group, expansionStrategy,
			  IlpNetworkLoggers.ilog_cpl_network_event_link);
	}

	public IlpDefaultNetworkLink(IlpObject representedObject) {
		// Null is passed for both the extended attribute group and the expansion strategy.
		super(representedObject, null, null,
			  IlpNetworkLoggers.ilog_cpl_network_event_link);
	}

	public IlpDefaultNetworkLink(IlpObject representedObject,
							     IlpExtendedAttributeGroup extendedAttributeGroup) {
		super(representedObject, extendedAttributeGroup, null,
			  IlpNetworkLoggers.ilog_cpl_network_event_link);
	}

	public IlpDefaultNetworkLink(IlpObject representedObject,
							     IlpExtendedAttributeGroup extendedAttributeGroup,
							     IlpExpansionStrategy expansionStrategy) {
		super(representedObject, extendedAttributeGroup, expansionStrategy,
			  IlpNetworkLoggers.ilog_cpl_network_event_link);
	}
}
