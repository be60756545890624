package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;

/**
 * This interface provides a means for the underlying service agent to route its information appropriately into the
 * model.
 */
public interface AspectAgent extends PluggableAgent {
	/**
	 * Retrieves a list of aspects that are supported by this agent for the given DomainType.
	 * 
	 * @param _type the DomainType
	 * @return the list of aspects
	 */
	public String[] getSupportedAspects(String _type);

	/**
	 * Determines whether the specified aspect is available for given entity.
	 * 
	 * @param _body the domain entity body
	 * @param _aspect name of the aspect
	 * @return whether the aspect is available for given entity
	 */
	public boolean isAvailableForEntity(DomainEntityBody _body, String _aspect);

	/**
	 * Update the aspect model for the DomainEntity.
	 * 
	 * @param _body the entity body for whose aspect is to be updated.
	 * @param _aspectBody the aspect body to be updated
	 * @throws EntityDeletedException EntityDeletedException
	 * @throws AgentException AgentException
	 * @throws OptimisticLockingException OptimisticLockingException
	 */
	public void updateAspect(DomainEntityBody _body, AspectBody _aspectBody) throws EntityDeletedException,
			AgentException, OptimisticLockingException;

	/**
	 * Update the aspect model for the DomainEntity.
	 * 
	 * @param _body the entity body for whose aspect is to be updated.
	 * @param _aspectBodies the aspect bodies to be updated
	 * @throws EntityDeletedException EntityDeletedException
	 * @throws AgentException AgentException
	 * @throws OptimisticLockingException OptimisticLockingException
	 */
	public void updateAspects(DomainEntityBody _body, AspectBody[] _aspectBodies) throws EntityDeletedException,
			AgentException, OptimisticLockingException;

	/**
	 * Refreshes an aspect of a DomainEntity.
	 * 
	 * @param _body the entity body for whose aspect is to be refreshed.
	 * @param _aspect the aspect to be refreshed
	 * @throws AgentException AgentException
	 * @throws EntityDeletedException EntityDeletedException
	 */
	public void loadAspect(DomainEntityBody _body, String _aspect) throws AgentException, EntityDeletedException;

	/**
	 * Refreshes several aspects of a DomainEntity.
	 * 
	 * @param _body the entity body for whose aspects are to be refreshed.
	 * @param _aspects the aspects to be refreshed
	 * @throws AgentException AgentException
	 * @throws EntityDeletedException EntityDeletedException
	 */
	public void loadAspects(DomainEntityBody _body, String[] _aspects) throws AgentException, EntityDeletedException;

	/**
	 * Collection form of loadAspect: refreshes one aspect for every body in the collection. Unlike
	 * the single-body form it declares only AgentException, not EntityDeletedException, so
	 * failures for any member surface through AgentException.
	 */
	public void loadAspect(EntityBodyCollection _collection, String _aspect) throws AgentException;

	/**
	 * Collection form of loadAspects: refreshes each listed aspect for every body in the
	 * collection. As with the collection loadAspect, only AgentException is declared.
	 */
	public void loadAspects(EntityBodyCollection _collection, String[] _aspects) throws AgentException;

}
