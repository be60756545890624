/*
 * Binds a selected domain entity to an agent instance. Candidate agents come from the registered
 * interface agent's query of all agent instances. The current agent is read from the entity's
 * agent relationship attribute, and a chosen agent is written back to that attribute through a
 * modifiable clone. Propagation and dissociation are not supported: their methods do nothing or
 * report false.
 */
package com.nokia.oss.mofcli.client.relationship.agent.controller;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofcli.client.relationship.controller.RelationshipController;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AgentRelationshipController extends RelationshipController {

    private static final Logger LOGGER = Logger.getLogger(AgentRelationshipController.class.getClass().getName());

    public AgentRelationshipController(DomainEntity selectedObject) {
        super(selectedObject);
    }

    @Override
    public EntityIterator queryObjects() throws AgentException {
        // Any AgentException from the lookup or the query reaches the caller.
        MofInterfaceAgent agent = (MofInterfaceAgent) AgentLookup.getDefault().lookup("MOFCLI_MofInterfaceAgent");
        return agent.queryAllAgentInstances();
    }

    @Override
    public void updateRelationship() {
        DomainEntity associatedObject = getAssociatedObject();
        LOGGER.log(Level.FINE, "Associating the agent {0} to {1}", new Object[] {associatedObject, selectedObject});
        try {
            // The entity stays pinned while its modifiable clone is made and edited. It is
            // unpinned before the clone is passed to the domain model for update.
            Pin pin = selectedObject.pin();
            DomainEntity modifiableClone = selectedObject.getModifiableClone();
            modifiableClone.setAttributeValue("Relationship.AgentRel.agent", associatedObject);
            selectedObject.unpin(pin);
            DomainModel.getDefault().updateEntity(modifiableClone);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, "Error while updating the agent relationship", e);
        } catch (AgentException  e) {
            LOGGER.log(Level.SEVERE, "Error while updating the agent relationship", e);
        }
        LOGGER.log(Level.FINE, "Finished associating agent {0} to {1}", new Object[] {associatedObject, selectedObject});
    }

    @Override
    public DomainEntity getCurrentAssociatedObject() {
        // The base constructor calls this after selectedObject is set. It returns the stored
        // agent, or null when none is set.
        DomainEntity agentInstance = (DomainEntity) selectedObject.getAttributeValue("Relationship.AgentRel.agent");
        if (agentInstance != null) {
            if (agentInstance.isCached()) {
                return agentInstance;
            }
            else {
                return agentInstance;
            }
        }
        return agentInstance;
    }

    /**
     * Agent associations are not pushed to child entities, so this method does nothing.
     */
    @Override
    public void propagateToSubTree() {
    }

    @Override
    public boolean isDissociated() {
        // Dissociation is not tracked, and setDissociated below ignores its argument.
        return false;
    }

    @Override
    public void setDissociated(boolean dissociated) {
    }
}
