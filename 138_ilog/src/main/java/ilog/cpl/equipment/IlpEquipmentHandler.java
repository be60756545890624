package ilog.cpl.equipment;

import ilog.cpl.graph.IlpGraphHandler;

/**
 * <code>IlpEquipmentHandler</code> interface
 * for additional features in the handler of an equipment context.
 *
 * @see IlpEquipment
 **/
public interface IlpEquipmentHandler
  extends IlpGraphHandler
{
}
