/*
 * Network node representation whose constructors only forward to the representation-node base
 * class, each adding the network container-event logger. The forms differ in whether the node
 * starts from a bare attribute group or from a represented object, and in whether an extended
 * attribute group and an expansion strategy are supplied.
 */
package ilog.cpl.network;

import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.container.IlpAbstractRepresentationNode;
import ilog.cpl.util.IlpExpansionStrategy;

/**
 * Representation for a network node.
 */
public class IlpDefaultNetworkNode
		extends IlpAbstractRepresentationNode
		implements IlpMutableNetworkNode {

	/**
	 * Constructs a default network node.
	 * @param group The attribute group of the node
	 */
	public IlpDefaultNetworkNode(IlpAttributeGroup group) {
		// Null is passed for the expansion strategy, which this form does not take.
		super(group, null, IlpNetworkLoggers.ilog_cpl_network_event_container);
	}

	public IlpDefaultNetworkNode(IlpAttributeGroup group,
							   IlpExpansionStrategy expansionStrategy) {
		super(group, expansionStrategy,
			  IlpNetworkLoggers.ilog_cpl_network_event_container);
	}

	public IlpDefaultNetworkNode(IlpObject representedObject) {
		// Null is passed for both the extended attribute group and the expansion strategy.
		super(representedObject, null, null,
			  IlpNetworkLoggers.ilog_cpl_network_event_container);
	}

	public IlpDefaultNetworkNode(IlpObject representedObject,
							   IlpExtendedAttributeGroup extendedAttributeGroup) {
		super(representedObject, extendedAttributeGroup, null,
			  IlpNetworkLoggers.ilog_cpl_network_event_container);
	}

	public IlpDefaultNetworkNode(IlpObject representedObject,
							   IlpExtendedAttributeGroup extendedAttributeGroup,
							   IlpExpansionStrategy expansionStrategy) {
		super(representedObject, extendedAttributeGroup, expansionStrategy,
			  IlpNetworkLoggers.ilog_cpl_network_event_container);
	}
}
