package ilog.cpl.equipment;

import ilog.cpl.model.container.IlpMutableRepresentationLink;

/**
 * <code>IlpMutableEquipmentLink</code> defines a mutable equipment model link.
 * @see IlpMutableEquipmentModel
 * @see IlpMutableEquipmentNode
 * @see IlpEquipmentLink
 */
public interface IlpMutableEquipmentLink extends IlpEquipmentLink, IlpMutableEquipmentNode, IlpMutableRepresentationLink {

}
