package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;

/**
 * This interface provides a means for the underlying service agent to route its information appropriately into the
 * model.
 */
public interface RelationshipAgent extends PluggableAgent {
	/**
	 * Retrieves the list of relationship which can be supported from the given DomainType.
	 * 
	 * @param _type The DomainTypeFactory
	 * @return the list of supported relationships
	 */
	public String[] getSupportedRelationships(String _type);

	/**
	 * Discovers the DomainEntity path of any entity.
	 * 
	 * @param _entityBody the entity body
	 * @param _relationship the relationship wich is supported from the given entity body
	 * @return the array of domain entity bodies
	 * @throws EntityDeletedException EntityDeletedException
	 * @throws AgentException AgentException
	 */
	public DomainEntityBody[] findPathFromRoot(DomainEntityBody _entityBody, String _relationship)
			throws EntityDeletedException, AgentException;

	/**
	 * Expands a relationship for the given source entity.
	 * 
	 * @param _entityBody the entity body
	 * @param _relationship the relationship which needs to be expanded
	 * @return the list of entities
	 * @throws AgentException AgentException
	 * @throws EntityDeletedException EntityDeletedException
	 */
	public EntityBodyIterator getEntities(DomainEntityBody _entityBody, String _relationship) throws AgentException,
			EntityDeletedException;

	/**
	 * Expands a relationship for the given source entity.
	 * 
	 * @param _entityBody the entity body
	 * @param _relationship the relationship which needs to be expanded
	 * @param _aspects the aspects to be expanded along with the entity body
	 * @return the list of entities
	 * @throws AgentException AgentException
	 * @throws EntityDeletedException EntityDeletedException
	 */
	public EntityBodyIterator getEntities(DomainEntityBody _entityBody, String _relationship, String[] _aspects)
			throws AgentException, EntityDeletedException;

	/**
	 * Determines the single entity for this relationship rel1 on an entity.
	 * 
	 * @param _entityBody the entity body
	 * @param _relationship the relationship which needs to be expanded
	 * @return the entity body
	 * @throws AgentException AgentException
	 * @throws EntityDeletedException EntityDeletedException
	 */
	public DomainEntityBody getEntity(DomainEntityBody _entityBody, String _relationship) throws AgentException,
			EntityDeletedException;

	/**
	 * Determines the single entity for this relationship rel1 on an entity.
	 * 
	 * @param _entityBody the entity body
	 * @param _relationship the relationship which needs to be expanded
	 * @param _aspects the aspects to be expanded along with the entity body
	 * @return the entity body
	 * @throws EntityDeletedException EntityDeletedException
	 * @throws AgentException AgentException
	 */
	public DomainEntityBody getEntity(DomainEntityBody _entityBody, String _relationship, String[] _aspects)
			throws EntityDeletedException, AgentException;

	/**
	 * This signature allows for multiple roots.
	 * 
	 * @param _entityType the entity type
	 * @param _child the child relationship for which the parent needs to be found
	 * @return the entity bodies
	 * @throws AgentException AgentException
	 */
	public EntityBodyIterator getRoots(String _entityType, String _child) throws AgentException;

	/**
	 * This signature allows for multiple roots.
	 * 
	 * @param _entityType the entity type
	 * @param _child the child relationship for which the parent needs to be found
	 * @param _aspects the aspects to be expanded along with the entity body
	 * @return the entity bodies
	 * @throws AgentException AgentException
	 */
	public EntityBodyIterator getRoots(String _entityType, String _child, String[] _aspects) throws AgentException;
}
