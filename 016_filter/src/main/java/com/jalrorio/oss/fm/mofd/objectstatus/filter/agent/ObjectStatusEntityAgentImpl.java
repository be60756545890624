/*
 * Serves ObjectStatus_Filter entities. Reads create a bare body per reference from its key alone,
 * then ask the agent registry for the aspect agent of each requested aspect and let it load that
 * aspect for the whole batch. Single-entity reads go through the same batch path with a
 * one-element set. Creation delegates to ObjectStatusAgentHelper and interns the resulting body,
 * while deletion only logs. Package-private factory methods wrap the construction of sets, bodies,
 * iterators and the helper, so a subclass in this package can substitute them.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.filter.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desmdl.mdlcor.util.ReadOnceEntityBodyIterator;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusEntityBody;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusEntityKey;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusFilterAspectImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ObjectStatusEntityAgentImpl extends AbstractAgent implements ObjectStatusEntityAgent {
    private static final Logger LOGGER = Logger.getLogger(ObjectStatusEntityAgentImpl.class.getName());

    private static final String[] SUPPORTED_DOMAIN_TYPES = {ObjectStatus.ENTITY_TYPE};

	public ObjectStatusEntityAgentImpl() {
	}

	@Override
	public String[] getSupportedDomainTypes() {
		return SUPPORTED_DOMAIN_TYPES.clone();
	}

	@Override
	public DomainEntityBody getEntity(DomainEntity ref)
			throws EntityDeletedException, AgentException {
		// When no aspects are named, the filter aspect is loaded by default, as in
		// getEntities(refs).
		return getEntity(ref, new String[] { "ObjectStatus_FilterAspect" });
	}

	@Override
	public DomainEntityBody getEntity(DomainEntity ref, String[] aspects)
			throws EntityDeletedException, AgentException {
		EntityBodyIterator iterator = getEntities(getEntitySet(ref), aspects);
		// Returns the first body from the read-once iterator, which is the one built for ref.
		return iterator.next();
	}

	@Override
	public EntityBodyIterator getEntities(EntityCollection refs)
			throws AgentException {
		return getEntities(refs, new String[] { "ObjectStatus_FilterAspect" });
	}

	@Override
	public EntityBodyIterator getEntities(EntityCollection refs,
			String[] aspects) throws AgentException {
		EntityIterator iterator = refs.iterator();
		EntityCollection loaded_refs = getEntityCollection(refs.getType());
		EntityBodyCollection entities = getEntityBodyCollection(ObjectStatus.ENTITY_TYPE);
		while (iterator.hasNext()) {
			DomainEntity ref = iterator.next();
			// At this point the body holds only the key; its aspects are filled in by the loop
			// below.
			ObjectStatusEntityBody entity = getObjectStatusEntityBody(
					ObjectStatus.ENTITY_TYPE, ref.getKey());
			entities.add(entity);
			loaded_refs.add(ref);
		}
		// refs is emptied and refilled with the references that were read, so the caller's
		// collection ends up holding exactly the iterated references.
		refs.clear();
		refs.addAll(loaded_refs);
		for (String aspect : aspects) {
			// The registry must return an aspect agent for each requested aspect name; that agent
			// fills the aspect into every body in the batch in one call.
			AspectAgent agent = getAgentContext().getAgentRegistry()
					.getAspectAgent(ObjectStatus.ENTITY_TYPE, aspect);
			agent.loadAspect(entities, aspect);
		}
		return getReadOnceEntityBodyIterator(entities);

	}

	@Override
	public void deleteEntity(DomainEntity entity) throws AgentException {
		deleteEntities(getEntitySet(entity));
	}

	@Override
	public void deleteEntities(EntityCollection entities) throws AgentException {
		// No entity is removed; the call only writes an INFO log entry.
		LOGGER.log(Level.INFO, "This entity deletion has no effect on database");

	}

	@Override
	public DomainEntity createEntity(DomainEntity entity, AspectBody[] aspects)
			throws AgentException {
		// Creating Aspect and setting value to the attributes
		DomainEntityBody domainEntityBody = getObjectStatusAgentHelper()
				.createObjectStatusEntityBody(entity);
		// Returns the reference of the interned body rather than the body itself.
		return cacheEntityBody(domainEntityBody);
	}

	@Override
	public DomainEntityBody getCreationTemplate(String domainType)
			throws AgentException {
		// Creating the entity body
		ObjectStatusEntityKey key = new ObjectStatusEntityKey("view",
				"distinguishedName", 0L, false);
		ObjectStatusEntityBody objectStatusEntityBody = getObjectStatusEntityBody(
				ObjectStatus.ENTITY_TYPE, key);
		// Adding an empty FilterAspect to the template so the client can
		// populate it
		AspectBody objectStatusFilterAspect = new ObjectStatusFilterAspectImpl(
				objectStatusEntityBody);
		setObjectStatusFilterAspect(objectStatusEntityBody, objectStatusFilterAspect);

		return objectStatusEntityBody;
	}

	@Override
	public String getAgentName() {
		return ENTITY_AGENT;
	}

	EntitySet getEntitySet(DomainEntity ref) {
		return new EntitySet(ref);
	}

	EntityCollection getEntityCollection(DomainEntityType type) {
		return new EntitySet(type);
	}

	EntityBodyCollection getEntityBodyCollection(String type) {
		return new EntityBodySet(type);
	}

	ObjectStatusEntityBody getObjectStatusEntityBody(String type,
			DomainEntityKey key) {
		return new ObjectStatusEntityBody(type, key);
	}

	AgentContext getAgentContext() {
		return getContext();
	}

	EntityBodyIterator getReadOnceEntityBodyIterator(
			EntityBodyCollection entities) {
		return new ReadOnceEntityBodyIterator(entities);
	}

	void setObjectStatusFilterAspect(ObjectStatusEntityBody objectStatusEntityBody, 
			AspectBody objectStatusFilterAspect) {
		objectStatusEntityBody.setAspect(objectStatusFilterAspect);
	}

	ObjectStatusAgentHelper getObjectStatusAgentHelper() {
		return new ObjectStatusAgentHelper();
	}

	DomainEntity cacheEntityBody(DomainEntityBody domainEntityBody) {
		return domainEntityBody.intern().getReference();
	}
}
