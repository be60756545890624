/*
 * Serves as the domain-model agent for working-set entities. It turns entity references into
 * distinguished names (DNs) and calls either the desktop working-set wrapper service or a
 * WorkingSetAPIConnector. It then maps the returned working sets or alarming objects back into
 * entity bodies through the mapper classes. Queries end in a CachingEntityBodyIterator, which the
 * agent context's domain entity cache wraps before it is returned. Each caught
 * DesktopServiceException goes through throwAgentException, and no state is kept between calls
 * apart from the static logger and domain-type list.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.CachingEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.agent.WorkingSetEntityAgent;
import com.nokia.oss.mofcli.client.model.WorkingSetKey;
import com.nokia.oss.mofcli.client.session.AlarmingObjectBulkEntityBodyIterator;
import com.nokia.oss.mofcli.client.session.AlarmingObjectEntityIteratorMapper;
import com.nokia.oss.mofcli.client.session.WorkingSetDataMapper;
import com.nokia.oss.mofcli.client.session.WorkingSetIteratorMapper;
import com.nokia.oss.mofcli.client.utility.WorkingSetUtility;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.SearchCriteria;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSet;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetSearchCriteria;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.mofcli.client.remoteconnector.WorkingSetAPIConnector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.NotifyDescriptor;

/**
 * Agent to deal with working sets
 */
