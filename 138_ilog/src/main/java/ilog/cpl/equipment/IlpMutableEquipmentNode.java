package ilog.cpl.equipment;

import ilog.cpl.model.container.IlpMutableRepresentationNode;

/**
 * <code>IlpMutableEquipmentNode</code> defines a mutable equipment node.
 * 
 * @see IlpMutableEquipmentModel
 * @see IlpMutableEquipmentLink
 * @see IlpEquipmentNode
 */
public interface IlpMutableEquipmentNode
    extends IlpEquipmentNode, IlpMutableRepresentationNode {

}
