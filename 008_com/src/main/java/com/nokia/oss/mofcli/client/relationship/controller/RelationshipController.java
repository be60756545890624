package com.nokia.oss.mofcli.client.relationship.controller;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

/**
 * Holds the entity selected in the view and the object the user picks for it until
 * updateRelationship writes it.
 */
public abstract class RelationshipController {

    private DomainEntity associatedObject;
    protected DomainEntity selectedObject;
    private boolean isPropagateSelected;

    public RelationshipController(DomainEntity selectedObject) {
        this.selectedObject = selectedObject;
        // Starts from the existing association, so an untouched view keeps the current value. This
        // runs before subclass fields are initialised.
        associatedObject = getCurrentAssociatedObject();
    }

    /**
     * Returns the domain entity which is selected in view
     * 
     * @return selected object
     */
    public DomainEntity getSelectedObject() {
        return selectedObject;
    }

    /**
     * Returns the domain entity which is associated to selected domain entity.
     * 
     * @return Container Object or Domain Agent
     */
    public abstract DomainEntity getCurrentAssociatedObject();

    /**
     * Queries the objects that can be selected in the Relationship View
     * 
     * @return iterator of the queried objects
     * @throws AgentException
     */
    public abstract EntityIterator queryObjects() throws AgentException;

    /**
     * Updates Container Object or Domain Agent
     */
    public abstract void updateRelationship();

    /**
     * Sets the selected Object in the view
     * 
     * @param associatedObject
     */
    public void setAssociatedObject(DomainEntity associatedObject) {
        // Only records the choice. Nothing changes in the model until updateRelationship is
        // called.
        this.associatedObject = associatedObject;
    }

    /**
     * Returns Object selected in the view
     * 
     * @return
     */
    public DomainEntity getAssociatedObject() {
        return associatedObject;
    }

    /**
     * Returns true if propagate selected checkbox is checked.
     * 
     * @return
     */
    public boolean isPropagateSelected() {
        // False until setPropagateSelected is called.
        return isPropagateSelected;
    }

    /**
     * Sets the true if propagate selected checkbox is checked.
     * 
     * @param value
     */
    public void setPropagateSelected(boolean value) {
        isPropagateSelected = value;
    }

    /**
     * Propagates changes in containment relationship to all sub tree containers
     */
    public abstract void propagateToSubTree();

    /**
     * Returns true if the current associated object is removed.
     * 
     * @return
     */
    public abstract boolean isDissociated();

    /**
     * Sets the value of the disassociated flag. Used to remove relationship in column Existing value.
     * 
     * @param dissociated
     */
    public abstract void setDissociated(boolean dissociated);
}
