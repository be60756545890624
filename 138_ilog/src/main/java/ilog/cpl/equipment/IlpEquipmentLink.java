package ilog.cpl.equipment;

import ilog.cpl.model.container.IlpRepresentationLink;

/**
 * <code>IlpEquipmentLink</code> declares a link representation in an equipment view.
 *
 * @see IlpEquipmentNode 
 * @see IlpEquipment
 **/
public interface IlpEquipmentLink
  extends IlpRepresentationLink, IlpEquipmentNode
{
}
