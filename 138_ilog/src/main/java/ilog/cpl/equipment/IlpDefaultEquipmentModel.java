/*
 * Concrete equipment model that turns each structural change reported to its note hooks into an
 * EquipmentModelEvent of the matching type and passes it to fireModelEvent. Every hook is
 * synchronized on the model, so building and firing an event for one change never overlaps another
 * hook call on the same instance. Nodes and links are told apart only by the interfaces the
 * objects implement.
 */
package ilog.cpl.equipment;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationLink;
import ilog.cpl.model.container.IlpRepresentationNode;

import java.util.Collection;

/** Default implementation of the IlpMutableEquipmentModel interface.  
 * This class does not add any capabilities to the base class
 * IlpAbstractEquipmentModel, it implements the needed abstract methods.
 */
public class IlpDefaultEquipmentModel extends IlpAbstractEquipmentModel implements IlpMutableEquipmentModel {

    public IlpDefaultEquipmentModel() {
        super(IlpEquipmentLoggers.ilog_cpl_equipment_event_model);
    }

    /**
     * Checker for Node objects
     * @return <code>true</code> if object is a Node, <code>false</code> otherwise.
     */
    @Override
	public boolean isNode(IlpRepresentationObject object) {
        // Links are excluded so an object implementing both IlpEquipmentNode and IlpEquipmentLink
        // counts only as a link, keeping isNode and isLink mutually exclusive.
        return (object instanceof IlpEquipmentNode && !(object instanceof IlpEquipmentLink));
    }

    /**
     * Checker for Link objects
     * @return <code>true</code> if object is a Link, <code>false</code> otherwise.
     */
    @Override
	public boolean isLink(IlpRepresentationObject object) {
        return (object instanceof IlpEquipmentLink);
    }

    @Override
    protected synchronized void noteChildrenAdded(IlpRepresentationNode parent,
                                                  int[] objectIndices,
                                                  IlpRepresentationNode[] objects) {
        // The event constructor throws IllegalArgumentException unless the type is CHILDREN_ADDED
        // or CHILDREN_REMOVED; objectIndices[i] must give the position of objects[i], as the event
        // pairs them by index.
        fireModelEvent(new EquipmentModelEvent(this, EquipmentModelEvent.Type.CHILDREN_ADDED, parent, objectIndices, objects));
    }

    @Override
    protected synchronized void noteChildrenRemoved(IlpRepresentationNode parent,
                                                    int[] objectIndices,
                                                    IlpRepresentationNode[] objects) {
        fireModelEvent(new EquipmentModelEvent(this, EquipmentModelEvent.Type.CHILDREN_REMOVED, parent, objectIndices, objects));
    }

    @Override
    protected synchronized void noteEndChanged(IlpRepresentationLink link,
                                               boolean origin,
                                               IlpRepresentationNode oldOther,
                                               IlpRepresentationNode newOther) {
        // Reference comparison: re-setting the same endpoint, or null to null, fires no event.
        if (oldOther != newOther) {
            fireModelEvent(new EquipmentModelEvent(this, EquipmentModelEvent.Type.LINK_END_CHANGED, link, origin, oldOther, newOther));
        }
    }

    @Override
    protected synchronized void noteRootAdded(IlpRepresentationNode node) {
        fireModelEvent(new EquipmentModelEvent(this, EquipmentModelEvent.Type.ROOT_OBJECT_ADDED, node));
    }

    @Override
    protected synchronized void noteRootsAdded(Collection nodes) {
        // The collection form needs the plural ROOT_OBJECTS type; passing ROOT_OBJECT_ADDED here
        // would make the constructor throw.
        fireModelEvent(new EquipmentModelEvent(this, EquipmentModelEvent.Type.ROOT_OBJECTS_ADDED, nodes));
    }

    @Override
    protected synchronized void noteRootRemoved(IlpRepresentationNode node) {
        fireModelEvent(new EquipmentModelEvent(this, EquipmentModelEvent.Type.ROOT_OBJECT_REMOVED, node));
    }

    @Override
    protected synchronized void noteRootsRemoved(Collection nodes) {
        fireModelEvent(new EquipmentModelEvent(this, EquipmentModelEvent.Type.ROOT_OBJECTS_REMOVED, nodes));
    }

}
