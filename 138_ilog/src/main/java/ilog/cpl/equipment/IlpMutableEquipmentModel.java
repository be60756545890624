package ilog.cpl.equipment;

import ilog.cpl.graph.IlpMutableGraphModel;

/**
 * <code>IlpMutableEquipmentModel</code> defines a
 * mutable equipment model.
 * 
 * @see IlpEquipmentModel
 * @see IlpMutableEquipmentNode
 * @see IlpEquipmentNode
 * @see IlpMutableEquipmentLink
 * @see IlpEquipmentLink
 */
public interface IlpMutableEquipmentModel
    extends IlpEquipmentModel, IlpMutableGraphModel {

  /**
   * Tells the model it is about to change.
   */
  public void startChangingEquipmentModel();
  
  /**
   * Tells the model it has been changed.
   */
  public void endChangingEquipmentModel();
}
