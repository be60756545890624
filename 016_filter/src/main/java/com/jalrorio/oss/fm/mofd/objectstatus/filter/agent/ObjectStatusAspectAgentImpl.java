/*
 * Supplies the ObjectStatus_FilterAspect for ObjectStatus_Filter entities. Loading builds a fresh
 * aspect per entity through ObjectStatusAgentHelper, which queries the object status agent for
 * associations and for the root object name. Updating rebuilds the aspect from the entity's key
 * plus the name and associated-object set carried by the incoming aspect. In both cases the new
 * aspect is set on the entity body through setAspect.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.filter.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusEntityKey;

import java.util.Set;

public class ObjectStatusAspectAgentImpl extends AbstractAgent implements
		ObjectStatusAspectAgent {
	private static final String[] EMPTY_STRING_ARRAY = new String[0];

	private static final String[] SUPPORTED_ASPECTS = { "ObjectStatus_FilterAspect" };

	public ObjectStatusAspectAgentImpl() {
		super();

	}

	@Override
	public String[] getSupportedAspects(String domainType) {
		if (ObjectStatus.ENTITY_TYPE.equals(domainType)) {
			// A clone is returned so callers cannot alter the shared static array; any other
			// domain type gets an empty array.
			return SUPPORTED_ASPECTS.clone();
		}
		return EMPTY_STRING_ARRAY.clone();
	}

	@Override
	public boolean isAvailableForEntity(DomainEntityBody entity,
			String aspectType) {
		return entity.isAspectSupported(aspectType);
	}

	@Override
	public void updateAspect(DomainEntityBody entity, AspectBody aspect)
			throws EntityDeletedException, AgentException {
		// Only name and topMostAssociatedObjects are taken from the incoming aspect; type, dn, id
		// and includeChildren come from the entity's key, so values for those in the aspect are
		// not carried over.
		AspectBody aspectBody = createAspect(entity,
				(String)(aspect.getAttributeValue("name")),
				(Set<String>)(aspect.getAttributeValue("topMostAssociatedObjects")));
		setAspect(entity, aspectBody);
	}

	AspectBody createAspect(DomainEntityBody entity, String name,
			Set<String> includedMonitoredObjects) {
		ObjectStatusEntityKey key = (ObjectStatusEntityKey) entity.getKey();
		return ObjectStatusAgentUtil.createObjectStatusFilterAspect(entity,
				key, name, includedMonitoredObjects);
	}

	@Override
	public void updateAspects(DomainEntityBody entity, AspectBody[] aspects)
			throws EntityDeletedException, AgentException {
		// Each aspect is rebuilt and set on the entity in array order.
		for (AspectBody aspectBody : aspects) {
			updateAspect(entity, aspectBody);
		}
	}

	@Override
	public void loadAspect(DomainEntityBody entity, String aspect)
			throws AgentException, EntityDeletedException {
		loadAspects(entity, new String[] { aspect });
	}

	@Override
	public void loadAspects(DomainEntityBody entity, String[] aspects)
			throws AgentException, EntityDeletedException {
		ObjectStatusAgentHelper helper = getObjectStatusAgentHelper();
		loadAspect(helper, entity);
	}

	@Override
	public void loadAspect(EntityBodyCollection entities, String aspect)
			throws AgentException {
		loadAspects(entities, new String[] { aspect });
	}

	@Override
	public void loadAspects(EntityBodyCollection entities, String[] aspects)
			throws AgentException {
		// One helper is shared by all entities, but each entity still triggers its own two agent
		// calls, one for associations and one for the root name.
		ObjectStatusAgentHelper helper = getObjectStatusAgentHelper();
		EntityBodyIterator iterator = entities.iterator();
		while (iterator.hasNext()) {
			DomainEntityBody entityBody = iterator.next();
			loadAspect(helper, entityBody);
		}
	}

	private void loadAspect(ObjectStatusAgentHelper helper,
			DomainEntityBody entityBody) throws AgentException {
		AspectBody filterAspect = helper.createObjectStatusFilterAspect(
				entityBody, (ObjectStatusEntityKey) entityBody.getKey());
		setAspect(entityBody, filterAspect);
	}

	@Override
	public String getAgentName() {
		return ASPECT_AGENT;
	}

	ObjectStatusAgentHelper getObjectStatusAgentHelper() {
		return new ObjectStatusAgentHelper();
	}

	void setAspect(DomainEntityBody entityBody, AspectBody aspectBody) {
		entityBody.setAspect(aspectBody);
	}

}
