package ilog.cpl.equipment;

import ilog.cpl.graph.IlpGraphSelectionModel;

/**
* An <code>IlpEquipmentSelectionModel</code> is an interface that is able to keep
* tracks of currently selected nodes. It provides methods to modify this
* selection and fires {@link ilog.cpl.equipment.EquipmentSelectionEvent} when
* this selection is changed
* @see ilog.cpl.equipment.EquipmentSelectionEvent
* @see IlpDefaultEquipmentSelectionModel
*/
public interface IlpEquipmentSelectionModel
  extends IlpGraphSelectionModel
{
  /**
   * Listeners receive EquipmentSelectionEvents whenever the selection changes.
   */
  void addEquipmentSelectionListener(EquipmentSelectionListener listener);
  void removeEquipmentSelectionListener(EquipmentSelectionListener listener);
}//EOC
