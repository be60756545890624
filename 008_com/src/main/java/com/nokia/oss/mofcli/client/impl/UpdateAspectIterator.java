/*
 * Walks MOFCLI_MofObject entities named by a list of DNs in slices, handing the entity list and
 * the requested aspects to SlicedIterator. The plain constructor only records the DNs. The caching
 * constructor then fills the superclass caches once, up front: managed objects fetched remotely
 * for the DNs, the given alarming objects, and the given parent alarming object lites, each keyed
 * by DN.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.session.NasdaUtility;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.mofcli.client.remoteconnector.NasdaObjectsConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openide.util.NbBundle;

/**
 * Sliced iterator over MOF objects identified by a list of DNs, optionally caching managed objects and alarming objects.
 */
public class UpdateAspectIterator extends SlicedIterator {

    private List<String> dnList;

    /**
     * Creates the iterator for the given DNs without caching any data.
     *
     * @param dnList
     * @param requestedAspects
     */
    public UpdateAspectIterator(List<String> dnList, String[] requestedAspects) {
        super(new EntityList("MOFCLI_MofObject"), requestedAspects);
        this.dnList = dnList;
    }

    /**
     * Creates the iterator for the given DNs and caches managed objects, alarming objects and parent alarming objects.
     *
     * @param dnList
     * @param requestedAspects
     * @param alarmingObjectList
     * @param parentAlarmingObjectLiteMap
     * @throws AgentException
     */
    public UpdateAspectIterator(List<String> dnList, String[] requestedAspects, List<AlarmingObject> alarmingObjectList,
            Map<String, AlarmingObjectLite> parentAlarmingObjectLiteMap) throws AgentException {
        // Delegating first assigns dnList, which populateNasdaManagedObjects reads, so this call
        // must precede the caching.
        this(dnList, requestedAspects);

        // cache all required data
        populateRequiredData(alarmingObjectList, parentAlarmingObjectLiteMap);
    }

    /**
     * Fills the caches in turn; if the remote managed-object query throws AgentException, the
     * alarming-object caches are never set.
     */
    private void populateRequiredData(List<AlarmingObject> alarmingObjectList, Map<String, AlarmingObjectLite> parentAlarmingObjectLiteMap)
            throws AgentException {

        // managed objects
        populateNasdaManagedObjects(dnList);

        // Alarming Object
        populateAlarmingObjectsMap(alarmingObjectList);

        // Parent alarming object
        populateParentAlarmingObjectLites(parentAlarmingObjectLiteMap);
    }

    /**
     * Indexes alarming objects by DN, and the later object wins when two share a DN, e.g. [A(dn1),
     * B(dn1)] leaves only B; a null list throws NullPointerException in the loop.
     */
    private void populateAlarmingObjectsMap(List<AlarmingObject> alarmingObjectList) {

        Map<String, AlarmingObject> alarmingObjectMap = new HashMap<>();
        for (AlarmingObject alarmingObject : alarmingObjectList) {
            alarmingObjectMap.put(alarmingObject.getDN(), alarmingObject);
        }

        setAlarmingObjectsMap(alarmingObjectMap);
    }

    /**
     * Builds the DN-keyed managed-object cache from the remote query result; DNs the query does
     * not return get no entry.
     */
    private void populateNasdaManagedObjects(List<String> dnList) throws AgentException {
        Map<String, ManagedObject> nasdaManagedObjectMap = new HashMap<>();
        List<ManagedObject> managedObjectList = getNasdaManagedObjects(dnList);

        for (ManagedObject managedObject : managedObjectList) {
            nasdaManagedObjectMap.put(managedObject.getDN(), managedObject);
        }

        setManagedObjectsMap(nasdaManagedObjectMap);
    }

    /**
     * Stores the caller's map as given, without filtering.
     */
    private void populateParentAlarmingObjectLites(Map<String, AlarmingObjectLite> parentAlarmingObjectLites) throws AgentException {
        setParentAlarmingObjectLites(parentAlarmingObjectLites);
    }

    /**
     * Obtains the NASDA objects connector from RemoteConnectionFactory and queries the managed
     * objects for all DNs in one call.
     */
    private List<ManagedObject> getNasdaManagedObjects(List<String> dnList) throws AgentException {
        NasdaObjectsConnectorImpl nasdaObjectsConnector = RemoteConnectionFactory.getConnector(NasdaObjectsConnectorImpl.class);
        List<ManagedObject> managedObjectList = nasdaObjectsConnector.queryNasdaManagedObjects(dnList);

        return managedObjectList;
    }

    /**
     * Builds an AgentException whose message is the NasdaUtility bundle text for key, formatted
     * with params, keeping the given exception as its cause.
     */
    private AgentException handleException(String key, Object[] params, Throwable exception) {
        String userMessage = NbBundle.getMessage(NasdaUtility.class, key, params);
        return new AgentException(userMessage, exception);
    }

    /**
     * Returns the list reference given to the constructor, not a copy.
     */
    public List<String> getDnList() {
        return dnList;
    }
}
