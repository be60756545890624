package ilog.cpl.equipment;

import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionStrategy;

/**
 * <code>IlpEquipmentLinkFactory</code> is used by the adapter to create
 * {@link IlpEquipmentLink}s for each  {@link ilog.cpl.model.IlpObject} in the data source.
 * @see IlpEquipmentAdapter#setLinkFactory(IlpEquipmentLinkFactory) 
 * @see IlpEquipment 
 **/
public interface IlpEquipmentLinkFactory
{
  /**
   * This method is called by the equipment adapter to create
      an IlpEquipmentLink for each IlpObject.
   **/
  IlpEquipmentLink createEquipmentLink(IlpObject bo, IlpExpansionStrategy strategy);
}
