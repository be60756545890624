package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

/**
 * This interface defines a batch of aspects to update for a collection of entities
 */
public interface UpdateBatch {
	/** Note that all EntityBody within the batch is of the same type */
	public DomainEntityType getType();

	/** Returns all the EntityBody which aspects should be updated */
	public DomainEntityBody[] getEntities();

	/**
	 * Returns AspectBodies for the specified entity. It is assumed that getAspectsOfEntity returns at most one body per
	 * aspect type and for all requested aspects.
	 */
	public AspectBody[] getAspectsOfEntity(DomainEntityBody _body) throws IllegalArgumentException;

	/** Report that this entity was not synchronized in the managed entity */
	public void setNotSynchronized(DomainEntityBody _body) throws IllegalArgumentException;

	/** Report that this entity was deleted */
	public void setDeleted(DomainEntityBody _body) throws IllegalArgumentException;
}
