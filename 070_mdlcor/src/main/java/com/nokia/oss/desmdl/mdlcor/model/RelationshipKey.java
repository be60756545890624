package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;

/**
 * Abstraction of a relationship key. The relationship key is used by the
 * Domain Model to determine the domain type and aspect to which a dynamic
 * relationship is attached. The DomainModel other code can navigate over
 * dynamic relationships just like static relationships and work perfectly on
 * the Domain Model.
 * 
 * @see com.nokia.oss.desmdl.mdlcor.model.DomainModel
 */
public interface RelationshipKey {
	
	/**
	 * Provides the domain type of the target of a dynamic relationship.
	 */
	DomainEntityType getDomainType(DomainEntity p_entity);

	/**
	 * Provides the aspect type used to locate the target of a dynamic
	 * relationship.
	 */
	AspectType getAspectType(DomainEntity p_entity) throws AgentException, EntityDeletedException;

	/**
	 * <p>Provides the event channel URL representing the default event type
	 * for this relationship key.
	 * <p>
	 */
	EventChannelURL getEventChannel(DomainEntity entity) throws AgentException, EntityDeletedException;

	/**
	 * Provides the value of the foreign key attribute in the anchor object.
	 */
	DomainEntity getAttributeValue(DomainEntity p_entity) throws AgentException, EntityDeletedException;

	/**
	 * Indicates if the anchor object is a root object in its own
	 * domain.
	 */
	boolean isRoot(DomainEntity p_entity) throws AgentException, EntityDeletedException;

	/**
	 * Indicates if the relationship should be supported.
	 */
	boolean isSupported(DomainEntity p_entity) throws AgentException, EntityDeletedException;

	/**
	 * Provides the name of the foreign key.
	 */
	String getAttributeName(DomainEntity p_entity) throws AgentException, EntityDeletedException;

	/**
	 * Indicates if the relationship key is applicable for the
	 * specified domain type.
	 *
	 * @param type The domain type.
	 *
	 * @return <code>true</code> if the key is a key for the domain entity
	 * 			instance to which the relationship key is registered, and
	 *          <code>false</code> otherwise.
	 */
	boolean supportsTypeId(DomainEntityType type);
	
	/**
	 * Provides the ID of the aspect used to locate the target of a dynamic
	 * relationship.
	 */
	String getAspectId(DomainEntity p_entity) throws AgentException, EntityDeletedException;
}
