/*
 * Answers queries about managed objects, sites, maintenance regions and working sets, and edits
 * working set membership, by calling remote connectors and the NasdaUtility, CommonUtility and
 * FMTopologyMOReader singletons. Most query methods follow one path: fetch DNs, managed objects or
 * alarming objects, wrap them in a mapper iterator, wrap that in a CachingEntityBodyIterator, and
 * pass it to the context's DomainEntityCache.createCachingIterator. updateWorkingSet first reads
 * the current members through queryWorkingSetRelatedObjects, removes all of those associations
 * with deleteWorkingSetAssociation, and only then associates the new list. Connectors come from
 * package-private factory methods that build a new instance on each call, so a subclass in the
 * same package can replace them.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.LicenseException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.CachingEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.AbstractDataMapper;
import com.nokia.oss.mofcli.client.session.AlarmingObjectBulkEntityBodyIterator;
import com.nokia.oss.mofcli.client.session.AlarmingObjectEntityIteratorMapper;
import com.nokia.oss.mofcli.client.session.AlarmingObjectLiteEntityIteratorMapper;
import com.nokia.oss.mofcli.client.session.CommonUtility;
import com.nokia.oss.mofcli.client.session.FMTopologyMOReader;
import com.nokia.oss.mofcli.client.session.ManagedEntityIteratorMapper;
import com.nokia.oss.mofcli.client.session.NasdaUtility;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.relationship.Type;
import com.jalrorio.oss.mofcli.client.exceptions.NoAssociationException;
import com.jalrorio.oss.mofcli.client.remoteconnector.CommonMetadataServiceConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.mofcli.client.remoteconnector.TelcoCloudAPIConnector;
import com.jalrorio.oss.mofcli.client.remoteconnector.WorkingSetAPIConnector;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MofInterfaceAgentImpl extends AbstractAgent implements MofInterfaceAgent {
    private static final Logger LOGGER = Logger.getLogger(MofInterfaceAgentImpl.class.getName());
    ManagedObject createWorkingSetContainer = null;

    public String getAgentName() {
        return "MOFCLI_MofInterfaceAgent";
    }

    @Override
    public Object mapOssjValueToMdl(AttributeType attribute, Object value) {
        // Conversion is left entirely to AbstractDataMapper, and no state of this agent is read or
        // changed.
        return AbstractDataMapper.mapAttributeFromMDL2Server(attribute, value);
    }

    @Override
    public Object mapPrimitiveToEnum(AttributeType at, Object value) {
        // Enumeration mapping is likewise delegated to AbstractDataMapper.
        return AbstractDataMapper.mapEnumerationValue(at, value);
    }

    @Override
    public com.nokia.oss.desmdl.mdlcor.util.EntityIterator queryByWorkingSet(final com.nokia.oss.desmdl.mdlcor.model.DomainEntity mrSite, final String[] aspects) throws AgentException,
            com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException, IllegalArgumentException {
        // The key must be a MofKey, or the cast throws ClassCastException. Its gid and DN form the
        // single ObjectKey that anchors the relationship search.
        final MofKey key = (MofKey) mrSite.getKey();
        final String mrSiteName = key.getDistinguishedName();
        final ObjectKey objectKey = new ObjectKey(key.getGid(), mrSiteName);
        LOGGER.log(Level.FINEST, "Fetching associated objects for {0} ", mrSiteName);
        final List<ObjectKey> list = new ArrayList<ObjectKey>();
        list.add(objectKey);

        final SearchCriteria searchCriteria = getSearchCriteria();
        // The classDef attribute chooses the relationship type: only "MR" or "SITE" is accepted,
        // and any other id throws IllegalArgumentException before a remote call is made. Because
        // the list holds one key, the search is limited to objects related to this one region or
        // site.
        searchCriteria.addRelationship(getRelationShipType((ClassDef) mrSite.getAttributeValue("classDef")), list);

        final WorkingSetSearchCriteria WorkingSetSearchCriteria = new WorkingSetSearchCriteria();
        WorkingSetSearchCriteria.setSearchCriteria(searchCriteria);

        // A new WorkingSetAPIConnector is built for this call, and it returns only the DNs of
        // matching objects. The entity bodies are loaded later by the bulk iterator.
        final Collection<String> dns = this.getWorkingSetAPIConnector().queryDns(WorkingSetSearchCriteria);

        LOGGER.log(Level.FINEST, "Number and list of DNs returned from WorkingSetUtility {0}  {1}", new Object[] { dns.size(), dns });
        // This resolves to the Collection<String> overload, which copies the DNs into a new list
        // for the bulk body iterator, so later changes to dns do not reach it.
        return getDomainEntityCacheFromContext().createCachingIterator(getCachingIterator(dns, aspects));
    }

    private SearchCriteria getSearchCriteria() {
        return new SearchCriteria();
    }

    WorkingSetAPIConnector getWorkingSetAPIConnector() {
        return new WorkingSetAPIConnector();
    }

    DomainEntityCache getDomainEntityCacheFromContext() {
        return getContext().getDomainEntityCache();
    }

    /**
     * Return corresponding Type of given classDef
     */
    private Type getRelationShipType(final ClassDef classDef) {
        // A null classDef throws NullPointerException here. For example, an id of "SITE" yields
        // Type.SITE and an id of "WSET" throws IllegalArgumentException. The comparison is
        // case-sensitive, so "site" is rejected.
        final String classId = classDef.getId();
        Type relationType = null;

        if ("MR".equals(classId)) {
            relationType = Type.MAINTENANCE_REGION;
        } else if ("SITE".equals(classId)) {
            relationType = Type.SITE;
        } else {
            throw new IllegalArgumentException("Class ID " + classId + " is not mapped any relation type");
        }

        return relationType;
    }

    protected CachingEntityBodyIterator getCachingIterator(final Collection<String> dns, final String[] aspects) {
        // This overload and the one taking List<AlarmingObject> share a name. A Collection<String>
        // argument selects this one, which loads bodies by DN with the given aspects.
        return new CachingEntityBodyIterator(new AlarmingObjectBulkEntityBodyIterator(new ArrayList<String>(dns), aspects));
    }

    @Override
    public EntityIterator queryWorkingSetRelatedObjects(final DomainEntity ws) throws AgentException, EntityDeletedException {

        final ClassDef classDef = (ClassDef) ws.getAttributeValue("classDef");
        // Only a working set is accepted, and a null classDef attribute throws
        // NullPointerException when getId is called.
        if (!"WSET".equals(classDef.getId())) {
            throw new IllegalArgumentException("the parameter passed is not a working set");
        }

        // Members are merged by DN from two sources, so each DN yields only one entity. FM
        // topology results are put second, so if DN "A" comes back with id 5 from the first source
        // and id 7 from the second, the key is built with 7.
        final Map<String, Long> mofKeys = new HashMap<String, Long>();

        final List<ManagedObject> associatedObjectsFromNasda = NasdaUtility.getInstance().getAssociatedObjectsForWSET(ws);
        for (ManagedObject nasdaObject : associatedObjectsFromNasda) {
            mofKeys.put(nasdaObject.getDN(), nasdaObject.getId());
        }

        final Set<AlarmingObjectLite> associatedObjectsFromFMTopology = NasdaUtility.getInstance().getAssociatedObjectsForWSETforFM(ws);
        for (AlarmingObjectLite alarmingObjectLite : associatedObjectsFromFMTopology) {
            mofKeys.put(alarmingObjectLite.getDN(), alarmingObjectLite.getId());
        }

        // Every entity built here is queried with the single aspect "UnknownStatus", whatever the
        // caller needs.
        final String[] aspects = new String[] { "UnknownStatus" };
        final EntitySet entitySet = getEntitySet();

        for (String dn : mofKeys.keySet()) {

            // The first MofKey argument is left null, and only the id and DN from the merged map
            // fill the key.
            final MofKey key = new MofKey(null, mofKeys.get(dn).longValue(), dn);
            entitySet.add(DomainEntity.instance("MOFCLI_MofObject", key));
        }
        // Entity order follows HashMap iteration over the DNs, not the order either source
        // returned.
        return getContext().getDomainEntityCache().createCachingIterator(new SlicedIterator(entitySet, aspects));

    }

    private EntitySet getEntitySet() {
        return new EntitySet("MOFCLI_MofObject");
    }

    @Override
    public EntityIterator queryInstancesOfClass(final ClassDef baseClass) throws AgentException {
        // This aspect agent is used only to list the aspects supported for "MOFCLI_MofObject".
        final NasdaAspectAgentImpl nasdaAspectAgentImpl = new NasdaAspectAgentImpl();

        final List<ManagedObject> nasdaObjects = getNasdaInstanceOf(baseClass);

        // An empty alarming-object set is passed, so entities built here combine only the
        // NasdaUtility objects, with the FM topology default aspects still named.
        return getContext().getDomainEntityCache().createCachingIterator(
                new CachingEntityBodyIterator(new ManagedEntityIteratorMapper(nasdaObjects, new HashSet<AlarmingObjectLite>(0),
                        nasdaAspectAgentImpl.getSupportedAspects("MOFCLI_MofObject"), FMTopologyAspectAgentImpl.DEFAULT_ASPECTS)));
    }

    /** {@inheritDoc} */
    @Override
    public EntityIterator queryAllAgentInstances() throws AgentException {
        // The operational agents come from CommonUtility and are mapped directly from
        // AlarmingObjectLite, with no NasdaUtility lookup.
        final List<AlarmingObjectLite> agentObjects = queryAllDirectlyIntegratedOperationalAgents();
        final AlarmingObjectLiteEntityIteratorMapper entityIteratorMapper = new AlarmingObjectLiteEntityIteratorMapper(agentObjects);
        final CachingEntityBodyIterator cachingEntityBodyIterator = new CachingEntityBodyIterator(entityIteratorMapper);
        return getContext().getDomainEntityCache().createCachingIterator(cachingEntityBodyIterator);
    }

    /**
     * Get Instances of a given classDef
     * 
     * @param classDef
     * @return List of ManagedObject
     * @throws AgentException
     */
    private List<ManagedObject> getNasdaInstanceOf(final ClassDef classDef) throws AgentException {
        // All of the work, including any remote call, is done inside NasdaUtility.
        return NasdaUtility.getInstance().queryInstancesFromNasda(classDef);
    }

    /**
     * @return List of AlarmingObjectLite
     * @throws AgentException
     */
    private List<AlarmingObjectLite> queryAllDirectlyIntegratedOperationalAgents() throws AgentException {
        return CommonUtility.getInstance().queryAllDirectlyIntegratedOperationalAgents();
    }

    /** {@inheritDoc} **/
    @Override
    public EntityIterator queryAssociatedAgentsOfMO(final MOKey moKey) throws InvalidArgumentException, AgentException {
        // Agents related to the given MO are fetched first, and then the matching alarming objects
        // are looked up by their DNs, so both aspect sets can be filled for each agent.
        final List<ManagedObject> managedObjects = NasdaUtility.getInstance().getAgentRelationship(moKey);
        return getDomainEntityCacheFromContext()
                .createCachingIterator(new CachingEntityBodyIterator(new ManagedEntityIteratorMapper(managedObjects, getAlarminObjectLites(managedObjects),
                        NasdaAspectAgentImpl.DEFAULT_ASPECTS, FMTopologyAspectAgentImpl.DEFAULT_ASPECTS)));
    }

    public EntityIterator queryAssociatedMO(final MOKey moKey, final String relationShipType) throws NoAssociationException, AgentException {
        final ManagedObject associatedManagedObject = NasdaUtility.getInstance().queryNasdaRelatedMOLite(relationShipType, moKey);
        // A missing relation is reported as NoAssociationException, with the relation type and DN
        // in the message, rather than as an empty iterator.
        if (null == associatedManagedObject) {
            throw new NoAssociationException("No Associated " + relationShipType + " for DN " + moKey.getDN());
        }
        // The one related object is wrapped in a list so the same mapper path as the multi-object
        // queries can be reused.
        final List<ManagedObject> managedObjects = new ArrayList<ManagedObject>();
        managedObjects.add(associatedManagedObject);
        return getDomainEntityCacheFromContext().createCachingIterator(
                new CachingEntityBodyIterator(new ManagedEntityIteratorMapper(managedObjects, getAlarminObjectLites(managedObjects), NasdaAspectAgentImpl.DEFAULT_ASPECTS,
                        FMTopologyAspectAgentImpl.DEFAULT_ASPECTS)));
    }

    /** {@inheritDoc} **/
    @Override
    public void associateManagedObjectsToWorkingSet(final List<DomainEntity> moDomainEntities, final String wsDistinguishedName, final Long wsGid) throws AgentException {
        String dn;
        Long gid;
        final List<MOKey> moKeyList = new ArrayList<MOKey>();
        for (DomainEntity entity : moDomainEntities) {
            // Each entity must carry "distinguishedName" as a String and "gid" as a Long, or the
            // casts fail.
            dn = (String) entity.getAttributeValue("distinguishedName");
            gid = (Long) entity.getAttributeValue("gid");
            final MOKey key = new MOKey(gid, dn);
            moKeyList.add(key);
        }
        final MOKey workingSetKey = new MOKey(wsGid, wsDistinguishedName);
        // Unlike updateWorkingSet, this call is made even when moDomainEntities is empty, and
        // existing members are not removed first.
        NasdaUtility.getInstance().associateMosToWorkingSet(moKeyList, workingSetKey);
    }

    /** {@inheritDoc} **/
    @Override
    public void updateWorkingSet(final List<DomainEntity> domainEntities, final DomainEntity targetEntity) throws AgentException, EntityDeletedException {
        // The null check comes before any attribute read, so a null target gives
        // IllegalArgumentException instead of NullPointerException.
        if (targetEntity == null) {
            throw new IllegalArgumentException("working set to be associated cannot be null");
        }

        String dn;
        Long gid;
        dn = (String) targetEntity.getAttributeValue("distinguishedName");
        gid = (Long) targetEntity.getAttributeValue("gid");
        final MOKey targetKey = new MOKey(gid, dn);

        // Current members must be removed before the new ones are added, so the working set ends
        // up holding exactly domainEntities. A member found in both lists is removed and then
        // associated again.
        final EntityIterator myEntityIterator = queryWorkingSetRelatedObjects(targetEntity);
        this.deleteWorkingSetAssociation(myEntityIterator, targetKey);

        final List<MOKey> moKeyList = new ArrayList<MOKey>();
        for (DomainEntity entity : domainEntities) {
            dn = (String) entity.getAttributeValue("distinguishedName");
            gid = (Long) entity.getAttributeValue("gid");

            // A null "gid" attribute throws NullPointerException here through unboxing, after the
            // old associations have already been removed.
            moKeyList.add(new MOKey(gid.longValue(), dn));
        }

        // An empty list skips the association call, which leaves the working set with no members.
        if (!moKeyList.isEmpty()) {
            NasdaUtility.getInstance().associateMosToWorkingSet(moKeyList, targetKey);
            LOGGER.log(Level.FINEST, moKeyList.size() + "domain entities are associated to working set" + targetKey.getDN());
        }

    }

    @Override
    public void deleteWorkingSetAssociation(final EntityIterator myEntityIterator, final MOKey targetKey) throws AgentException {
        String dn;
        Long gid;
        final Collection<MOKey> moKeyList = new ArrayList<MOKey>();
        // The iterator is read to its end, so a caller cannot iterate it again after passing it
        // here.
        while (myEntityIterator.hasNext()) {
            final DomainEntity domainEntity = myEntityIterator.next();
            dn = (String) domainEntity.getAttributeValue("distinguishedName");
            gid = (Long) domainEntity.getAttributeValue("gid");
            moKeyList.add(new MOKey(gid, dn));
        }

        // The remote removal is skipped when the iterator gave no entities.
        if (!moKeyList.isEmpty()) {
            LOGGER.log(Level.FINEST, "moKeyList.size() is " + moKeyList.size());
            NasdaUtility.getInstance().removeWorkingSetAssociation(moKeyList, targetKey);
        }

    }

    @Override
    public Map<String, ObjectClassDefKey> getClassDefs(final Set<String> dnSet) throws AgentException, DesktopServiceException {

        // The metadata connector comes from RemoteConnectionFactory by class, unlike the
        // connectors this agent builds directly.
        final CommonMetadataServiceConnectorImpl metadataLoader = RemoteConnectionFactory.getConnector(CommonMetadataServiceConnectorImpl.class);

        return metadataLoader.getObjectClassDefKey(dnSet);

    }

    /**
     * Alarming objects are looked up for the managed objects' DNs. The set is built from the map
     * values, so entries that share a DN key collapse to one.
     */
    private Set<AlarmingObjectLite> getAlarminObjectLites(final List<ManagedObject> managedObjects) throws AgentException {
        final List<String> dnList = new ArrayList<String>();
        for (ManagedObject managedObject : managedObjects) {
            dnList.add(managedObject.getDN());
        }
        Map<String, AlarmingObjectLite> alarmingObjectLitesMap = new HashMap<String, AlarmingObjectLite>();
        // An empty DN list skips the FM topology call and leaves the map empty, so the result is
        // an empty set.
        if (!dnList.isEmpty()) {
            alarmingObjectLitesMap = FMTopologyMOReader.getAlarmingObjectLites(dnList);
        }

        return new HashSet<AlarmingObjectLite>(alarmingObjectLitesMap.values());
    }

    @Override
    public EntityIterator getRelativeDns(final String dns, final String[] aspects) throws AgentException, LicenseException {
        // Only the values of the returned map are kept. Their order follows the map's iteration
        // order.
        final Map<String, AlarmingObject> relativeDns = getTelcoCloudAPIConnector().getRelativeDnsObject(dns);
        final ArrayList<AlarmingObject> list = new ArrayList<>();
        list.addAll(relativeDns.values());
        // Because an ArrayList<AlarmingObject> is passed, this resolves to the
        // List<AlarmingObject> overload, which maps objects that are already loaded rather than
        // loading them by DN.
        return getDomainEntityCacheFromContext().createCachingIterator(getCachingIterator(list, aspects));
    }

    /**
     * @param alarmingObjects
     * @param aspects
     * @return
     */
    protected CachingEntityBodyIterator getCachingIterator(final List<AlarmingObject> alarmingObjects, final String[] aspects) {
        // The alarming objects already hold their data, so this mapper builds entity bodies from
        // them with the requested aspects and makes no bulk lookup.
        return new CachingEntityBodyIterator(new AlarmingObjectEntityIteratorMapper(alarmingObjects, aspects));
    }

    TelcoCloudAPIConnector getTelcoCloudAPIConnector() {
        // A new connector is created on each call, so no connection state is kept between calls.
        return new TelcoCloudAPIConnector();
    }

}
