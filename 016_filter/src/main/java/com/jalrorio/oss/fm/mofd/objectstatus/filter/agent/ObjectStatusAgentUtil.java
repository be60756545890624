/*
 * Static gateway to the registered ObjectStatusAgent and builder of filter aspects. Each fetch
 * looks up the agent by name through AgentLookup's default instance on every call. Aspect creation
 * copies the key fields, the name and the associated-object set into a new
 * ObjectStatusFilterAspectImpl.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.filter.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.TopMostAssociated;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusEntityKey;
import com.jalrorio.oss.fm.mofd.objectstatus.filter.model.ObjectStatusFilterAspectImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ObjectStatusAgentUtil {

	/**
	 * The private constructor keeps this static-only class from being instantiated.
	 */
	private ObjectStatusAgentUtil() {
	}
	
	
	public static TopMostAssociated fetchTopMostAssociateObjects(
			String objectType, String distinguishedname, long objectId)
			throws AgentException {
		// look up the object status agent
		ObjectStatusAgent objectStatusAgent = (ObjectStatusAgent) AgentLookup
				.getDefault().lookup("ObjectStatusAgent");

		// Only one object key is sent, so callers read the result back from the successes map
		// under an equal key.
		GuiObjectKey objKey = new GuiObjectKey(
				objectId, distinguishedname);

		// fetch the top most associated objects.
		return objectStatusAgent.getTopMostAssociatedObjectDns(objectType,
				Arrays.asList(objKey));
	}

	public static List<ObjectStatusData> fetchRootObjects(Set<String> dnSet,
			GuiParameters guiParms) throws AgentException {
		// look up the object status agent
		ObjectStatusAgent objectStatusAgent = (ObjectStatusAgent) AgentLookup
				.getDefault().lookup("ObjectStatusAgent");

		return objectStatusAgent.getRootObjects(dnSet,
				guiParms);
	}

	/**
	 * The aspect is bound to the given entity body but is not set on it; callers attach it
	 * themselves with setAspect.
	 */
	public static AspectBody createObjectStatusFilterAspect(
			DomainEntityBody entityBody, ObjectStatusEntityKey key,
			String name, Set<String> topMostAssociatedObjects) {
		// Creating Aspect
		AspectBody filterAspect = new ObjectStatusFilterAspectImpl(entityBody);

		mapAttributes(filterAspect, key, name, topMostAssociatedObjects);
		return filterAspect;
	}

	/**
	 * Writes happen between setModifiable(true) and setModifiable(false), so the returned aspect
	 * is left unmodifiable; any new attribute must be set inside that window.
	 */
	private static void mapAttributes(AspectBody filterAspect,
			ObjectStatusEntityKey key, String name,
			Set<String> topMostAssociatedObjects) {
		filterAspect.setModifiable(true);
		filterAspect.setAttributeValue("type", key.getType());
		filterAspect.setAttributeValue("dn", key.getDn());
		filterAspect.setAttributeValue("name", name);
		filterAspect.setAttributeValue("id", key.getId());
		filterAspect.setAttributeValue("includeChildren",
				key.getIncludeChildren());		
		filterAspect.setAttributeValue("topMostAssociatedObjects",
				topMostAssociatedObjects);
		filterAspect.setModifiable(false);
	}

}
