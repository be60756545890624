/*
 * Builds ObjectStatus_Filter entity bodies and their filter aspects. Each one combines a key taken
 * from entity attributes (type, dn, id, includeChildren) with data fetched from the object status
 * agent through ObjectStatusAgentUtil. The creation path reads the name from the entity itself,
 * while the load path asks the agent for root objects and takes the first result's name. Both
 * paths query the top-most associated objects for a single object key and read the successes entry
 * back under a key with the same id and dn, falling back to an empty set. Package-private one-line
 * methods wrap some construction and setter calls, so a subclass in this package can replace them.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.filter.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.SearchCriteria;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.TopMostAssociated;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusEntityBody;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusEntityKey;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectStatusAgentHelper {

	private static final String EMPTY_STRING = "";
	
	/**
	 * The agent call for associations runs before the key and body are built, so an AgentException
	 * from it leaves nothing created. The name attribute is copied as given and is not looked up
	 * from the agent here.
	 */
	public DomainEntityBody createObjectStatusEntityBody(DomainEntity entity) throws AgentException{
		
		// Call top most associated objects
		Set<String> topMostAssociatedObjects = fetchTopMostAssociateObjects(entity);
		
		ObjectStatusEntityKey key = createKey(entity); 
			
		ObjectStatusEntityBody body = getKey(key);
		String name = (String) getAttributeValue(entity, "name");
		
		//Creating Aspect
		AspectBody filterAspect = ObjectStatusAgentUtil.createObjectStatusFilterAspect(body, key, name,
				topMostAssociatedObjects);
		setAspect(body, filterAspect);
		return body;
	}

	void setAspect(ObjectStatusEntityBody body, AspectBody filterAspect) {
		body.setAspect(filterAspect);
	}

	ObjectStatusEntityBody getKey(ObjectStatusEntityKey key) {
		return new ObjectStatusEntityBody(ObjectStatus.ENTITY_TYPE, key);
	}
	
	/**
	 * Only the key's type, dn and id are used for the queries; includeChildren reaches the aspect
	 * through the key itself.
	 */
	public AspectBody createObjectStatusFilterAspect(DomainEntityBody entityBody, ObjectStatusEntityKey key)
			throws AgentException {

		// Call top most associated objects
		TopMostAssociated associatedList = ObjectStatusAgentUtil.fetchTopMostAssociateObjects(key.getType(), key.getDn(), key.getId());
		String name = fetchRootObjectsName(key.getType(), key.getDn(), key.getId());
		Map<GuiObjectKey, Collection<String>> successes = associatedList.getSuccesses();
		Collection<String> entry = successes.get(new GuiObjectKey(key.getId(), key.getDn()));
		// An absent entry, for example no success recorded for id 7 with that dn, yields an empty
		// immutable set; otherwise the entries are copied into a new HashSet.
		Set<String> dnSet = (entry != null) ? new HashSet<String>(entry) : Collections.<String>emptySet();

		return ObjectStatusAgentUtil.createObjectStatusFilterAspect(entityBody, key, name, dnSet);
	}

	private String fetchRootObjectsName(String objectType, String distinguishedName, long id) throws AgentException {
		Set<String> dnSet = getHashSet();
		dnSet.add(distinguishedName);
		GuiParameters guiParams = getGuiParams(objectType, distinguishedName, id);
		List<ObjectStatusData> result = ObjectStatusAgentUtil.fetchRootObjects(dnSet, guiParams);
		// Only the first returned ObjectStatusData supplies the name, so the agent must return at
		// least one entry for the single dn sent; an empty list throws IndexOutOfBoundsException.
		return result.get(0).getName();
	}

	Set<String> getHashSet() {
		return new HashSet<String>();
	}

	GuiParameters getGuiParams(String objectType, String distinguishedName, long id) {
		GuiObjectKey objectKey = new GuiObjectKey(id, distinguishedName);
		GuiParameters guiParams = new GuiParameters(objectType, new SearchCriteria(true, "", ""));
		guiParams.addObjectKey(objectKey);
		return guiParams;
	}

	private Set<String> fetchTopMostAssociateObjects(DomainEntity domainEntity) throws AgentException {
		String groupingType = (String) getAttributeValue(domainEntity, "type");
		String distinguishedName = (String) getAttributeValue(domainEntity, "dn");
		// This Long is unboxed when passed to the long parameter of the util method, so a missing
		// id attribute throws NullPointerException.
		Long id = (Long) getAttributeValue(domainEntity, "id");
		TopMostAssociated associatedList = ObjectStatusAgentUtil.fetchTopMostAssociateObjects(groupingType,
				distinguishedName, id);
		Map<GuiObjectKey, Collection<String>> successes = associatedList.getSuccesses();
		Collection<String> result = successes.get(new GuiObjectKey(id, distinguishedName));
		return (result == null) ? Collections.<String>emptySet() : new HashSet<String>(result);
	}

	private ObjectStatusEntityKey createKey(DomainEntity entity) {
		return new ObjectStatusEntityKey((String) entity.getAttributeValue("type"),
				(String) entity.getAttributeValue("dn"),
				(Long) entity.getAttributeValue("id"),
				(Boolean) entity.getAttributeValue("includeChildren"));
	}

	private Object getAttributeValue(DomainEntity entity, String attributeName) {
		return entity.getAttributeValue(attributeName);
	}
}
