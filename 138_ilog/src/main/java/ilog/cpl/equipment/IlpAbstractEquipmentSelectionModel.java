package ilog.cpl.equipment;

import ilog.cpl.graph.IlpAbstractGraphSelectionModel;

/** A skeleton implementation of IlpEquipmentSelectionModel.
 *
 * @see IlpEquipmentSelectionModel
 */
public abstract class IlpAbstractEquipmentSelectionModel extends IlpAbstractGraphSelectionModel implements IlpEquipmentSelectionModel {

    /** Fires the specified equipment selection event to all listeners registered.
     */
    public void fireEquipmentSelectionEvent(EquipmentSelectionEvent event) {
        // Equipment selection events use the generic graph selection dispatch. They reach every
        // listener in the base list.
        super.fireGraphSelectionEvent(event);
    }

    /** Registers a listener to receive equipment selection events.
     */
    public void addEquipmentSelectionListener(EquipmentSelectionListener listener) {
        // Stored in the base selection listener list shared with addSelectionListener.
        super.addSelectionListener(listener);
    }

    /** Deregisters a listener to receive equipment selection events.
     */
    public void removeEquipmentSelectionListener(EquipmentSelectionListener listener) {
        super.removeSelectionListener(listener);
    }

}
