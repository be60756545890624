/*
 * Turns a list of alarming objects into domain entity bodies in batches, keeping a cursor across
 * calls so each call resumes where the last one stopped. When the requested aspects include alarm
 * state or unknown status, each batch first fetches object states for that batch's DNs and hands
 * them to the data mapper before any object is mapped. Objects whose mapping reports the entity as
 * deleted are skipped but still consumed. Agent failures surface as an IllegalStateException that
 * carries the original exception as its cause.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.BulkEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.ObjectState;
import com.jalrorio.oss.fm.model.UnknownStatus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class AlarmingObjectEntityIteratorMapper implements
        BulkEntityBodyIterator {

    /**
     * Source list read by index from the cursor onward; set to null by remove().
     */
    private List<AlarmingObject> alarmingObjects;

    /**
     * Cursor: index of the next object to map, which equals the number of objects already
     * consumed.
     */
    private int alarmingObjectsCounter;

    private final static Logger LOGGER = Logger
            .getLogger(AlarmingObjectEntityIteratorMapper.class.getName());

    /**
     * Built once from the aspects and reused for every batch, so the states set for one batch stay
     * on it until the next batch with FM aspects replaces them.
     */
    private AlarmingObjectDataMapper alarmingObjectDataMapper;

    private String[] aspects;

    public AlarmingObjectEntityIteratorMapper(
            List<AlarmingObject> alarmingObjects, String[] aspects) {
        this.alarmingObjects = alarmingObjects;
        this.aspects = aspects;
        alarmingObjectDataMapper = new AlarmingObjectDataMapper(aspects);
    }

    @Override
    public DomainEntityBody[] getNextDomainEntityBodies(int howMany)
            throws NoSuchElementException {
        // A fresh collection is made on every call, so a call with nothing left returns the array
        // of an empty collection rather than throwing.
        EntityBodyCollection bodyList = new EntityBodyList(
                "MOFCLI_MofObject");
        int remainingAlarmingObjects = alarmingObjects.size()
                - alarmingObjectsCounter;
        if (remainingAlarmingObjects > 0) {
            // The batch size is clamped to what is left, e.g. 10 objects, cursor at 8, howMany 5
            // gives count 2 and the sublist [8, 10).
            int count = howMany > remainingAlarmingObjects ? remainingAlarmingObjects
                    : howMany;
            try {
                // States are fetched once per batch for the whole sublist, not per object; if this
                // fetch fails, the cursor has not moved yet.
                if (existFMAspects()) {
                    List<AlarmingObject> subList = alarmingObjects.subList(
                            alarmingObjectsCounter, count
                                    + alarmingObjectsCounter);
                    Map<String, ObjectState> objectStateValues = fetchUnknownStateValues(subList);
                    alarmingObjectDataMapper.setObjectStates(objectStateValues);
                    alarmingObjectDataMapper.setUnknownStatus(getUnknowStatus(objectStateValues));
                }

                // Each iteration reads at the cursor and then advances it, so the loop and the
                // sublist above cover the same index range.
                for (int i = 0; i < count; i++) {
                    AlarmingObject alarmingObject = alarmingObjects
                            .get(alarmingObjectsCounter);
                    DomainEntityBody domainEntityBody = null;
                    try {
                        domainEntityBody = alarmingObjectDataMapper
                                .mapBody(alarmingObject);
                        bodyList.add(domainEntityBody);
                    } catch (EntityDeletedException e) {
                        LOGGER.log(Level.FINEST,
                                "Entity Deleted Exception occurred", e);
                    }
                    alarmingObjectsCounter++;
                }
            } catch (AgentException e) {
                // The checked agent failure is rethrown unchecked, with the original set as cause
                // and annotated for the platform error manager.
                IllegalStateException state = new IllegalStateException(
                        e.getMessage());
                LOGGER.log(Level.SEVERE, e.getMessage(), e);
                state.initCause(e);
                ErrorManager.getDefault().annotate(state, e.getMessage());
                throw state;
            }
        }
        return bodyList.toArray();
    }

    private boolean existFMAspects() {
        List<String> aspectList = Arrays.asList(aspects);
        // Only these two aspect names trigger the state fetch; any other aspects map without it.
        return aspectList.contains("UnknownStatus") || aspectList.contains("AlarmStates") ;
    }

    /**
     * Projects the polled states into a map from the same DN keys to each state's unknown status.
     */
    private Map<String, UnknownStatus> getUnknowStatus(Map<String, ObjectState> polledData) {
        Map<String, UnknownStatus> unknownStatus = new HashMap<String, UnknownStatus>();
        for(Map.Entry<String, ObjectState> entry : polledData.entrySet()) {
            unknownStatus.put(entry.getKey(), entry.getValue().getUnknownStatus());
        }
        return unknownStatus;
    }

    private Map<String, ObjectState> fetchUnknownStateValues(List<AlarmingObject> subList) throws AgentException {
        // The DNs are collected into a set, so duplicate DNs in a batch are queried once.
        Set<String> dnSet = getDNs(subList);
        return AlarmStatesUtility.getObjectState(dnSet);
    }

    private Set<String> getDNs(List<AlarmingObject> subList) {
        Set<String> dnSet = new HashSet<String>();
        for(AlarmingObject alarmingObject : subList) {
            dnSet.add(alarmingObject.getDN());
        }
        return dnSet;
    }

    @Override
    public void remove() {
        // Resets the cursor and drops the list reference.
        alarmingObjectsCounter = 0;
        this.alarmingObjects = null;
    }

}
