package ilog.cpl.equipment;

import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.IlpRepresentationObject;

/** Abstract equipment model listener.
 * This listener does nothing, all methods need to be overriden.
 */
public abstract class IlpAbstractEquipmentModelListener implements
                                                        EquipmentModelListener {

    /** Called when equipment is added to model roots.
     *  @param event the event
     */
    @Override
    public void rootObjectAdded(EquipmentModelEvent event) {
    }

    /** Called when equipments are added to model roots.
     *  @param event the event
     */
    @Override
    public void rootObjectsAdded(EquipmentModelEvent event) {
    }

    /** Called when equipment is removed from model roots.
     *  @param event the event
     */
    @Override
    public void rootObjectRemoved(EquipmentModelEvent event) {
    }

    /** Called when equipment is removed from model roots.
     *  @param event the event
     */
    @Override
    public void rootObjectsRemoved(EquipmentModelEvent event) {
    }

    /** Called when nodes are added to a parent. The event will contain
     *  an array of nodes added with the corresponding positions in the parent
     *  @param event the event
     */
    @Override
    public void childrenAdded(EquipmentModelEvent event) {
    }

    /** Called when nodes are removed from a parent. The event will contain
     *  an array of nodes removed with the corresponding positions in the parent.
     *  @param event the event
     */
    @Override
    public void childrenRemoved(EquipmentModelEvent event) {
    }

    /** Called when a link endpoint changes.
     *  @param event the event
     */
    @Override
    public void linkEndChanged(EquipmentModelEvent event) {
    }

    /** Returns whether the object is observed; always false here.
     */
    @Override
    public boolean isObserved(IlpRepresentationObject object) {
        // Returns false for every object. Subclasses override only the callbacks they need, since
        // all the others are empty.
        return false;
    }

    /**
     * Empty by default. Override this together with eventSeriesEnd to group handling of the events
     * fired inside a series.
     */
    @Override
    public void eventSeriesBegin() {
    }

    @Override
    public void eventSeriesEnd() {
    }
    
    /**
     * Attribute value changes are ignored unless a subclass overrides this.
     */
    @Override
    public void attributeValueChange(AttributeValueEvent event){
    }
}
