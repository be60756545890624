package ilog.cpl.equipment;

import ilog.cpl.graph.IlpGraphModel;
import ilog.cpl.model.IlpRepresentationObject;

/**
 *
 * Basic equipment model.
 * It declares methods to handle a list of nodes that are displayed in the same
 * equipment view.
 *
 * @see IlpEquipment
 **/
public interface IlpEquipmentModel
  extends IlpGraphModel
{
  /**
   * Adds an <code>EquipmentModelListener</code> in the currently registered listeners
   **/
  void addEquipmentModelListener(EquipmentModelListener listener);

  /**
   * Removes an <code>EquipmentModelListener</code> from the currently
   * registered listeners
   */
  void removeEquipmentModelListener(EquipmentModelListener listener);

  /**
   * Checks whether the given representation object is a root of the model.
   */
  boolean isRoot(IlpRepresentationObject ro);
}//EOC
