/*
 * Maps a relationship name (site, mr, agent or self) to the way an attribute value is fetched for
 * a domain entity. SITE, MR and AGENT each supply an iterator over entities associated with an MO
 * key, using a MofInterfaceAgentImpl query. getAttributeValue reads the attribute from the first
 * associated entity, or from the entity itself for SELF. Each constant builds its own agent
 * implementation when the enum is initialised. Enum constants are shared, so a
 * setMofInterfaceAgentImpl call affects every user of that constant.
 */
package com.nokia.oss.mofcli.client.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.mofcli.client.impl.MofInterfaceAgentImpl;
import com.jalrorio.oss.mofcli.client.exceptions.NoAssociationException;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *This enum class deals with the Enum type relationship in MO Directive.
 */
public enum RelationShipAttributeType {
    
    SITE("site") {

        @Override
        protected EntityIterator getEntityIterator(MOKey moKey, MofInterfaceAgentImpl mofInterfaceAgentImpl)
                throws InvalidArgumentException, AgentException, NoAssociationException {
            return mofInterfaceAgentImpl.queryAssociatedMO(moKey, "Relationship.SiteRel.site");
        }
    },
    MR("mr") {

        @Override
        protected EntityIterator getEntityIterator(MOKey moKey, MofInterfaceAgentImpl mofInterfaceAgentImpl)
                throws InvalidArgumentException, AgentException, NoAssociationException {
            return mofInterfaceAgentImpl.queryAssociatedMO(moKey, "Relationship.Maintenance.maintenanceRegion");
        }
    },
    AGENT("agent") {

        @Override
        protected EntityIterator getEntityIterator(MOKey moKey, MofInterfaceAgentImpl mofInterfaceAgentImpl)
                throws InvalidArgumentException, AgentException, NoAssociationException {
            return mofInterfaceAgentImpl.queryAssociatedAgentsOfMO(moKey);
        }
    },
    SELF("self") {

        @Override
        protected EntityIterator getEntityIterator(MOKey mokey, MofInterfaceAgentImpl mofInterfaceAgentImpl)
                throws InvalidArgumentException, AgentException, NoAssociationException {
            // SELF never runs a query, because getAttributeValue handles it before asking for an
            // iterator.
            return null;
        }
    };
    private String type;
    private static final Logger LOGGER = Logger.getLogger(RelationShipAttributeType.class.getPackage().getName());
    private MofInterfaceAgentImpl mofInterfaceAgentImpl = null;

    private RelationShipAttributeType(final String type) {
        this.type = type;
        mofInterfaceAgentImpl = new MofInterfaceAgentImpl();
    }

    /**
     * @param mofInterfaceAgentImpl the mofInterfaceAgentImpl to set
     */
    public void setMofInterfaceAgentImpl(MofInterfaceAgentImpl mofInterfaceAgentImpl) {
        this.mofInterfaceAgentImpl = mofInterfaceAgentImpl;
    }
    
    /**
     * Get the relationship attribute type
     *
     * @param relationshipType relationship attribute type
     * @return RelationShipAttributeType
     */
    public static RelationShipAttributeType getRelationshipAttributeType(String relationshipType) {
        // Matching ignores case, so "Site" gives SITE. No match, including null, throws
        // IllegalArgumentException.
        for (RelationShipAttributeType relationShipAttributeType : RelationShipAttributeType.values()) {
            if (relationShipAttributeType.getType().equalsIgnoreCase(relationshipType)) {
                return relationShipAttributeType;
            }
        }
        throw new IllegalArgumentException("Invalid relationship type");
    }

    /**
     * Retrieves relationship attribute type (site,mr,agent or self)
     *
     * @return String
     */
    public String getType() {
        return this.type;
    }

    /**
     * Pins the entity; getAttributeValue releases the pin in its finally block.
     */
    protected Pin getPin(DomainEntity domainEntity) throws EntityDeletedException, AgentException {
        return domainEntity.pin();
    }

    abstract protected EntityIterator getEntityIterator(MOKey moKey, MofInterfaceAgentImpl mofInterfaceAgentImpl) throws InvalidArgumentException, AgentException, NoAssociationException;

    /**
     * The type argument chooses the query, while the agent implementation comes from the constant
     * this method is called on.
     */
    public Object getAttributeValue(DomainEntity domainEntity, RelationShipAttributeType type, String attributeName) throws EntityDeletedException, AgentException,
            InvalidArgumentException {
        Object attributeValue = null;
        if (type == SELF) {
            attributeValue = domainEntity.getAttributeValue(attributeName);
        } else {
            DomainEntity associatedDomainEntity = null;
            Pin pin = null;
            try {
                pin = getPin(domainEntity);
                // gid must be a Long and distinguishedName a String, or these casts throw
                // ClassCastException.
                MOKey moKey = new MOKey((Long) domainEntity.getAttributeValue("gid"), (String) domainEntity.getAttributeValue("distinguishedName"));
                try {
                    EntityIterator entityIterator = type.getEntityIterator(moKey, getMofInterfaceAgentImpl());
                    // Only the first associated entity is used; when there is none, the value is
                    // the empty string.
                    if (entityIterator.hasNext()) {
                        associatedDomainEntity = entityIterator.next();
                    }
                    attributeValue = (associatedDomainEntity != null) ? associatedDomainEntity.getAttributeValue(attributeName) : "";
                } catch (NoAssociationException noAssociationException) {
                    // A missing association is tolerated: the value becomes empty and a warning is logged.
                    attributeValue = "";
                    LOGGER.log(Level.WARNING, "Association missing", noAssociationException);
                }
            } finally {
                // The pin is released whether the lookup succeeded, found nothing or threw.
                domainEntity.unpin(pin);
            }
        }
        return attributeValue;
    }

    /**
     * @return the mofInterfaceAgentImpl
     */
    public MofInterfaceAgentImpl getMofInterfaceAgentImpl() {
        return mofInterfaceAgentImpl;
    }
}
