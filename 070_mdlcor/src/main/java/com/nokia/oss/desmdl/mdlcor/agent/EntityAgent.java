package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;

/**
 * This interface provides a means for the underlying service agent to route its information appropriately into the
 * model.
 */
public interface EntityAgent extends PluggableAgent {

	/**
	 * Retrieves the list of domain types which are supported by this agent.
	 * 
	 * @return the list of supported domain type
	 */
	public String[] getSupportedDomainTypes();

	/**
	 * Loads an entity.
	 * 
	 * @param _entity the entity which is to be loaded
	 * @return the entity body
	 * @throws EntityDeletedException EntityDeletedException
	 * @throws AgentException AgentException
	 */
	public DomainEntityBody getEntity(DomainEntity _entity) throws EntityDeletedException, AgentException;

	/**
	 * Loads an entity.
	 * 
	 * @param _entity the entity which is to be loaded
	 * @param _aspects the required aspects along with the entity
	 * @return the entity body
	 * @throws EntityDeletedException EntityDeletedException
	 * @throws AgentException AgentException
	 */
	public DomainEntityBody getEntity(DomainEntity _entity, String[] _aspects) throws EntityDeletedException,
			AgentException;

	/**
	 * Loads a collection of entities.
	 * 
	 * @param _entities the entities that needs to be loaded
	 * @return the entity bodies
	 * @throws AgentException AgentException
	 */
	public EntityBodyIterator getEntities(EntityCollection _entities) throws AgentException;

	/**
	 * Loads a collection of entities.
	 * 
	 * Note: Only entities with the same DomainEntityType can be loaded.
	 * 
	 * @param _entities the entities that needs to be loaded
	 * @param _aspects the required aspects along with the entities
	 * @return the entity bodies
	 * @throws AgentException AgentException
	 */
	public EntityBodyIterator getEntities(EntityCollection _entities, String[] _aspects) throws AgentException;

	/**
	 * Deletes an entity.
	 * 
	 * @param _entity the entity which is to be deleted
	 * @throws AgentException AgentException
	 */
	public void deleteEntity(DomainEntity _entity) throws AgentException;

	/**
	 * Deletes a collection of entities.
	 * 
	 * @param _entities the entities to be deleted
	 * @throws AgentException AgentException
	 */
	public void deleteEntities(EntityCollection _entities) throws AgentException;

	/**
	 * Creates an entity.
	 * 
	 * @param _entity The domain entity to be created
	 * @param _aspects An array of Aspects to initialize the created entity
	 * @return the newly created entity.
	 */
	public DomainEntity createEntity(DomainEntity _entity, AspectBody[] _aspects) throws AgentException;

	/**
	 * Retrieves the template with all the required fields to be populated for creating a domain entity.
	 * 
	 * @param _domainType the domain type
	 * @return the creation template
	 * @throws AgentException AgentException
	 */
	public DomainEntityBody getCreationTemplate(String _domainType) throws AgentException;

}