public class WorkingSetEntityAgentImpl extends AbstractAgent
    implements WorkingSetEntityAgent {

    private static final Logger LOGGER =
        Logger.getLogger(WorkingSetEntityAgentImpl.class.getName());
    /**
     * getSupportedDomainTypes reports both names, but getCreationTemplate accepts only the first
     * entry.
     */
    static private String[] domainTypes = {"WorkingSet_Entity", "WSGUI_Base"};

    public String getAgentName() {
        return "WorkingSetEntityAgent";
    }

    @Override
    public EntityIterator queryByWorkingSet(final DomainEntity workingSetDomainEntity,
        final String[] aspects)
    throws AgentException {
        // Flow: the mapper builds search criteria from the entity, and getDns has the connector
        // resolve them to DNs. Those DNs feed an AlarmingObjectBulkEntityBodyIterator with the
        // requested aspects, whose caching iterator is then wrapped by the domain entity cache.
        return getAgentContext().getDomainEntityCache().createCachingIterator(
                   getCachingIterator(
                       getWorkingSetSearchCriteria(workingSetDomainEntity),
                       aspects
                   ));
    }


    @Override
    public void updateAssociatedObjects(DomainEntity workingSetDomainEntity)
    throws AgentException {
        // The associated objects are re-read from the service by DN rather than taken from the
        // entity. If the service returns no working set, getAssociatedObjects throws before the
        // attribute is touched.
        String workingSetDN = WorkingSetDataMapper.getNewInstance().
                              getWorkingSetDN(workingSetDomainEntity);
        List<ObjectKey> associatedObjectList = this.getAssociatedObjects(workingSetDN);
        try {
            workingSetDomainEntity.setAttributeValue("WorkingSet_Aspect", "staticList",
                associatedObjectList);
        } catch (EntityDeletedException ede) {
            // A deleted entity surfaces as EntityDeletedException from setAttributeValue and is
            // converted to AgentException here.
            throwAgentException(ede, "WorkingSet may have been deleted or not exist.");
        }
    }

    /**
     * @return notify descriptor
     */
    protected NotifyDescriptor getNotifyDescriptor(final String message) {
        return new NotifyDescriptor.Message(message,
            NotifyDescriptor.INFORMATION_MESSAGE);
    }

    public String[] getSupportedDomainTypes() {
        // A copy is returned so callers cannot alter the shared static array.
        return domainTypes.clone();
    }

    public DomainEntity createEntity(final DomainEntity entity, final AspectBody[] aspects)
    throws AgentException {
        WorkingSetDataMapper workingSetDataMapper = WorkingSetDataMapper.getNewInstance();
        WorkingSet workingSet = workingSetDataMapper.createWorkingSetModel(entity);

        try {
            // The local model is replaced by the instance the service returns, so the body below
            // is mapped from the service's copy.
            workingSet = WorkingSetUtility.getInstance().getWorkingSetWrapperService().create(workingSet);
        } catch (DesktopServiceException e) {
            // The message still describes the locally built model, because the assignment above
            // did not happen.
            throwAgentException(e, "Exception occured while creating the working set : "
            + workingSet.toString());
        }

        DomainEntityBody domainEntityBody = workingSetDataMapper.
                                            mapWorkingSetModelToWorkingSetBody(workingSet);

        // The body is interned first so the returned reference comes from the interned body.
        return getDomainEntityFromBody(domainEntityBody);
    }

    public void deleteEntity(final DomainEntity entity) throws AgentException {
        deleteEntities(new EntityList(entity));
    }

    public DomainEntityBody getCreationTemplate(final String domainType)
    throws AgentException {
        // Only "WorkingSet_Entity" gets a template; any other value, including null or
        // "WSGUI_Base", is rejected.
        if (!domainTypes[0].equals(domainType)) {
            throw new AgentException("Unsupported Domain type " + domainType);
        }
        // A template starts with an empty-string DN key and an aspect body created with 0L. The
        // aspect is attached to the same body that it was created against.
        WorkingSetBodyImpl workingSetBodyImpl = getWorkingSetBodyImpl(createNewWorkingSetKey());
        AspectBody workingSetAspectBody = WorkingSetAspectFactory.getInstance().createAspectBody(
                                              "WorkingSet_Aspect",
                                              workingSetBodyImpl, 0L);
        setWorkingSetAspectToBody(workingSetBodyImpl, workingSetAspectBody);
        return workingSetBodyImpl;
    }

    public void deleteEntities(final EntityCollection entities) throws AgentException {
        EntityIterator iterator = entities.iterator();
        // A set is used, so two references to the same DN produce one delete entry. Each key is
        // cast to WorkingSetKey, so a reference with another key type fails with
        // ClassCastException.
        Set<String> dnSet = new HashSet<String>();
        WorkingSetKey workingSetKey = null;
        while (iterator.hasNext()) {
            workingSetKey = ((WorkingSetKey) iterator.next().getKey());
            dnSet.add(workingSetKey.getDistinguishedName());
        }
        try {
            // All DNs go to the service in a single delete call. An empty collection passes an
            // empty set.
            WorkingSetUtility.getInstance().getWorkingSetWrapperService().delete(dnSet);
        } catch (DesktopServiceException e) {
            throwAgentException(e, "Exception occured while deleting the working sets with DNs : "
            + dnSet);
        }
    }

    /**
     * @param dns DNs of workingsets to fetch
     * @return working sets
     * @throws AgentException exception
     */
    protected List<WorkingSet> getWorkingSets(final Set<String> dns) throws AgentException {
        // The service's map replaces this one. If the service fails, throwAgentException always
        // throws, so this empty map is never returned.
        Map<String, WorkingSet> workingSets = new HashMap<String, WorkingSet>();
        try {
            workingSets = WorkingSetUtility.getInstance().getWorkingSetWrapperService().getWorkingSets(
                              dns);
        } catch (DesktopServiceException e) {
            throwAgentException(e, "Exception occured while get working sets for the set of DNs "
            + e.getMessage());
        }
        // The list follows the map's value order, not the order of dns. It holds one entry per map
        // value, so it can be shorter than dns.
        return new ArrayList<WorkingSet>(workingSets.values());
    }

    @Override
    public List<AspectType> getDefaultAspects() {
        // The order is fixed: base aspect, AlarmStates, MaintenanceModeAttributes, unknown-status
        // aspect, then the relationship aspect. These mix aspects of "WSGUI_Base" and
        // "MOFCLI_MofObject".
        List<AspectType> defaultAspects = new ArrayList<AspectType>();
        DomainEntityType aspect = DomainModel.getDefault().
                                  lookupDomainType("MOFCLI_MofObject");

        DomainEntityType wsBaseAspect = DomainModel.getDefault().
                                        lookupDomainType("WSGUI_Base");
        defaultAspects.add(wsBaseAspect.getAspect("WSGUI_BaseAspect"));
        defaultAspects.add(aspect.getAspect("AlarmStates"));
        defaultAspects.add(aspect.getAspect("MaintenanceModeAttributes"));
        defaultAspects.add(wsBaseAspect.getAspect("WSGUI_UnknownStatusAspect"));
        defaultAspects.add(aspect.getAspect("RelationshipAspect#Nasda"));
        return defaultAspects;
    }

    @Override
    public String[] getBaseAttributeNames() {
        DomainEntityType wsBaseAspect = DomainModel.getDefault().lookupDomainType("WSGUI_Base");
        AspectType wsBaseAspectType = wsBaseAspect.getAspect("WSGUI_BaseAspect");
        return wsBaseAspectType.getAttributeNames();
    }

    public DomainEntityBody getEntity(final DomainEntity ref)
    throws EntityDeletedException, AgentException {
        // An empty aspect array stands for "no extra aspects" in both single-entity and collection
        // lookups.
        return getEntity(ref, new String[0]);
    }

    public DomainEntityBody getEntity(final DomainEntity ref, final String[] aspects)
    throws EntityDeletedException, AgentException {
        DomainEntityBody domainEntityBody = null;
        // Returns the first body the iterator yields, or null when the working set is not found
        // and the iterator is empty.
        EntityBodyIterator entityBodyIterator = getEntities(new EntityList(ref), aspects);
        if (entityBodyIterator.hasNext()) {
            domainEntityBody = entityBodyIterator.next();
        }
        return domainEntityBody;
    }

    public EntityBodyIterator getEntities(final EntityCollection refs) throws AgentException {
        return getEntities(refs, new String[0]);
    }

    public EntityBodyIterator getEntities(final EntityCollection refs, final String[] aspects)
    throws AgentException {
        Set<String> dns = new HashSet<String>();
        EntityIterator entityIterator = refs.iterator();
        WorkingSetKey workingSetKey = null;
        // As in deleteEntities, DNs are deduplicated and each key must be a WorkingSetKey. For
        // example, three references to two distinct DNs produce one service call for two DNs.
        while (entityIterator.hasNext()) {
            workingSetKey = (WorkingSetKey) entityIterator.next().getKey();
            dns.add(workingSetKey.getDistinguishedName());
        }
        return getCachingIterator(getWorkingSets(dns));
    }

    protected AgentContext getAgentContext() {
        return getContext();
    }

    /**
     * @param domainEntityBody body to extract entity from
     * @return domain entity
     */
    protected DomainEntity getDomainEntityFromBody(final DomainEntityBody domainEntityBody) {
        return domainEntityBody.intern().getReference();
    }

    protected CachingEntityBodyIterator getCachingIterator(List<WorkingSet> workingSets) {
        return new CachingEntityBodyIterator(new WorkingSetIteratorMapper(workingSets));
    }

    protected WorkingSetBodyImpl getWorkingSetBodyImpl(final WorkingSetKey workingSetKey) {
        return new WorkingSetBodyImpl(workingSetKey);
    }

    protected WorkingSetKey createNewWorkingSetKey() {
        return new WorkingSetKey("");
    }

    protected void setWorkingSetAspectToBody(final WorkingSetBodyImpl workingSetBodyImpl,
            final AspectBody workingSetAspectBody) {
        workingSetBodyImpl.setAspect(workingSetAspectBody);
    }

    protected void throwAgentException(final Exception e, final String message)
    throws AgentException {
        // Always throws after logging at SEVERE, so no statement after a call to this method runs
        // on failure.
        LOGGER.log(Level.SEVERE, message,  e);
        throw new AgentException(message, e);
    }

    private List<ObjectKey> getAssociatedObjects(final String workingSetDN)
    throws AgentException {
        // A one-element set reuses the bulk getWorkingSets lookup for a single DN.
        Set<String> workingSetDNSet = new HashSet<String>();
        workingSetDNSet.add(workingSetDN);
        List<WorkingSet> workingSetList = this.getWorkingSets(workingSetDNSet);
        // An empty result means the service has no working set for this DN. That is logged and
        // thrown here rather than letting get(0) fail.
        if (workingSetList.size() == 0) {
            AgentException agentException =
                new AgentException("Working Set may have been deleted or does not exist");
            LOGGER.log(Level.SEVERE, "Working set instance is null", agentException);
            throw agentException;
        }
        // Only the first working set is used. With a single requested DN, at most one is expected.
        WorkingSet workingSet = workingSetList.get(0);
        return workingSet.getAssociatedObjectList();
    }

    @Override
    public Collection<String> fetchDNs(String workingSetDN) throws AgentException {
        // Replaced by the service result on success. On failure throwAgentException throws, so
        // this empty set is never returned.
        Collection<String> dns = new HashSet<String>(0);
        try {
            dns =
                WorkingSetUtility.getInstance().getWorkingSetWrapperService().queryDNs(workingSetDN);
        } catch (DesktopServiceException e) {
            throwAgentException(e,
                "Exception occured while querying alarming objects for working set DN : " +
                workingSetDN);
        }
        return dns;
    }

    @Override
    public Map<String, Collection<String>> getAssociatedObjects(Collection<String> workingSetDns)
    throws AgentException {
        // Connector failures propagate as AgentException directly, without the logging done by
        // throwAgentException. The same holds for the following connector calls.
        return getWorkingSetApiConnector().getAssociatedObjects(workingSetDns);
    }

    @Override
    public boolean isStaticWorkingSet(String workingSetDN)
    throws AgentException {
        return getWorkingSetApiConnector().isStaticWorkingSet(workingSetDN);
    }

    @Override
    public int saveStaticWorkingSet(String staticWsDN, Collection<String> addedDns,
    Collection<String> removedDns)
    throws AgentException {
        // The returned int is passed through unchanged from the connector.
        return getWorkingSetApiConnector().saveStaticWorkingSet(staticWsDN,
                   addedDns,
                   removedDns);
    }

    @Override
    public EntityIterator getAssociatedAlarmingObject(final String workingSetDn,
    final String[] aspects) throws AgentException {
        // The connector takes a collection, so the single DN is wrapped in a one-element list. The
        // result is then read back from the map under the same DN.
        Collection<String> wsDnList = new ArrayList<String>(1);
        wsDnList.add(workingSetDn);
        Map<String, Collection<AlarmingObject>> associatedAlarmingObject =
            getWorkingSetApiConnector().getAssociatedAlarmingObject(wsDnList);
        Collection<AlarmingObject> associatedAlarmingObjects =
            associatedAlarmingObject.get(workingSetDn);
        return getAgentContext().
               getDomainEntityCache().
               createCachingIterator(
                   getCachingIterator(new ArrayList(associatedAlarmingObjects), aspects));
    }

    @Override
    public EntityIterator searchWorkingSet(final List<ObjectKey> objectKeys, final String[] aspects)
    throws AgentException {
        // The criteria carry only the associated object keys plus a blank SearchCriteria. They
        // then resolve to DNs along the same path as queryByWorkingSet.
        WorkingSetSearchCriteria workingSetSearchCriteria = getNewSearchCriteria();
        workingSetSearchCriteria.addAssociatedObjects(objectKeys);
        workingSetSearchCriteria.setSearchCriteria(new SearchCriteria());
        return getAgentContext().
               getDomainEntityCache().createCachingIterator(
                   getCachingIterator(workingSetSearchCriteria, aspects));
    }

    protected WorkingSetSearchCriteria getNewSearchCriteria() {
        return new WorkingSetSearchCriteria();
    }

    protected CachingEntityBodyIterator getCachingIterator(List<AlarmingObject> alarmingObjects,
    String[] aspects) {
        return new CachingEntityBodyIterator(
                   new AlarmingObjectEntityIteratorMapper(alarmingObjects,
                       aspects));
    }

    WorkingSetAPIConnector getWorkingSetApiConnector() {
        // A new connector is built on each call, so no connector state is shared between calls.
        return new WorkingSetAPIConnector();
    }

    CachingEntityBodyIterator getCachingIterator(final WorkingSetSearchCriteria workingSetSearchCriteria,
    final String[] aspects) throws AgentException {
        // The DNs from the connector are copied into a list, because the bulk iterator is
        // constructed from a List. Each DN becomes one alarming-object entity, loaded with the
        // requested aspects.
        return new CachingEntityBodyIterator(new AlarmingObjectBulkEntityBodyIterator(
                   new ArrayList<String>(
                       getDns(workingSetSearchCriteria)), aspects));
    }

    private WorkingSetSearchCriteria getWorkingSetSearchCriteria(final DomainEntity
            workingSetDomainEntity) {
        // A fresh mapper instance is created for each conversion, as in the other mapper uses in
        // this class.
        return WorkingSetDataMapper.getNewInstance().getWorkingSetSearchCriteriaFromDomainEntity(
                   workingSetDomainEntity);
    }

    private Collection<String> getDns(final WorkingSetSearchCriteria workingSetSearchCriteria)
    throws AgentException {
        return getWorkingSetApiConnector().queryDns(workingSetSearchCriteria);
    }

}
