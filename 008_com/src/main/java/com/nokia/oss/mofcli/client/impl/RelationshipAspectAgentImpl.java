/*
 * Loads and writes the relationship and containment aspects of MOFCLI_MofObject entities. Loading
 * picks one path: configurator bodies get aspects built by FMTopologyDataMapper, other bodies by
 * NasdaDataMapper. Each built aspect is marked modifiable according to the local flag and attached
 * to its body. Writing goes through updateAspect, which turns each modified relation into source
 * and target ObjectKeys and asks NasdaUtility to update or remove the association. The batch
 * update entry points do nothing.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ParentEntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.agent.AbstractAspectAgent;
import com.nokia.oss.mofcli.client.agent.RelationshipAspectAgent;
import com.nokia.oss.mofcli.client.session.FMTopologyDataMapper;
import com.nokia.oss.mofcli.client.session.NasdaDataMapper;
import com.nokia.oss.mofcli.client.session.NasdaUtility;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RelationshipAspectAgentImpl extends AbstractAspectAgent implements RelationshipAspectAgent {

	/**
	 * Cached result for MOFCLI_MofObject, shared by all instances; it stays null until the first
	 * such request to getSupportedAspects fills it.
	 */
	private static String[] mySupportedAspects = null;
	private static final Logger LOGGER = Logger.getLogger(RelationshipAspectAgentImpl.class
			.getName());

	public void updateAspects(UpdateBatch batch) throws AgentException {
		/* Do nothing */
	}

	/**
	 * Only the type MOFCLI_MofObject has aspects; any other type, null included, gets a new empty
	 * array. The ordered set makes the cached array relationship first, containment second.
	 */
	public String[] getSupportedAspects(String type) {

		String[] results = null;
		Set<String> allAspects = new LinkedHashSet<String>();
		if ("MOFCLI_MofObject".equals(type)) {
			if (mySupportedAspects == null) {
				allAspects.add("RelationshipAspect#Nasda");
				allAspects.add("ContainmentAspect#Nasda");
				LOGGER.fine("MOFCLI_NasdaAspectAgent supports following aspects " + allAspects);
				mySupportedAspects = allAspects.toArray(new String[allAspects.size()]);
			}
			results = mySupportedAspects;
		} else {
			results = new String[0];
		}
		return results;
	}

	/**
	 * The result depends only on the entity's CommonAspect adaptationID and ignores aspectName. It
	 * is false when that value appears among the values of the inherited invalid-aspects map, and
	 * true otherwise.
	 */
	public boolean isAvailableForEntity(DomainEntityBody entity, String aspectName) {
		String adaptationId = (String) entity.getAttributeValue("CommonAspect", "adaptationID");
		if (getInvalidAspects().containsValue(adaptationId)) {
			return false;
		}
		return true;
	}

	/**
	 * Each modified attribute name of the aspect is a relation type. Its value in the aspect is
	 * the new related entity, and its value on the entity is the old one. A null new value removes
	 * the association and a non-null one updates it, both keyed by the entity's gid and
	 * distinguished name.
	 */
	public void updateAspect(DomainEntityBody entity, AspectBody aspect) throws EntityDeletedException, AgentException, OptimisticLockingException {
		CmAspect cmAspect = (CmAspect) aspect;
		Iterator<?> it = cmAspect.getModifiedAttributeNames().iterator();
		Object relatedObject = null;
		String relationType = null;
		while (it.hasNext()) {
			relationType = (String) it.next();
			relatedObject = aspect.getAttributeValue(relationType);
			DomainEntity oldEntity = (DomainEntity) entity.getAttributeValue(relationType);
			// An old entity that is not cached is passed on as null, so NasdaUtility is never
			// handed an uncached old entity.
			if (oldEntity != null && !oldEntity.isCached()) {
				oldEntity = null;
			}
			ObjectKey sourceObjKey = getSourceObjectKey(entity);
			ObjectKey targetObjKey = getTargetObjectKey(relatedObject);
			LOGGER.fine(relationType + " relation  is created between " + sourceObjKey + " and " + targetObjKey);
			LOGGER.fine("Calling FM Services API to update relationship for " + sourceObjKey.getDN());
			// Example: clearing a relation attribute leaves relatedObject null, getTargetObjectKey
			// returns null, and the removal branch runs.
			if (targetObjKey != null) {
				NasdaUtility.getInstance().updateAssociation(oldEntity, relationType, sourceObjKey, targetObjKey, false);
			} else {
				NasdaUtility.getInstance().removeAssociation(oldEntity, relationType, sourceObjKey, false);
			}
		}
	}

	/**
	 * Returns null for a null related object, which makes updateAspect remove the association
	 * instead of updating it.
	 */
	protected ObjectKey getTargetObjectKey(Object relatedObject) {
		Long relatedObjectGid = null;
		String relatedObjectDn = null;
		ObjectKey targetObjKey = null;
		if (null != relatedObject) {
			relatedObjectGid = (Long) ((DomainEntity) relatedObject).getAttributeValue("gid");
			relatedObjectDn = (String) ((DomainEntity) relatedObject).getAttributeValue("distinguishedName");
			targetObjKey = new ObjectKey(relatedObjectGid, relatedObjectDn);
		}
		return targetObjKey;
	}

	protected ObjectKey getSourceObjectKey(DomainEntityBody entity) {
		Long moGId = (Long) entity.getAttributeValue("gid");
		String moDn = (String) entity.getAttributeValue("distinguishedName");
		return new ObjectKey(moGId, moDn);
	}

	/**
	 * Ignored, like the batch variant above; only updateAspect passes changes on.
	 */
	public void updateAspects(DomainEntityBody entity, AspectBody[] aspects) throws EntityDeletedException, AgentException, OptimisticLockingException {
	}

	public String getAgentName() {
		return "MOFCLI_RelationshipAspectAgent";
	}

	@Override
	protected void performLoadAspects(EntityBodyList entityBodyList, String[] aspects, boolean local) throws AgentException {
		List<String> nasdaDNs = new ArrayList<String>();
		List<String> cmDNs = new ArrayList<String>();

		EntityBodyIterator entityBodyIterator = entityBodyList.iterator();
		if (entityBodyIterator.hasNext()) {
			DomainEntityBody domainEntityBody = entityBodyIterator.next();
			String dn = (String) domainEntityBody.getAttributeValue("distinguishedName");
			if (domainEntityBody.isTypeOf(DomainEntityBody.ClassType.CONFIGURATOR)) {
				cmDNs.add(dn);
			} else {
				nasdaDNs.add(dn);
			}
		}
		if (!cmDNs.isEmpty()) {
			performLoadAspectsForConfigurator(entityBodyList, cmDNs, aspects, local);
		}
		if (!nasdaDNs.isEmpty()) {
			performLoadAspectsForNasda(entityBodyList, nasdaDNs, aspects, local);
		}
	}

	/**
	 * Builds configurator aspects with FMTopologyDataMapper. A deleted entity or a missing parent
	 * ends the work for that body only: its remaining aspect names are skipped and the loop goes
	 * on to the next body.
	 */
	void performLoadAspectsForConfigurator(EntityBodyList entityBodyList, List<String> cmDNs, String[] aspects, boolean local) throws AgentException {
		EntityBodyIterator entityBodyIterator = entityBodyList.iterator();
		while (entityBodyIterator.hasNext()) {
			DomainEntityBody domainEntityBody = entityBodyIterator.next();
			try {
				for (String aspect : aspects) {
					if (isAspectSupported(aspect, domainEntityBody)) {
						AspectBody aspectBody = null;
						if (aspect.equals("RelationshipAspect#Nasda")) {
							aspectBody = getCmAspectBody(domainEntityBody, aspect);
						} else if (aspect.equals("ContainmentAspect#Nasda")) {
							aspectBody = getCmContainmentAspectBody(domainEntityBody, aspect);
						}
						if (aspectBody != null) {
							// This overrides the non-modifiable flag set by
							// getCmContainmentAspectBody, so the local flag decides in the end.
							aspectBody.setModifiable(local);
							setAspect(domainEntityBody, aspectBody);
						}
					}
				}
			} catch (EntityDeletedException e) {
				LOGGER.log(Level.FINEST, "Entity Deleted Exception occured");
			} catch (ParentEntityDeletedException exception) {
				LOGGER.log(Level.FINE, "Parent object is not available.");
				LOGGER.log(Level.FINEST, "Parent object is not available.", exception);
			}
		}
	}

	/**
	 * Follows the same flow as the configurator loader, but with NasdaDataMapper. Only
	 * EntityDeletedException is caught here, so any other exception from a mapper ends the whole
	 * load.
	 */
	void performLoadAspectsForNasda(EntityBodyList entityBodyList, List<String> nasdaDNs, String[] aspects, boolean local) throws AgentException {
		EntityBodyIterator entityBodyIterator = entityBodyList.iterator();
		while (entityBodyIterator.hasNext()) {
			DomainEntityBody domainEntityBody = entityBodyIterator.next();
			try {
				for (String aspect : aspects) {
					if (isAspectSupported(aspect, domainEntityBody)) {
						AspectBody aspectBody = null;
						if (aspect.equals("RelationshipAspect#Nasda")) {
							aspectBody = getAspectBody(domainEntityBody, aspect);
						} else if (aspect.equals("ContainmentAspect#Nasda")) {
							aspectBody = getNasdaContainmentAspectBody(domainEntityBody, aspect);
						}
						if (aspectBody != null) {
							aspectBody.setModifiable(local);
							setAspect(domainEntityBody, aspectBody);
						}
					}
				}
			} catch (EntityDeletedException e) {
				LOGGER.log(Level.FINEST, "Entity Deleted Exception occured");
			}
		}
	}

	public AspectBody getAspectBody(DomainEntityBody body, String aspectName) throws AgentException, EntityDeletedException {
		return NasdaDataMapper.mapRelationshipAspect(body, aspectName);
	}

	/**
	 * A new mapper is made on each call, unlike the static Nasda mapping.
	 */
	public AspectBody getCmAspectBody(DomainEntityBody body, String aspectName) throws AgentException, EntityDeletedException {
		return new FMTopologyDataMapper().mapRelationshipAspect(body, aspectName);
	}

	public AspectBody getNasdaContainmentAspectBody(DomainEntityBody body, String aspectName) throws AgentException, EntityDeletedException {
		return NasdaDataMapper.mapContainmentRelationshipAspect(body, aspectName);
	}

	/**
	 * Attaches the containment aspect to the body before it decides on failure. When no parent DN
	 * is found or the parent body is not fetched, the aspect is still set without a parent
	 * reference, and ParentEntityDeletedException is then thrown.
	 */
	protected AspectBody getCmContainmentAspectBody(DomainEntityBody domainEntityBody, String aspectName) throws AgentException, EntityDeletedException,
			ParentEntityDeletedException {

		// One-element holder that fetchBodies fills; it stays null when there is no parent DN.
		DomainEntityBody[] domainEntityBodies = new DomainEntityBody[1];
		String dn = (String) domainEntityBody.getAttributeValue("CommonAspect", "distinguishedName");
		FMTopologyDataMapper fmTopologyDataMapper = new FMTopologyDataMapper();
		String parentDN = fmTopologyDataMapper.getParentDistinguishedName(dn);
		AspectBody aspect = fmTopologyDataMapper.createAspect(domainEntityBody, aspectName);
		if (parentDN != null) {
			List<String> dnList = Arrays.asList(parentDN);
			UpdateAspectIterator updateAspectIterator = new UpdateAspectIterator(dnList, new String[0]);
			updateAspectIterator.fetchBodies(dnList, domainEntityBodies);
			if (domainEntityBodies[0] != null) {
				// The parent is stored as the reference of its interned body.
				aspect.setAttributeValue("Relationship.Containment.parent", domainEntityBodies[0].intern().getReference());
			}
		}
		aspect.setModifiable(false);
		setAspect(domainEntityBody, aspect);
		if (domainEntityBodies[0] == null) {
			throw new ParentEntityDeletedException("Parent Object is not available.");
		}
		return aspect;
	}

}
