/*
 * Agent exception raised when an update meets data that someone else changed first. The
 * entity-based constructor records the entity and aspects, puts that entity alone into an
 * EntitySet of its type for resynchronization, and asks the default DomainModel to refresh it at
 * once. The collection-based constructor only stores the given entities and leaves the entity and
 * aspects null.
 */
package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Raised if someone else has changed the data the original data before the update.
 */
public class OptimisticLockingException extends AgentException {

	private static final long serialVersionUID = 1L;
	/**
	 * Entities the caller should resynchronize; every constructor sets it, directly or by
	 * delegation.
	 */
	private EntityCollection resynchRequiredEntities = null;
	DomainEntity myEntity;
	String[] myAspects;
	private static final Logger theLogger = Logger.getLogger(OptimisticLockingException.class.getPackage().getName());

	public OptimisticLockingException(DomainEntity entity, String[] aspects, Throwable cause) {
		super(getMessage(entity), cause);
		myEntity = entity;
		myAspects = aspects;
		resynchRequiredEntities = new EntitySet(entity.getType());
		resynchRequiredEntities.add(entity);
		try {
			// A refresh failure must not escape the constructor, so a deletion is logged at FINEST
			// and any other agent error is reported as informational.
			DomainModel.getDefault().refreshEntity(entity, aspects);
		}
		catch (EntityDeletedException ignore) {
			// The entity has been deleted
			theLogger.log(Level.FINEST,

			"Entity deleted Exception occured " + ignore.getMessage());
		}
		catch (AgentException e) {
			ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, e);
		}
	}

	public OptimisticLockingException(EntityCollection entities, Throwable cause) {
		super("Multiple entities are failed due to OptimisticLocking Exception", cause);
		resynchRequiredEntities = entities;
	}

	public OptimisticLockingException(DomainEntity entity, String[] aspects) {
		this(entity, aspects, null);
	}

	/**
	 * @return Returns the entity.
	 */
	public DomainEntity getEntity() {
		return myEntity;
	}

	/**
	 * @return Returns the entities required for resynch
	 */
	public EntityCollection getResynchRequiredEntities() {
		return resynchRequiredEntities;
	}

	/**
	 * @return Returns the aspects.
	 */
	public String[] getAspects() {
		return myAspects;
	}

	/**
	 * Uses the key's string form when getDisplayName throws, so building the message itself cannot
	 * fail.
	 */
	private static String getMessage(DomainEntity entity) {
		String name = null;
		try {
			name = entity.getDisplayName();
		}
		catch (Exception e) {
			name = entity.getKey().toString();
		}
		return NbBundle.getMessage(OptimisticLockingException.class, "OptimisticLockingException.UpdateFailed", name);
	}

}
