package ilog.cpl.equipment;

import ilog.cpl.graph.IlpAbstractGraphModel;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.logging.Logger;

/** Abstract implementation of the IlpEquipmentModel interface.
 */
public abstract class IlpAbstractEquipmentModel extends IlpAbstractGraphModel implements IlpEquipmentModel {

    /**
     * A series is the base class batch; events fired before the matching endChangingEquipmentModel
     * belong to it.
     */
    public void startChangingEquipmentModel() {
        startBatch();
    }
    
    public void endChangingEquipmentModel() {
        endBatch();
    }
    
    /**
     * An object counts as a root exactly when getParent returns null.
     */
    public boolean isRoot(IlpRepresentationObject object){
    	return (getParent(object) == null);
    }
    
    /** Fires the specified equipment model event to all listeners registered.  */
    public void fireEquipmentModelEvent(EquipmentModelEvent event) {
        // Goes through the same base listener list that addEquipmentModelListener registers into.
        fireModelEvent(event);
    }

    /**
     * Fires the specified attribute value event.
     *
     * @param event The associated AttributeValueEvent
     */
    @Override
    public void fireAttributeValueEvent(AttributeValueEvent event) {
        // Only delegates to the base class and keeps the method public on this type.
        super.fireAttributeValueEvent(event);
    }

    /** Registers a listener to receive EquipmentModelEvent.  */
    public void addEquipmentModelListener(EquipmentModelListener listener) {
        super.addModelListener(listener);
    }

    /** Deregisters a listener to receive EquipmentModelEvent.  */
    public void removeEquipmentModelListener(EquipmentModelListener listener) {
        super.removeModelListener(listener);
    }

    /** Constructor, called by subclasses.
     * @param l a logger to be used by subclasses.
     */
    public IlpAbstractEquipmentModel(Logger l) {
        super(l);
    }

}
