/*
 * Creates, updates and deletes managed objects through connector classes obtained from
 * RemoteConnectionFactory, and writes an audit record after each successful create, update or
 * delete. Creation builds an adaptation-prefixed class abbreviation and sends it with the entity's
 * distinguished name and release; adding sends the object and audits its id and version. Deletion
 * first removes the associations of every entity, then builds the audit text, then deletes by the
 * given DN map. Audit records go to a static logger that package code can replace, and nothing is
 * audited while it is null.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.common.TypeId;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.uimodule.utilities.logging.DesktopClientAuditDTO;
import com.nokia.oss.mofcli.client.impl.CmAspect;
import com.nokia.oss.mofcli.client.utility.FetchAuditLogger;
import com.nokia.oss.mofcli.client.utility.MofdAuditOperation;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.mofcli.client.remoteconnector.DeleteMoConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.ManagedObjectWriterConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoveAssociationsConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.UpdateMOConnectorImpl;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class NasdaMoWriter {

    /**
     * Set lazily by getInstance and shared by all callers.
     */
    private static NasdaMoWriter instance;
    /**
     * Static, so setAuditLogger changes the audit target for every caller of the shared instance.
     */
    private static Logger AUDITLOGGER = FetchAuditLogger.getChangeAuditLogger();
    private static final Logger theLogger = Logger.getLogger(NasdaMoWriter.class.getName());

    private NasdaMoWriter() {

    }

    /**
     * A candidate is built outside the lock, but it is stored only if the field is still null
     * inside the lock, so a racing caller's candidate is discarded and later calls return the
     * stored object.
     */
    public static NasdaMoWriter getInstance() {
        if (instance == null) {
            final NasdaMoWriter writer = new NasdaMoWriter();
            synchronized (NasdaMoWriter.class) {
                if (instance == null) {
                    instance = writer;
                }
            }
        }
        return instance;
    }
    /**
     * Builds the audit DTOs from an operation, a target element string and a resource string.
     */
    FetchAuditLogger fetchAuditLogger = new FetchAuditLogger();

    /**
     * The abbreviation joins adaptation id and class abbreviation with a colon, so id X and
     * abbreviation Y become "X:Y"; the DN is the entity's distinguishedName attribute via
     * toString.
     */
    public ManagedObject createManagedObject(final ClassDef clazz, final DomainEntity entity) throws AgentException {
        return createManagedObject(getAdaptationIdPrefixedClassAbbreviation(clazz), entity.getAttributeValue(
                "distinguishedName").toString(), clazz.getAdaptation().getRelease());
    }

    /**
     * Order matters: associations are removed first, and the audit text is read from the entities
     * before deleteMO runs; the audit record is written only if deleteMO returns without throwing.
     */
    public void deleteNasdaMO(final Map<ObjectClassSource, Collection<String>> deleteDns,
            final EntityCollection entities) throws AgentException {
        //Remove existing associations before the objects are deleted
        removeRelationships(entities);
        Map<String, String> resource = getMultipleResources(entities);
        RemoteConnectionFactory.getConnector(DeleteMoConnectorImpl.class).deleteMO(deleteDns);
        //auditlog
        logAuditMessage("MUICLI101 : Deletion of managed object(s) is successful.", this.fetchAuditLogger.createAuditDTO(MofdAuditOperation.OBJECT_DELETE, resource.get("targetElement"), resource.get("resource")));

    }

    /**
     * Keys are built from each entity's gid and distinguishedName; the Set collapses duplicate
     * keys, and a null gid fails when it is unboxed to long.
     */
    private void removeRelationships(EntityCollection entities) throws AgentException {
        theLogger.log(Level.INFO, "Deleting existing relationships before object deletion : {0}", new Object[]{entities});
        Set<ObjectKey> objectKeys = new HashSet<>();
        EntityIterator entityIterator = entities.iterator();
        while (entityIterator.hasNext()) {
            DomainEntity domainEntity = entityIterator.next();
            String dn = (String) domainEntity.getAttributeValue("distinguishedName");
            long gid = (Long) domainEntity.getAttributeValue("gid");
            ObjectKey moKeyOfObjectToBeDeleted = new ObjectKey(gid, dn);
            objectKeys.add(moKeyOfObjectToBeDeleted);
        }
        theLogger.log(Level.INFO, "Deleting existing relationships for : {0}", new Object[]{objectKeys});
        RemoteConnectionFactory.getConnector(RemoveAssociationsConnectorImpl.class).removeAssociations(objectKeys);
    }

    /**
     * The audit record is written only after the plain update returns without throwing.
     */
    public void update(final List<ManagedObject> managedObjectList, final DomainEntityBody[] entities,
            final AspectBody[] aspects) throws AgentException {
        update(managedObjectList);
        Map<String, String> resource = getResource(entities, aspects);
        logAuditMessage("MUICLI102 : Updation of managed object(s) is successful.", this.fetchAuditLogger.createAuditDTO(MofdAuditOperation.OBJECT_UPDATE, resource.get("targetElement"), resource.get("resource")));

    }

    /**
     * Trace for one entity with gid 7 and DN D and one aspect whose modified attribute a goes from
     * 1 to 2: resource grows to "[Global Id=7, a=<1, 2>, ", deleteCharAt removes that last comma
     * and "]" gives "[Global Id=7, a=<1, 2> ]"; target element is "D", and DNs of several entities
     * are concatenated with no separator.
     */
    private Map<String, String> getResource(final DomainEntityBody[] entities, final AspectBody[] aspects) {

        final StringBuilder targetElement = new StringBuilder();
        final StringBuilder resource = new StringBuilder();
        for (DomainEntityBody domainEntityBody : entities) {
            resource.append("[Global Id=");
            resource.append(domainEntityBody.getAttributeValue("gid"));
            resource.append(", ");
            targetElement.append(domainEntityBody.getAttributeValue("distinguishedName"));
            for (AspectBody aspectBody : aspects) {
                // Each aspect must be a CmAspect or the cast throws; its modified names are
                // compared against the same entity's current values.
                Iterator<String> iterator = ((CmAspect) aspectBody).getModifiedAttributeNames().iterator();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    Object oldValue = domainEntityBody.getAttributeValue(name);
                    Object newValue = aspectBody.getAttributeValue(name);
                    resource.append(name);
                    resource.append("=<");
                    // For encrypted attributes a fixed text replaces both values, so neither the
                    // old nor the new value reaches the audit log.
                    if (isEncryptedAttribute(aspectBody, name)) {
                        resource.append("Password has changed");
                    } else {
                        resource.append(oldValue).append(", ").append(newValue);
                    }
                    resource.append(">");
                    if (iterator.hasNext()) {
                        resource.append(", ");
                    }
                }
                resource.append(", ");
            }
            // drop the comma of the trailing separator
            resource.deleteCharAt(resource.length() - 2);
            resource.append("]");
        }
        Map<String, String> resourceMap = new HashMap<>();
        resourceMap.put("targetElement", targetElement.toString());
        resourceMap.put("resource", resource.toString());
        return resourceMap;
    }

    /**
     * Sends the list to the update connector with no audit record; the three-argument update adds
     * the audit step.
     */
    public void update(final List<ManagedObject> managedObjectList) throws AgentException {
        theLogger.log(Level.FINER, "Calling trySetEntitiesByValues({0}, true)", managedObjectList);
        RemoteConnectionFactory.getConnector(UpdateMOConnectorImpl.class).updateMO(managedObjectList);
    }

    /**
     * Package-private hook; passing null turns auditing off because logAuditMessage checks for
     * null.
     */
    void setAuditLogger(final Logger logger) {
        AUDITLOGGER = logger;
    }

    Logger getAuditLogger() {
        return AUDITLOGGER;
    }

    /**
     * Logs before and after the remote call, so a failing connector leaves only the first log
     * entry.
     */
    private ManagedObject createManagedObject(final String classAbbreviation, final String dn, final String release) throws AgentException {    	
        theLogger.log(Level.INFO, "Creating managed object [<{0}-{1}>-{2}]",new Object[] { classAbbreviation, release, dn });
        final ManagedObject managedObject = getManagedObjectWriterRemoteConnector().createManagedObject(classAbbreviation, release, dn);
        theLogger.log(Level.INFO, "Created managed object - {0}", managedObject);
        return managedObject;
    }

    /**
     * The audit record takes id and version from the returned object but the DN from the argument
     * object.
     */
    public ManagedObject addManagedObject(final ManagedObject managedObject) throws AgentException {
        theLogger.log(Level.INFO, "Adding managed object - {0}", managedObject);
        final ManagedObject newmanagedObject = getManagedObjectWriterRemoteConnector().addManagedObject(managedObject);
        // If the returned object has no version parameter the text reads "Version=null".
        String resource = getResource(String.valueOf(newmanagedObject.getId()), getObjectVersion(newmanagedObject));
        //auditlog
        logAuditMessage("MUICLI100 : Creation of managed object is successful.", this.fetchAuditLogger.createAuditDTO(MofdAuditOperation.OBJECT_CREATE, managedObject.getDN().toString(), resource));
        return newmanagedObject;
    }

    /**
     * Gid 5 and version 3 give "[Global Id=5, Version=3]".
     */
    private String getResource(final String gid, final String version) {
        final StringBuilder resource = new StringBuilder();
        resource.append("[Global Id=").append(gid).append(", Version=").append(version).append("]");
        return resource.toString();
    }

    /**
     * Returns null when the parameter list lacks "version", otherwise the value's toString.
     */
    private String getObjectVersion(final ManagedObject newmanagedObject) {
        return newmanagedObject.getParameterNames().contains("version") ? newmanagedObject.getValue(
                "version").toString() : null;
    }

    /**
     * The DTO is passed as the record's only parameter so the logger's handlers can read it;
     * nothing is logged while AUDITLOGGER is null.
     */
    private void logAuditMessage(final String message,
            final DesktopClientAuditDTO desktopClientAuditDTO) {
        if (AUDITLOGGER != null) {
            final LogRecord logRecord = new LogRecord(Level.INFO, message);
            final Object[] parameters = {desktopClientAuditDTO};
            logRecord.setParameters(parameters);
            AUDITLOGGER.log(logRecord);
        }

    }

    /**
     * Looks up the localized text for the message key with the given arguments and wraps it with
     * the cause.
     */
    private AgentException handleException(final String message, final Object[] args, final Throwable cause) {
        String localMessage = NbBundle.getMessage(NasdaMoWriter.class, message, args);
        return new AgentException(localMessage, cause);
    }

    /**
     * For two entities with gids 1 and 2 and no version, resource is "[Global Id=1, Version=N/A],
     * [Global Id=2, Version=N/A]", and the DNs are joined by a comma with no space.
     */
    private Map<String, String> getMultipleResources(final EntityCollection entities) {
        final StringBuilder targetElement = new StringBuilder();
        final StringBuilder resource = new StringBuilder();
        EntityIterator iterator = entities.iterator();
        while (iterator.hasNext()) {
            final DomainEntity entity = iterator.next();
            resource.append(getResource(entity.getAttributeValue("gid").toString(), getObjectVersion(entity)));
            targetElement.append(entity.getAttributeValue("distinguishedName"));
            if (iterator.hasNext()) {
                resource.append(", ");
                targetElement.append(",");
            }
        }
        Map<String, String> resourceElement = new HashMap<>();
        resourceElement.put("resource", resource.toString());
        resourceElement.put("targetElement", targetElement.toString());
        return resourceElement;
    }

    /**
     * Unlike the ManagedObject overload, a missing version yields "N/A" rather than null; a
     * populated version must be a String or the cast throws.
     */
    private String getObjectVersion(final DomainEntity entity) {
        String version = null;
        if (entity.getAllPopulatedAttributes().containsKey("version")) {
            version = (String) entity.getAttributeValue("version");
        } else {
            version = "N/A";
        }

        return version;
    }

    /**
     * Compares the attribute's type metadata name with the string form of the encrypted-string
     * type id; the attribute must exist in the aspect type.
     */
    private boolean isEncryptedAttribute(AspectBody aspects, String name) {
        return aspects.getType().getAttribute(name).getTypeMetadata().getName().equals(TypeId.TID_ENCRYPTED_STRING_LITERAL.toString());
    }

    private String getAdaptationIdPrefixedClassAbbreviation(final ClassDef clazz) {
        return clazz.getAdaptationId() + ":" + clazz.getObjectClassAbbreviation();
    }

    /**
     * Package-private and looked up from the factory on every call, so callers in the package can
     * override or observe which connector is used.
     */
    ManagedObjectWriterConnectorImpl getManagedObjectWriterRemoteConnector() throws AgentException {
        return RemoteConnectionFactory.getConnector(ManagedObjectWriterConnectorImpl.class);
    }
}
