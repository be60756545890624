package com.nokia.oss.mofcli.client.utility;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * This class would be responsible for fetching the agent objects from their parent/child tree.
 */
public class AgentObjectFetcher {
    private static final Logger LOGGER = Logger.getLogger(AgentObjectFetcher.class.getName());

    /**
     * This method would be responsible for fetching the agent objects from their parent,child tree.
     *
     * @param domainEntity The domain entity whose agent needs to be fetched.
     * @param targetClass The paramater tells the agent to be fetched.
     * @return agent The domain entity of the agent.
     * @throws com.jalrorio.oss.nasda.access.irp.InvalidArgumentException Unknown argument exception.
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException General agent exception.
     * @throws com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException Entity deleted exception.
     */
    public DomainEntity fetch(final DomainEntity domainEntity, final String targetClass) throws InvalidArgumentException, AgentException, EntityDeletedException {

        DomainEntity currentDomainEntity = domainEntity;

        while (currentDomainEntity != null && !isRequiredObjectClass(currentDomainEntity, targetClass)) {
            final DomainEntity agentDomainEntity = getAgentDomainEntity(currentDomainEntity);
            if (isRequiredObjectClass(agentDomainEntity, targetClass)) {
                currentDomainEntity = agentDomainEntity;
                break;
            }
            currentDomainEntity = getParentDomainEntity(currentDomainEntity);
        }
        return currentDomainEntity;
    }

    /**
     * Method to find out whether we have found the required object class.
     *
     * @param domEntity     Domain entity.
     * @param targetClass   Required object class.
     * @return true / false.
     * @throws com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException The service has deleted the entity.
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException Agent exception.
     */
    boolean isRequiredObjectClass(final DomainEntity domEntity, final String targetClass) throws EntityDeletedException, AgentException {
        return domEntity == null ? false : targetClass.equals(domEntity.getAttributeValue("CommonAspect", "objectClass"));
    }

    /**
     * gives agent of a dn.
     *
     * @param selectedDomainEntity The selected domain entity.
     * @return the agent domain entity.
     * @throws com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException thrown if the entity is deleted.
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException thrown if any general exception occurs.
     */
    private DomainEntity getAgentDomainEntity(final DomainEntity selectedDomainEntity) throws EntityDeletedException, AgentException {

        DomainEntity associatedAgent = null;

        if (selectedDomainEntity.isAspectSupported("RelationshipAspect#Nasda")) {
            associatedAgent = (DomainEntity) selectedDomainEntity.getAttributeValue("RelationshipAspect#Nasda",
                "Relationship.AgentRel.agent");
        }
        return associatedAgent;
    }

    /**
     * gives parent of a dn.
     *
     * @param childDomainEntity the selected domain entity.
     * @return the parent domain entity.
     */
    private DomainEntity getParentDomainEntity(final DomainEntity childDomainEntity) {
        DomainEntity parent = null;
        Pin pin = null;
        try {
            pin = getPin(childDomainEntity);
            final RelationshipKey key = childDomainEntity.getRelationship("Containment", pin).getType().getForeignKey();
            if (!key.isRoot(childDomainEntity)) {
                parent = key.getAttributeValue(childDomainEntity);
            }
        } catch (final EntityDeletedException entityDeletedException) {
            LOGGER.log(Level.WARNING, entityDeletedException.getMessage());
        } catch (final AgentException e) {
            LOGGER.log(Level.SEVERE, "Agent Exception Occurred ", e);
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
        } finally {
            if (pin != null) {
                childDomainEntity.unpin(pin);
            }
        }
        return parent;
    }

    /**
     * this method is for pinning the domain entity.
     *
     * @param selectedDomainEntity the domain entity to be pinned.
     * @return the pin.
     * @throws com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException entityDeletedException.
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException        the agent exception.
     */
    private Pin getPin(final DomainEntity selectedDomainEntity) throws EntityDeletedException, AgentException {
        return selectedDomainEntity.pin();
    }

}
