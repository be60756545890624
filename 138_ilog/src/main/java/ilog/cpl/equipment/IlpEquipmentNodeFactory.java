/*
 * Builds an IlpEquipmentNode from an IlpObject under a given IlpExpansionStrategy.
 */
package ilog.cpl.equipment;

import ilog.cpl.model.IlpObject;
import ilog.cpl.util.IlpExpansionStrategy;

public interface IlpEquipmentNodeFactory {

    IlpEquipmentNode createEquipmentNode(IlpObject ilpObject1, IlpExpansionStrategy ilpExpansionStrategy2);
}
