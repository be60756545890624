/*
 * Sends client requests about managed-object relationships and queries to remote services. Some
 * methods look up a relationship service from the current remote session and call it directly.
 * Others get a connector by class from a connection factory. Domain entities become keys built
 * from their "gid" and "distinguishedName" attributes, and relation-type strings are mapped to
 * relationship constants before each remote call. Checked lookup, argument and service errors are
 * rewrapped as AgentException with a localized message. Association updates and removals then
 * write an audit line whose wording depends on the previous entity and the target.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.utilities.logging.DesktopClientAuditDTO;
import com.nokia.oss.mofcli.client.utility.FetchAuditLogger;
import com.nokia.oss.mofcli.client.utility.MofdAuditOperation;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.relationship.Type;
import com.jalrorio.oss.mofcli.client.remoteconnector.AssociatedObjectsConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.NasdaObjectsConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.QueryByMOLitesConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.QueryNasdaMOLiteObjectConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.QueryNasdaRelatedMOLiteConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RelationshipServiceConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.mofd.relationshipservice.MofdRelationshipService;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;
import com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.openide.util.NbBundle;

/**
 * The Class NasdaUtility is a utility class for all nasda related calls.
 * It acts as interface to all nasda related operations
 * (query and data manipulation methods).
 * 
 * The connector classes in com.jalrorio.oss.mofcli.client.remoteconnector package
 * perform the nasda related operations.
 * 
 */
 public class NasdaUtility { 
    /**
     * Lazily created shared instance, stored by getInstance and returned on every later call.
     */
    private static NasdaUtility instance;
    /**
     * Read once when the class loads. The code checks it for null before each use, so when no
     * audit logger is available the audit lines are silently skipped.
     */
    private static final Logger AUDITLOGGER = FetchAuditLogger.getChangeAuditLogger();
    private static final Logger LOGGER = Logger
            .getLogger(NasdaUtility.class.getName());
    /**
     * Private, so instances come only from getInstance.
     */
    private NasdaUtility() {
    }

    /**
     * Gets the associated object for the Maintenance Region / Site.
     * 
     * @param ws Maintenance Region / Site for which associated objects are
     *            required.
     * @return the associated objects for provided site or Maintenance Region
     * @throws AgentException the agent exception
     */
    @SuppressWarnings("unchecked")
    public List<ManagedObject> getAssociatedObjects(DomainEntity ws)
            throws AgentException, EntityDeletedException {

    	// The lookup runs before the try block, so the catch blocks below do not rewrap anything
    	// it throws.
    	MofdRelationshipService mofdRelationshipService = RemoteSession.getSession().
    																lookupMofdInterfaceofRelationshipService();
    	List<ManagedObject> managedObjectList = new ArrayList<ManagedObject>();
    	// The entity's class decides which relation is followed. A class id of "MR" leads to the
    	// maintenance-region string and then REF_MR's reverse relationship. Any other id leads to
    	// the site string and REF_SITE's reverse relationship.
    	ClassDef classDef = (ClassDef) ws.getAttributeValue("classDef");
    	String relationType = getRelationShipType(classDef);
    	// Uses the reverse of the reference relation, so the query runs from the region or site
    	// back to the objects related to it.
    	RelationshipDef mrOrSiteReverseRelation =  getCorrespondingNasdaReverseRelation(relationType); 
        try { 
        	// Both attribute values are cast. A value of the wrong type raises ClassCastException,
        	// which the first catch reports as an AgentException.
        	String dn = (String) ws.getAttributeValue("distinguishedName");
        	Long gid = (Long) ws.getAttributeValue("gid");
        	MOKey key = new MOKey(gid, dn);
        	
            // Replaces the empty list created above. On a remote failure the method throws rather
            // than returning that empty list.
            managedObjectList = mofdRelationshipService.getAssociatedObjects(key, mrOrSiteReverseRelation);
            
            LOGGER.log(Level.INFO, dn + " is associated to " + managedObjectList.size() + " ManagedObject(s)"); 
            
        } catch (ClassCastException e) {
            // Each catch uses its own bundle key and passes the service name as the only format
            // argument.
            throw handleException("NasdaUtility.ClassCastException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e); 
        } catch (NamingException e) {
            throw handleException("NasdaUtility.NamingException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
        } catch (InvalidArgumentException e) {
        	throw handleException("NasdaUtility.InvalidExceptionInObjectsLoading",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
		}
        
		return managedObjectList;
    }

    /**
     * Gets the associated objects.
     *
     * @param ws the ws
     * @return the associated objects for WSET
     * @throws AgentException the agent exception
     * @throws EntityDeletedException the entity deleted exception
     */
    @SuppressWarnings("unchecked")
    public List<ManagedObject> getAssociatedObjectsForWSET(DomainEntity ws)
            throws AgentException, EntityDeletedException {

    	// The lookup runs outside the try block, as in getAssociatedObjects.
    	MofdRelationshipService mofdRelationshipService  = RemoteSession.getSession().
    																lookupMofdInterfaceofRelationshipService();
    	List<ManagedObject> managedObjectList = new ArrayList<ManagedObject>();
    	// The relation is fixed to the working-set reverse relationship, whatever the entity's
    	// class.
    	RelationshipDef relationType = RelationshipDef.REF_WORKING_SET.getReverseRelationship();
    	
        try { 
        	String dn = (String) ws.getAttributeValue("distinguishedName");
        	Long gid = (Long) ws.getAttributeValue("gid");
        	// An entity without a DN gets the empty list and no remote call is made. The gid cast
        	// above still runs first.
        	if(dn == null){
        		return managedObjectList;
        	}
        	MOKey key = new MOKey(gid, dn);
            managedObjectList = mofdRelationshipService.getAssociatedObjects(key, relationType);
            
            LOGGER.log(Level.INFO, dn + " is associated to " + managedObjectList.size() + " ManagedObject(s)"); 
            
        } catch (ClassCastException e) {
            throw handleException("NasdaUtility.ClassCastException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e); 
        } catch (NamingException e) {
            throw handleException("NasdaUtility.NamingException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
        } catch (InvalidArgumentException e) {
        	throw handleException("NasdaUtility.InvalidExceptionInObjectsLoading",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
		}
        
		return managedObjectList;
    }

    /**
     * Gets the associated objects from FM topology for WSET.
     *
     * @param ws the ws
     * @return the associated objects for WSET from FM
     * @throws AgentException the agent exception
     * @throws EntityDeletedException the entity deleted exception
     */
    @SuppressWarnings("unchecked")
    public Set<AlarmingObjectLite> getAssociatedObjectsForWSETforFM(DomainEntity ws)
            throws AgentException, EntityDeletedException {

    	MofdRelationshipService mofdRelationshipService  = RemoteSession.getSession().
    																lookupMofdInterfaceofRelationshipService();
    	// Returned as is when the entity has no DN.
    	Set<AlarmingObjectLite> associatedObjectsFM = new HashSet<AlarmingObjectLite>();
    	RelationshipDef relationType =   RelationshipDef.REF_WORKING_SET.getReverseRelationship();
    	
        try { 
        	String dn = (String) ws.getAttributeValue("distinguishedName");
        	Long gid = (Long) ws.getAttributeValue("gid");
        	// Same early exit as the working-set list variant, but here the empty set is returned.
        	if(dn == null){
        		return associatedObjectsFM;
        	}
        	MOKey key = new MOKey(gid, dn);
        	// This FM variant returns alarming-object lites. The service can raise
        	// DesktopServiceException here instead of InvalidArgumentException, so the catches
        	// differ.
        	associatedObjectsFM = mofdRelationshipService.getAssociatedObjectsFM(key, relationType);
            
            LOGGER.log(Level.INFO, dn + " is associated to " + associatedObjectsFM.size() + " ManagedObject(s)"); 
            
        } catch (ClassCastException e) {
            throw handleException("NasdaUtility.ClassCastException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e); 
        } catch (NamingException e) {
            throw handleException("NasdaUtility.NamingException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
        } catch (DesktopServiceException e) {
        	throw handleException("NasdaUtility.DesktopServiceException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
		}
        
		return associatedObjectsFM;
    }


	/**
	 * Only the exact id "MR" maps to the maintenance-region relation. Every other id, including
	 * null, falls through to the site relation.
	 */
	private String getRelationShipType(ClassDef classDef) {
		String classId = classDef.getId();
		if("MR".equals(classId)){
			return "Relationship.Maintenance.maintenanceRegion";
		}
		return "Relationship.SiteRel.site";
	}
	
	/**
	 * Returns null for any string other than the two recognized ones. The callers here pass only
	 * values from getRelationShipType, which produces just those two.
	 */
	private RelationshipDef getCorrespondingNasdaReverseRelation(String relationType) {
		RelationshipDef reverseRelation = null;
		if("Relationship.SiteRel.site".equals(relationType))
			reverseRelation = RelationshipDef.REF_SITE.getReverseRelationship();
		else if("Relationship.Maintenance.maintenanceRegion".equals(relationType))
			reverseRelation = RelationshipDef.REF_MR.getReverseRelationship();
		
		return reverseRelation;
	}
	
	/**
	 * Queries MOs over Nasda and retrieves them as ManagedObjects.
	 *
	 * @param classDef the class def
	 * @return the list
	 * @throws AgentException the agent exception
	 */
	public List<ManagedObject> queryInstancesFromNasda(ClassDef classDef) throws AgentException { 
		
		// The list created here is discarded. The result is whatever the connector returns.
		List<ManagedObject> managedObjects = new  ArrayList<ManagedObject> ();
		// The class is identified as "adaptationId:abbreviation". For example, adaptation id
		// "adapt1" with abbreviation "CELL" gives "adapt1:CELL".
		managedObjects = getQueryNasdaObjectsConnectorInstance().queryInstancesFromNasda(getAdaptationIdPrefixedClassAbbreviation(classDef));
		return managedObjects;
		 
		
	} 

	/**
	 * To query Nasda related MOLite for sourceKey and given relationType. 
	 *   
	 * @param relationType
	 * @param sourceKey
	 * @return
	 * @throws AgentException
	 */
	public ManagedObject queryNasdaRelatedMOLite(String relationType,MOKey sourceKey)  throws AgentException {
		 
		RelationshipDef refMrorSite  = null; 
		// An unrecognized relation type gives a null relationship, which is passed to the
		// connector unchanged.
		refMrorSite = getCorrespondingNasdaRelation(relationType);  
		ManagedObject managedObject = null;
		managedObject = RemoteConnectionFactory.getConnector(QueryNasdaRelatedMOLiteConnectorImpl.class).queryNasdaRelatedMOLite(refMrorSite, sourceKey);    
			 
		// Logged at FINEST, so it appears only at the most verbose level. The message string is
		// still built on every call.
		LOGGER.log(Level.FINEST, sourceKey + "is related to ::: " + managedObject);
		return managedObject; 
		 
	}

	/**
	 * Recognizes three relation strings: site, maintenance region and agent. Any other value,
	 * including null, gives null.
	 */
	private RelationshipDef getCorrespondingNasdaRelation(String relationType) {
		RelationshipDef refMrorSite = null;
		if ("Relationship.SiteRel.site".equals(relationType)) {
			refMrorSite = RelationshipDef.REF_SITE;
		} else if ("Relationship.Maintenance.maintenanceRegion".equals(relationType)) {
			refMrorSite = RelationshipDef.REF_MR;
		} else if ("Relationship.AgentRel.agent".equals(relationType)) {
			refMrorSite = RelationshipDef.REF_AGENT;
		}
		return refMrorSite;
	}
	
	/**
	 * Updates relationship for a NASDA managed objects with different related entities.
	 *
	 * @param previousMrOrSite the previous mr or site
	 * @param relationType the relation type
	 * @param sourceKey the source key Managed object key.
	 * @param targetKey the target key
	 * 
	 * @throws AgentException the agent exception
	 */
	public void updateRelationship(DomainEntity previousMrOrSite, String relationType,MOKey sourceKey, MOKey targetKey) throws AgentException {
		
		MofdRelationshipService mofdRelationshipService = RemoteSession.getSession().
																		lookupMofdInterfaceofRelationshipService();
		// The relation is null for an unrecognized type and is passed on as is.
		RelationshipDef relationDef = getCorrespondingNasdaRelation(relationType);
		try { 
			// Auditing happens only after a successful update. If the service call throws, nothing
			// is audited.
			mofdRelationshipService.updateRelationship(relationDef, sourceKey, targetKey);
			if (AUDITLOGGER != null) {
				// previousMrOrSite decides the wording. A cached previous entity yields a change
				// or removal message. A null or uncached one yields an association message.
				AUDITLOGGER.log(Level.INFO, getMessage(previousMrOrSite, sourceKey,targetKey,relationType));
			}
		} catch (ClassCastException e) {
			// These catches cover only the update and the audit call, because the service lookup
			// happened before the try block.
			throw handleException("NasdaUtility.ClassCastException",
					new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
		} catch (NamingException e) {
			throw handleException("NasdaUtility.NamingException",
					new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
		}
	}
	
	/**
	 * Query nasda MO lite object.
	 *
	 * @param dn the dn
	 * @return the m o lite
	 * @throws AgentException the agent exception
	 */
	public MOLite queryNasdaMOLiteObject(String dn) throws AgentException {
		
		// Delegates to a connector fetched from the factory on every call.
		return RemoteConnectionFactory.getConnector(QueryNasdaMOLiteObjectConnectorImpl.class).queryNasdaMOLiteObject(dn);
	}

	
	/**
	 * Query by MO lites.
	 *
	 * @param moLites the MO lites to query
	 * @return the list of object
	 * @throws AgentException 
	 */
	public List<ManagedObject> queryByMOLites(List<MOLite> moLites) throws AgentException {
		
		// Delegates the whole list to the connector in a single call.
		return RemoteConnectionFactory.getConnector(QueryByMOLitesConnectorImpl.class).queryByMOLites(moLites);
	}
	 
	/**
	 * Handle exception.
	 *
	 * @param message the message
	 * @param args the args
	 * @param cause the cause
	 * @return the agent exception
	 */
	private AgentException handleException(String message, Object[] args, Throwable cause) {
		// The message is a bundle key, and args fill its placeholders. The exception is returned
		// rather than thrown, so callers write "throw handleException(...)" and the compiler sees
		// that the catch branch ends there.
		String localMessage = NbBundle.getMessage(NasdaUtility.class, message, args);
		return new AgentException(localMessage, cause);
	}
	
	
	/**
	 * Gets the single instance of NasdaUtility.
	 *
	 * @return single instance of NasdaUtility
	 */
	public static NasdaUtility getInstance() {
		// The instance is built before the lock is taken, so more than one thread may construct
		// one. Only the first instance assigned under the lock is stored, and later calls return
		// that one.
		if(instance == null){
			NasdaUtility utility = new NasdaUtility();
			synchronized (NasdaUtility.class) {
				if(instance == null)
					instance = utility;
			}
		}
		return instance;
	}
 
	/**
	 * Delegates the parent gid to the Nasda objects connector.
	 */
	public List<ManagedObject> queryNasdaObjectsWithHierarchy(long parentGid) throws AgentException { 
		 return getQueryNasdaObjectsConnectorInstance().queryNasdaObjectsWithHierarchy(parentGid);
		
	}
	
	/**
	 * Takes a DN list and returns MO lites, not full managed objects.
	 */
	public Collection<MOLite> queryNasdaMOLiteObjects(ArrayList<String> dnList) throws AgentException{  
		return getQueryNasdaObjectsConnectorInstance().queryNasdaMOLiteObjects(dnList);
	}

	/**
	 * Same DN-based lookup as above, but the connector returns full managed objects.
	 */
	public List<ManagedObject> queryNasdaManagedObjects(List<String> dnList) throws AgentException {

		return getQueryNasdaObjectsConnectorInstance().queryNasdaManagedObjects(dnList);
	}
	
	/**
	 * Get relationship message
	 * @param entity
	 * @param sourceKey
	 * @param targetKey
	 * @param relationType
	 * @return
	 */
	String getMessage(DomainEntity entity, MOKey sourceKey,MOKey targetKey,String relationType){
		// A null targetKey gives a null target DN, which the message builder treats as a removal.
		String sourceDn = sourceKey.getDN();
		String targetDn = targetKey != null ? targetKey.getDN() : null;
		StringBuffer message = getMessage(entity, relationType, sourceDn, targetDn);
		return message.toString();
	}
	
	
	/**
	 * Get relationship message
	 * @param entity
	 * @param sourceKey
	 * @param targetKey
	 * @param relationType
	 * @return
	 */
	String getMessage(DomainEntity entity, com.jalrorio.oss.fm.model.ObjectKey sourceKey,ObjectKey targetKey,String relationType){
		// ObjectKey overload, used by updateAssociation and removeAssociation. removeAssociation
		// passes a null target.
		String sourceDn = sourceKey.getDN();
		String targetDn = targetKey != null ? targetKey.getDN() : null;
		StringBuffer message = getMessage(entity, relationType, sourceDn, targetDn);
		return message.toString();
	}

	private StringBuffer getMessage(DomainEntity entity, String relationType,
			String sourceDn, String targetDn) {
		// Every message starts with "MOFCLI001 : ". If none of the three cases below matches (a
		// null or uncached entity together with a null target), only this prefix is returned.
		StringBuffer message = new StringBuffer("MOFCLI001 : ");
		String subject = getSubject(relationType);
		// The old DN is read only when an entity is present, and it is used only in the change and
		// removal texts.
		String oldMrOrSiteDn = entity != null ? (String) entity.getAttributeValue("distinguishedName") : null;
		
		// The three checks cannot all be true at once. For example, a cached entity with DN "mr1"
		// and target "mr2" yields "...is changed from <mr1> to <mr2>.". A null entity with target
		// "s1" yields "...is associated to ... <s1>.".
		if (isAssociated(entity, targetDn)){
			message.append(MessageFormat.format("Managed Object <{0}> is associated to {1} <{2}>.", sourceDn , subject,targetDn));
		}
		else if (isChanged(entity, targetDn)){ 
			message.append(MessageFormat.format("{0} for Managed Object <{1}> is changed from <{2}> to <{3}>.", subject, sourceDn , oldMrOrSiteDn, targetDn));
		} 
		else if (isRemoved(entity, targetDn) ){
			message.append(MessageFormat.format("{0} <{1}> association for Managed Object  <{2}> is removed.", subject, oldMrOrSiteDn,sourceDn ));
		}
		return message;
	}

	/**
	 * Returns null for unknown relation types. MessageFormat then renders the subject as "null".
	 */
	private String getSubject(String relationType) {
		
		String relation = null;
		if("Relationship.Maintenance.maintenanceRegion".equals(relationType)){
			relation = "Maintenance Region";
		}else if("Relationship.SiteRel.site".equals(relationType)) {
			relation = "SITE";
		}else if("Relationship.AgentRel.agent".equals(relationType)) {
			relation = "Agent";
		}
		return relation;
	}

	/**
	 * A missing or uncached previous entity counts as having no earlier association, so any
	 * non-null target reads as a new association.
	 */
	private boolean isAssociated(DomainEntity entity, String targetDn) {
		return ((entity == null || !entity.isCached()) && targetDn != null);
	}

	/**
	 * Needs a cached previous entity and a target. The old DN then fills the "from" slot.
	 */
	private boolean isChanged(DomainEntity entity, String targetDn) {
		return (entity != null && entity.isCached() && targetDn != null);  
	}

	/**
	 * A cached previous entity with no target means the association was removed.
	 */
	private boolean isRemoved(DomainEntity entity, String targetDn) {
		return (entity != null && entity.isCached() && targetDn == null);
	}
	
	/**
	 * The lookup runs before the try block, so only DesktopServiceException from the service call
	 * is handled below.
	 */
	public void associateMosToWorkingSet(List<MOKey> moKeyList, MOKey targetKey)throws AgentException{
		
		MofdRelationshipService mofdRelationshipService = RemoteSession.getSession().
															lookupMofdInterfaceofRelationshipService();
		try {
			mofdRelationshipService.associateWorkingSet(moKeyList, targetKey);
		} catch (DesktopServiceException e) {
			// Logged at SEVERE, then rethrown with the service's own message rather than a bundle
			// message.
			LOGGER.log(Level.SEVERE, "An error occured", e);
			throw new AgentException(e.getMessage(), e);
		}
		// Reached only on success. The count is the size of the list passed in, not a count
		// returned by the service.
		LOGGER.log(Level.INFO, moKeyList.size() + " MOs are associated to working set " + targetKey.getDN());
	}
	
	/**
	 * Mirrors associateMosToWorkingSet, but the failure is reported through the bundle key like
	 * the other service calls.
	 */
	public void removeWorkingSetAssociation (Collection<MOKey> moKeyCollection, MOKey targetKey ) throws AgentException {
		MofdRelationshipService mofdRelationshipService = RemoteSession.getSession().
				                                                  lookupMofdInterfaceofRelationshipService();
		try {
			// The whole collection and the target key are sent in one service call.
			mofdRelationshipService.disassociateWorkingSet(moKeyCollection,targetKey); 
		} catch (DesktopServiceException e) {
			LOGGER.log(Level.SEVERE,"DesktopServiceException occured : ", e);
			throw handleException("NasdaUtility.DesktopServiceException",
					 new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);  
		}
		// The count comes from the caller's collection, and the line is logged only when the
		// service call did not throw.
		LOGGER.log(Level.INFO, moKeyCollection.size() + " MOs are deassociated from working set " + targetKey.getDN()); 
		
	}
	
	public List<ManagedObject> getAgentRelationship(MOKey moKey) throws AgentException {
		
		// Always follows the fixed agent relation, and goes through a connector rather than the
		// session's relationship service.
		return RemoteConnectionFactory.getConnector(AssociatedObjectsConnectorImpl.class).getAssociatedObjects(moKey ,RelationshipDef.REF_AGENT);
	}
	/**
	 * Gets the associated objects from FM topology.
	 *
	 * @return the associated objects from FM topology
	 * @throws AgentException the agent exception
	 * @throws EntityDeletedException the entity deleted exception
	 */
	public Set<AlarmingObjectLite> getAssociatedObjectsFromFMTopology(DomainEntity ws)
            throws AgentException, EntityDeletedException {

    	// Same region-or-site choice as getAssociatedObjects, but the result is the FM set of
    	// alarming-object lites.
    	MofdRelationshipService mofdRelationshipService  = RemoteSession.getSession().
    																lookupMofdInterfaceofRelationshipService();
    	Set<AlarmingObjectLite> associatedObjectsFM = new HashSet<AlarmingObjectLite>();
    	// Chooses maintenance region or site from the class id, as in getAssociatedObjects.
    	ClassDef classDef = (ClassDef) ws.getAttributeValue("classDef");
    	String relationType = getRelationShipType(classDef);
    	RelationshipDef mrOrSiteReverseRelation =  getCorrespondingNasdaReverseRelation(relationType);
        try { 
        	String dn = (String) ws.getAttributeValue("distinguishedName");
        	Long gid = (Long) ws.getAttributeValue("gid");
        	// Unlike the working-set variants, there is no null-DN early return here.
        	MOKey key = new MOKey(gid, dn);
        	associatedObjectsFM = mofdRelationshipService.getAssociatedObjectsFM(key, mrOrSiteReverseRelation);
            
            LOGGER.log(Level.INFO, dn + " is associated to " + associatedObjectsFM.size() + " ManagedObject(s)"); 
            
        } catch (ClassCastException e) {
            throw handleException("NasdaUtility.ClassCastException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e); 
        } catch (NamingException e) {
            throw handleException("NasdaUtility.NamingException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
        } catch (DesktopServiceException e) {
        	throw handleException("NasdaUtility.DesktopServiceException",
                    new Object[] { "cell/persistent/FM.MofdRelationshipService" }, e);
		}
        
		return associatedObjectsFM;
    }
	
	public List<ManagedObject> queryAllAgentObjects() throws AgentException { 
		List<ManagedObject> managedObjects = new  ArrayList<ManagedObject> ();
		// The list created above is replaced by the connector's result.
		managedObjects = getQueryNasdaObjectsConnectorInstance().queryAgentObjects();
		return managedObjects;
	}
	
	/**
	 * Updates association with target object
	 * @param oldEntity
	 * @param relationType
	 * @param sourceKey
	 * @param targetKey
	 * @throws AgentException
	 */
	public void updateAssociation(DomainEntity oldEntity, String relationType,ObjectKey sourceKey, ObjectKey targetKey, boolean isPropagate) throws AgentException {
		// Maps to the FM relationship Type rather than RelationshipDef. An unrecognized string
		// gives null.
		Type relationDef = getCorrespondingRelation(relationType); 
		// If the connector throws, the audit line below is never written.
		getRelationshipServiceConnector().updateAssociation(sourceKey, targetKey, relationDef, isPropagate);
		// The audit DTO records the operation and the source DN. getDN() must be non-null here, or
		// the toString call fails.
		logAuditMessage(getMessage(oldEntity, sourceKey,targetKey,relationType), FetchAuditLogger.
				createAuditDTO(MofdAuditOperation.UPDATE_ASSOCIATION, sourceKey.getDN().toString(), null));
	}
	 
	/**
	 * Attaches the DTO as the log record's only parameter, so audit handlers can read it alongside
	 * the text. Nothing happens when the audit logger is null.
	 */
	private void logAuditMessage(String message , DesktopClientAuditDTO desktopClientAuditDTO){
		if (AUDITLOGGER != null) {
			LogRecord logRecord = new LogRecord(Level.INFO, message);
			Object [] parameters = {desktopClientAuditDTO};
			logRecord.setParameters(parameters);
			AUDITLOGGER.log(logRecord);
		} 
	}

	/**
	 * Same three recognized strings as getCorrespondingNasdaRelation, each mapped to its FM Type
	 * counterpart.
	 */
	private Type getCorrespondingRelation(String relationType) {
 		Type refMrorSite  = null;
		if ("Relationship.SiteRel.site".equals(relationType)) {
			refMrorSite = Type.SITE;
		} else if ("Relationship.Maintenance.maintenanceRegion".equals(relationType)) {
			refMrorSite = Type.MAINTENANCE_REGION;
		} else if ("Relationship.AgentRel.agent".equals(relationType)) {
			refMrorSite = Type.AGENT;
		}
		return refMrorSite;
	}
	
	/**
	 * Return prefixed class abbreviation of given classDef
	 * @param classDef
	 * @return String
	 */
	private String getAdaptationIdPrefixedClassAbbreviation(ClassDef classDef) {
		
		// Joins the two parts with a colon, as traced in queryInstancesFromNasda.
		return classDef.getAdaptationId() + ":" + classDef.getObjectClassAbbreviation(); 
	}

	public void removeAssociation(DomainEntity oldEntity, String relationType,ObjectKey sourceKey,boolean isPropagate) throws AgentException {
		
 		// An unrecognized relation string gives a null Type, which is passed to the connector.
 		Type relationDef = getCorrespondingRelation(relationType); 
		// No target key is sent. The audit message below is built with a null target, so it reads
		// as a removal when the old entity is cached.
		getRelationshipServiceConnector().removeAssociation(sourceKey, relationDef, isPropagate);
		logAuditMessage(getMessage(oldEntity, sourceKey,null,relationType), FetchAuditLogger.
				createAuditDTO(MofdAuditOperation.REMOVE_ASSOCIATION, sourceKey.getDN().toString(), null));
		
		
	}

	/**
	 * Fetches the connector from the factory each time it is called. Factory errors surface as
	 * AgentException.
	 */
	private RelationshipServiceConnectorImpl getRelationshipServiceConnector() throws AgentException {
		return RemoteConnectionFactory.getConnector(RelationshipServiceConnectorImpl.class);
	}
	
	/**
	 * Package-private and shared by every query method that uses the Nasda objects connector.
	 */
	NasdaObjectsConnectorImpl getQueryNasdaObjectsConnectorInstance() throws AgentException{
		return RemoteConnectionFactory.getConnector(NasdaObjectsConnectorImpl.class);
		
	}
}
