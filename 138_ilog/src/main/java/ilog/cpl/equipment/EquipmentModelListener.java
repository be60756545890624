package ilog.cpl.equipment;

import ilog.cpl.graph.GraphModelListener;

/** Listener for EquipmentModelEvent.
 */
public interface EquipmentModelListener extends GraphModelListener {
    /** Called when equipment is added to model roots.
     *  @param event the event
     */ 
    public void rootObjectAdded(EquipmentModelEvent event);

    /** Called when equipments are added to model roots.
     *  @param event the event
     */ 
    public void rootObjectsAdded(EquipmentModelEvent event);

    /** Called when equipment is removed from model roots.
     *  @param event the event
     */ 
    public void rootObjectRemoved(EquipmentModelEvent event);

    /** Called when equipment is removed from model roots.
     *  @param event the event
     */ 
    public void rootObjectsRemoved(EquipmentModelEvent event);

    /** Called when nodes are added to a parent. The event will contain
     *  an array of nodes added with the corresponding positions in the parent
     *  @param event the event
     */ 
    public void childrenAdded(EquipmentModelEvent event);

    /** Called when nodes are removed from a parent. The event will contain
     *  an array of nodes removed with the corresponding positions in the parent.
     *  @param event the event
     */ 
    public void childrenRemoved(EquipmentModelEvent event);

    /** Called when an link endpoint changes.
     *  @param event the event
     */ 
    public void linkEndChanged(EquipmentModelEvent event);

}
