package ilog.cpl.equipment;

import java.util.EventListener;

/** Listener for EquipmentSelectionEvent.
 *
 * @see EquipmentSelectionEvent
 * @see IlpEquipmentSelectionModel
 */
public interface EquipmentSelectionListener extends EventListener {
    /** Called when element are added to the selection.
     *  @param event the event
     */ 
    public void objectsAdded(EquipmentSelectionEvent event);

    /** Called when element are not anymore in the selection.
     *  @param event the event
     */ 
    public void objectsRemoved(EquipmentSelectionEvent event);

}
