/*
 * Handles NASDA notifications, choosing the cache action from the payload's class. On update,
 * relationship events evict the source DNs of non-agent relationships from the primary cache.
 * Working-set relationship events evict their source DNs from the primary cache. Alarming object
 * events evict their DNs from both caches. On delete, only alarming object events are acted on,
 * with the same eviction from both caches. Any other payload is logged as a warning. One shared
 * instance registers itself with the factory under the NASDA type when the class is loaded.
 */
package com.nokia.oss.fms.fmsdba.mdb.processors;

import com.jalrorio.oss.fm.event.model.AlarmingObjectEvent;
import com.jalrorio.oss.fm.event.model.AlarmingObjectInfo;
import com.jalrorio.oss.fm.event.model.RelationshipObject;
import com.jalrorio.oss.fm.event.model.RelationshipObjectEvent;
import com.jalrorio.oss.fm.event.model.RelationshipObjectInfo;
import com.jalrorio.oss.fm.event.model.WorkingSetRelationshipObjectEvent;
import com.jalrorio.oss.fm.mdb.model.NotificationType;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class NasdaNotificationProcessor extends BaseNotificationProcessor {

    private static final String CLASS_NAME = NasdaNotificationProcessor.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(NasdaNotificationProcessor.class.getName());

    static {
        // Runs once at class initialisation, binding this instance to the NASDA type value used as
        // the message's ObjectType.
        NotificationProcessorFactory.register(NotificationType.NASDA.getValue(), new NasdaNotificationProcessor());
    }

    @Override
    protected void processUpdate(final ObjectMessage objectMessage) throws JMSException {
        LOGGER.entering(CLASS_NAME, "processUpdate");
        final Serializable object = objectMessage.getObject();
        // instanceof is false for null, so a null payload ends in the warning branch.
        if (object instanceof RelationshipObjectEvent) {
            final RelationshipObjectEvent rEvent = (RelationshipObjectEvent)object;
            handleRelationshipEvent(rEvent.getRelationshipObjectInfos());
        } else if (object instanceof WorkingSetRelationshipObjectEvent) {
            // Only the source dns of the working set relationships are evicted from the primary cache
            final WorkingSetRelationshipObjectEvent wsrEvent = (WorkingSetRelationshipObjectEvent)object;
            // The event's collection goes straight to the base helper, which makes no remote call
            // when it is empty.
            evictFromPrimaryCache(wsrEvent.getSourceDNs());
        } else if (object instanceof AlarmingObjectEvent) {
            final AlarmingObjectEvent aoEvent = (AlarmingObjectEvent)object;
            handleAlarmingObjectEvent(aoEvent.getAlarmingObjectInfos());
        } else {
            LOGGER.log(Level.WARNING, "Unknown update event: {0}", object);
        }
        LOGGER.exiting(CLASS_NAME, "processUpdate");
    }

    @Override
    protected void processDelete(final ObjectMessage objectMessage) throws JMSException {
        LOGGER.entering(CLASS_NAME, "processDelete");
        final Serializable object = objectMessage.getObject();
        if (object instanceof AlarmingObjectEvent) {
            // The set removes duplicate DNs; an event with no infos leaves it empty, so no remote
            // call is made.
            final Collection<String> dns = new HashSet<String>(0);
            final Collection<AlarmingObjectInfo> aoInfos = ((AlarmingObjectEvent)object).getAlarmingObjectInfos();
            for (AlarmingObjectInfo aoInfo : aoInfos) {
                dns.add(aoInfo.getDN());
            }
            evictFromPrimaryAndSecondaryCaches(dns);
        } else {
            LOGGER.log(Level.WARNING, "Unknown delete event: {0}", object);
        }
        LOGGER.exiting(CLASS_NAME, "processDelete");
    }

    private void handleRelationshipEvent(final Collection<RelationshipObjectInfo> roInfos) {
        LOGGER.log(Level.INFO, "Processing relationship update event from NASDA: {0}", roInfos.size());
        final Collection<String> alarmingDns = new HashSet<String>(0);
        final Collection<String> agentDns = new HashSet<String>(0);
        for (RelationshipObjectInfo roInfo : roInfos) {
            final RelationshipObject ro = roInfo.getRelationshipObject();
            // Calling equals on the constant means a relationship with a null type counts as
            // non-agent, so its source DN is evicted.
            if (Type.AGENT.equals(ro.getRelationShipType())) {
                // Agent relationship changes are only logged, not evicted
                agentDns.add(ro.getSourceDN());
            } else {
                alarmingDns.add(ro.getSourceDN());
            }
        }
        // agentDns feeds only this FINER log line; those DNs reach no cache.
        LOGGER.log(Level.FINER, "Discarding agent relationship changes for dns: {0}", agentDns);
        evictFromPrimaryCache(alarmingDns);
    }

    private void handleAlarmingObjectEvent(final Collection<AlarmingObjectInfo> aoInfos) {
        LOGGER.log(Level.INFO, "Processing managedobject update event from NASDA: {0}", aoInfos.size());
        // An alarming object update has the same cache effect here as a delete: its DNs leave both
        // caches.
        final Collection<String> dns = new HashSet<String>(0);
        for (AlarmingObjectInfo aoInfo : aoInfos) {
            dns.add(aoInfo.getDN());
        }
        evictFromPrimaryAndSecondaryCaches(dns);
    }
}
