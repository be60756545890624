/*
 * Relationship key that resolves a MOFCLI_MofObject entity to the agent entity referenced by its
 * Relationship.AgentRel.agent attribute. When the relationship aspect is not supported or the
 * attribute is null, the entity itself is returned in place of a related one.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DefaultRelationshipKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofmet.metaif.MetaModel;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AgentRelationshipKey extends DefaultRelationshipKey {

    private static final Logger theLogger = Logger.getLogger(AgentRelationshipKey.class.getPackage()
            .getName());

    private static final String UPLOAD_AGENT_CM_UPLOAD_AGENT = "Relationship.AgentRel.agent";

    /**
     * Constructor
     */
    public AgentRelationshipKey() {
        // Passes the entity type, the relationship aspect and the attribute name that
        // getAttributeValue reads back to the superclass.
        super("MOFCLI_MofObject", "RelationshipAspect#Nasda", UPLOAD_AGENT_CM_UPLOAD_AGENT);
    }

    @Override
    public DomainEntity getAttributeValue(DomainEntity entity) throws AgentException,
            EntityDeletedException {

        theLogger.log(Level.FINE, "Inside getAttributeValue of AgentRelationshipKey ");

        DomainEntity relatedEntity = entity;
        // Without this check the attribute read would be made on an entity that lacks the aspect.
        if (entity.isAspectSupported(getAspectId(entity))) {
            DomainEntity de = (DomainEntity) entity.getAttributeValue(UPLOAD_AGENT_CM_UPLOAD_AGENT);
            if (de != null) {
                // A new instance is built from the referenced entity's key rather than returning
                // the attribute value itself, so the result is of type MOFCLI_MofObject.
                relatedEntity = getDomainEntityInstance(de.getKey());
            }
        }
        return relatedEntity;
    }

    /**
     * create entity
     *
     * @param entityKey
     * @return domain entityInstance
     */
    protected DomainEntity getDomainEntityInstance(DomainEntityKey entityKey) {
        // Overridable factory, so the entity type used for the related instance can be changed by
        // a subclass.
        return DomainEntity.instance("MOFCLI_MofObject", entityKey);
    }


    protected MetaModel getDefaultModel() {
        return MetaModel.getDefault();
    }
}
