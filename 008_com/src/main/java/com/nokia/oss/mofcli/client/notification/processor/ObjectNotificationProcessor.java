/*
 * Applies alarming object events from a JMS message to the domain entity cache. The constructor
 * runs filter at once; for an AlarmingObjectEvent payload, filter replaces aoInfoList with
 * whatever ObjectNotificationFilter accepts for the message's OperationType. getObjectCount and
 * the create, update and delete paths then all work from that list. Each path builds an
 * AlarmingObjectDataMapper from the event, skips objects that ObjectsUnderDeletionCache reports as
 * under deletion, and logs per-object failures instead of throwing, so one bad object does not
 * stop the rest. Deletions are collected, applied last, and then reported to an agent.
 */
package com.nokia.oss.mofcli.client.notification.processor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.agent.ObjDeleteNotificationAgent;
import com.nokia.oss.mofcli.client.notification.filter.ObjectNotificationFilter;
import com.nokia.oss.mofcli.client.session.AlarmingObjectDataMapper;
import com.nokia.oss.mofcli.client.util.ObjectsUnderDeletionCache;
import com.jalrorio.oss.fm.event.model.AlarmingObjectEvent;
import com.jalrorio.oss.fm.event.model.AlarmingObjectInfo;
import com.jalrorio.oss.fm.event.model.AlarmingObjectLiteInfo;
import com.jalrorio.oss.mofcli.client.exceptions.ParentObjNotAvailableException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class ObjectNotificationProcessor extends AbstractNotificationProcessor {

    private final static Logger LOGGER = Logger.getLogger(ObjectNotificationProcessor.class.getName());

    /**
     * The single aspect that createAODataMapper(event) passes on. Subclasses can call
     * createDataMapper with other aspects.
     */
    private static final String[] CONTAINMENT_ASPECT = {"ContainmentAspect#Nasda"};

    /**
     * Starts empty and is replaced only by filter. A payload that is not an AlarmingObjectEvent
     * leaves it empty, so getObjectCount returns 0.
     */
    protected Collection<AlarmingObjectInfo> aoInfoList = new ArrayList<>();

    protected Collection<AlarmingObjectLiteInfo> aoLiteInfoList = new ArrayList<>();

    protected ObjectNotificationFilter notificationFilter = new ObjectNotificationFilter();

    public ObjectNotificationProcessor(ObjectMessage objectMessage) throws JMSException {

        super(objectMessage);
        // Field initializers have already run after super(), so notificationFilter is set here,
        // and aoInfoList is filled before any process method uses it.
        filter(objectMessage);
    }

    @Override
    public void filter(ObjectMessage objectMessage) throws JMSException {
        Serializable serializable = objectMessage.getObject();
        if (serializable instanceof AlarmingObjectEvent) {
            AlarmingObjectEvent aoEvent = (AlarmingObjectEvent) serializable;
            // OperationType is read only for alarming object events and decides which infos the
            // filter accepts.
            int operationType = objectMessage.getIntProperty("OperationType");
            aoInfoList = notificationFilter.accept(aoEvent, operationType);
        } else {
            LOGGER.log(Level.FINE, "ObjectMessage is NOT an AlarmingObjectEvent");
        }
    }

    /**
     * Counts only the infos accepted by the filter, not every info in the raw event.
     */
    @Override
    public int getObjectCount() throws JMSException {
        return aoInfoList.size();
    }

    @Override
    protected void processCreate() throws JMSException {
        processCreation(getObjectMessage().getObject(),getDomainEntityCache());
    }

    @Override
    protected void processUpdate() throws JMSException {
        processUpdate(getObjectMessage().getObject(), getDomainEntityCache());
    }

    @Override
    protected void processDelete() throws JMSException {
        processDelete(getObjectMessage().getObject(), getDomainEntityCache());
    }


    /**
     * Each accepted info goes through update, which catches its own errors, so the loop always
     * runs to the end.
     */
    protected void processUpdate(Serializable serializable, DomainEntityCache dec) {
        AlarmingObjectEvent aoEvent = (AlarmingObjectEvent) serializable;
        AlarmingObjectDataMapper aoDataMapper = createAODataMapper(aoEvent);
        for (AlarmingObjectInfo aoInfo : aoInfoList) {
            update(dec,aoDataMapper,aoInfo);
        }
    }

    /**
     * Objects under deletion are skipped so that no entity is created for an object whose deletion
     * is in progress. Mapping or create failures are logged per object and the loop continues.
     */
    private void processCreation(Serializable serializable, DomainEntityCache dec) {
        AlarmingObjectEvent aoEvent = (AlarmingObjectEvent) serializable;
        AlarmingObjectDataMapper aoDataMapper = createAODataMapper(aoEvent);

        for (AlarmingObjectInfo aoInfo : aoInfoList) {

            try {

                if (!ObjectsUnderDeletionCache.getInstance().isUnderDeletion(aoInfo.getDN())) {
                    DomainEntityBody deb = aoDataMapper.mapBody(aoInfo.getAlarmingObject());
                    dec.create(deb);
                } else {
                    LOGGER.log(Level.FINE, "Object {0} is under deletion hence not creating the domain entity....", aoInfo.getDN());
                }
            } catch (ParentObjNotAvailableException e) {
                // A missing parent is logged at INFO with its message only, and that object is
                // skipped.
                LOGGER.log(Level.INFO, e.getMessage());
            } catch (AgentException | EntityDeletedException e) {
                LOGGER.log(Level.WARNING, "Unable to create domain entity in the cache", e);
            }
        }

    }

    void processDelete(Serializable serializable, DomainEntityCache dec) {
        AlarmingObjectEvent aoEvent = (AlarmingObjectEvent) serializable;
        AlarmingObjectDataMapper aoDataMapper = createAODataMapper(aoEvent);

        processDelete(dec, aoDataMapper);
    }

    /**
     * Example: infos A (id 1, object present) and B (id 2, object null). A is updated immediately
     * and B is collected as 2 -> B's DN. After the loop, B's entity is deleted from the cache and
     * {2=DN} is sent to notifyObjectDeleted. Because the map is keyed by id, duplicate ids give
     * one delete using the last DN seen.
     */
    void processDelete(DomainEntityCache dec, AlarmingObjectDataMapper aoDataMapper) {
        // Accumulate deleted objects and remove them after other objects are processed.
        Map<Long, String> deletedObjs = new HashMap<>();
        for (AlarmingObjectInfo aoInfo : aoInfoList) {
            if (aoInfo.getAlarmingObject() == null) {
                // Object is deleted but having in aoInfoList
                deletedObjs.put(aoInfo.getId(), aoInfo.getDN());
            } else {
                update(dec, aoDataMapper, aoInfo);
            }
        }

        // Delete objects only when deleted object events are received
        if (!deletedObjs.isEmpty()) {
            for (Map.Entry<Long, String> entry : deletedObjs.entrySet()) {
                DomainEntity de = getObjDomainEntity(entry.getValue(), entry.getKey().longValue());
                dec.delete(de);
            }

            // Runs only after every cache delete, and only when at least one null object was
            // found.
            notifyObjectDeleted(deletedObjs);
        }

    }

    /**
     * Failures in lookup or notification, including runtime exceptions, are logged at SEVERE and
     * not rethrown, so the cache deletions already made are kept.
     */
    private void notifyObjectDeleted(Map<Long, String> deletedObjs) {
        try {
            ObjDeleteNotificationAgent agent = lookupObjDeleteNotificationAgent();
            agent.notifyObjsDeleted(deletedObjs);
            LOGGER.log(Level.FINE, "Delete notifications triggered for: {0}", deletedObjs);
        } catch (AgentException | RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Notifying object delete failed for objects: " + deletedObjs, e);
        }
    }

    private ObjDeleteNotificationAgent lookupObjDeleteNotificationAgent() throws AgentException {
        // Looked up by name on every call; a failed lookup surfaces as AgentException and is
        // handled by the caller.
        return (ObjDeleteNotificationAgent) AgentLookup.getDefault().lookup("ObjDeleteNotificationAgent");
    }

    /**
     * Same under-deletion check and error handling as creation, but writes the mapped body with
     * update.
     */
    private void update(DomainEntityCache dec,  AlarmingObjectDataMapper aoDataMapper, AlarmingObjectInfo aoInfo) {
        try {
            if (!ObjectsUnderDeletionCache.getInstance().isUnderDeletion(aoInfo.getDN())) {
                DomainEntityBody deb = aoDataMapper.mapBody(aoInfo.getAlarmingObject());
                dec.update(deb);
            } else {
                LOGGER.log(Level.FINE, "Object {0} is under deletion, hence not updating to cache.", aoInfo.getDN());
            }
        } catch (ParentObjNotAvailableException e) {
            LOGGER.log(Level.INFO, e.getMessage());
        } catch (AgentException | EntityDeletedException e) {
            LOGGER.log(Level.WARNING, "Unable to create domain entity in the cache", e);
        }
    }

    private AlarmingObjectDataMapper createAODataMapper(AlarmingObjectEvent aoEvent) {
        return createDataMapper(aoEvent, CONTAINMENT_ASPECT);
    }

    /**
     * The mapper receives every info of the event, not only the filtered ones, plus the
     * PARENT_ALARMING_OBJECTS property cast to a raw Map. A non-Map value fails with
     * ClassCastException, while a null value passes through.
     */
    protected AlarmingObjectDataMapper createDataMapper(AlarmingObjectEvent aoEvent, String[] aspects) {
        AlarmingObjectDataMapper aoDataMapper = createAODataMapper(aspects);
        aoDataMapper.setAlarmingObjectInfos(aoEvent.getAlarmingObjectInfos());
        Object eventProperty = aoEvent.getEventProperty("PARENT_ALARMING_OBJECTS");
        aoDataMapper.setParentAlarmingObjectInfos((Map) eventProperty);
        return aoDataMapper;
    }
}
