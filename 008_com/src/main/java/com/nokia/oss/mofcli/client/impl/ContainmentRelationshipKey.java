/*
 * Relationship key for the containment parent of "MOFCLI_MofObject" entities, built on the
 * "ContainmentAspect#Nasda" aspect and the "Relationship.Containment.parent" attribute.
 * getAttributeValue follows the parent link, and isRoot asks the entity's class definition whether
 * it may be a root class.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DefaultRelationshipKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ContainmentRelationshipKey extends DefaultRelationshipKey {

    private static final Logger LOGGER = Logger.getLogger(ContainmentRelationshipKey.class
            .getName());


    public ContainmentRelationshipKey() {
        super("MOFCLI_MofObject", "ContainmentAspect#Nasda",
                        "Relationship.Containment.parent");
    }


    public DomainEntity getAttributeValue(DomainEntity entity) throws AgentException,
        EntityDeletedException {

        // When the entity does not support the containment aspect, the entity itself is returned
        // instead of a parent.
        DomainEntity relatedEntity = entity;
        if (entity.isAspectSupported(getAspectId(entity))) {
            relatedEntity =
                    (DomainEntity) entity
                    .getAttributeValue("Relationship.Containment.parent");
        }
        return relatedEntity;
    }


    // This is actually a Root Classes check which check whether the object class of the argument DomainEntity is root type!
    public boolean isRoot(DomainEntity entity) throws ModelException, AgentException,
        EntityDeletedException {

        boolean possibleRootClass = false;
        // The class definition is read from the entity's CommonAspect. A metadata access failure
        // is logged as severe and rethrown as a ModelException that carries only the message.
        ClassDef attributeValue = (ClassDef) entity.getAttributeValue("CommonAspect", "classDef");
         try {
             possibleRootClass = attributeValue.isPossibleRootClass();
             LOGGER.log(Level.FINEST, "Object ClassDef {0} is root: {1}", new Object[]{attributeValue, possibleRootClass});
        } catch (MetadataAccessException e) {
            LOGGER.log(Level.SEVERE, "Error occured during checking possible root class.", e);
            throw new ModelException(e.getMessage());
        }
        

        return possibleRootClass;
    }

}
