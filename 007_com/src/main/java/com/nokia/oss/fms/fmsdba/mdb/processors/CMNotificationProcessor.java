/*
 * Handles CONFIGURATOR notifications whose payload is an AlarmingObjectEvent. An update maps each
 * object's DN to its presentation name and asks the base class to apply the name changes to the
 * secondary cache. A delete collects the DNs and evicts them from both caches. One shared instance
 * registers itself with the factory when NotificationProcessorLoader loads this class.
 */
package com.nokia.oss.fms.fmsdba.mdb.processors;

import com.nokia.flexi.logging.Level;
import com.jalrorio.oss.fm.event.model.AlarmingObjectEvent;
import com.jalrorio.oss.fm.event.model.AlarmingObjectInfo;
import com.jalrorio.oss.fm.mdb.model.NotificationType;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

class CMNotificationProcessor extends BaseNotificationProcessor {

    private static final String CLASS_NAME = CMNotificationProcessor.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(CMNotificationProcessor.class.getName());

    static {
        // Runs once at class initialisation; this key must equal the message's ObjectType string
        // for dispatch to reach this processor.
        NotificationProcessorFactory.register(NotificationType.CONFIGURATOR.getValue(), new CMNotificationProcessor());
    }

    @Override
    protected void processUpdate(final ObjectMessage objectMessage)
            throws JMSException {
        LOGGER.entering(CLASS_NAME, "processUpdate");
        LOGGER.log(Level.INFO, "Processing JMS notification of object type CM");
        final Iterator<AlarmingObjectInfo> iterator = getAlarmingObjectInfoIterator(objectMessage);
        final Map<String, String> dnsToNames = new HashMap<String, String>(0);
        while (iterator.hasNext()) {
            final AlarmingObjectLite aoLite = getAlarmingObjectLite(iterator.next());
            // If two infos carry the same DN, the later presentation name replaces the earlier one
            // in the map.
            dnsToNames.put(aoLite.getDN(), aoLite.getPresentationName());
        }
        updateSecondaryCacheForNameChange(dnsToNames);
        LOGGER.exiting(CLASS_NAME, "processUpdate");
    }

    @Override
    protected void processDelete(final ObjectMessage objectMessage) throws JMSException {
        LOGGER.entering(CLASS_NAME, "processDelete");
        final Iterator<AlarmingObjectInfo> iterator = getAlarmingObjectInfoIterator(objectMessage);
        // The set drops duplicate DNs, so each is evicted once; with no infos it stays empty and
        // the base class skips the remote call.
        final Collection<String> alarmingDns = new HashSet<String>(0);
        while (iterator.hasNext()) {
            alarmingDns.add(iterator.next().getDN());
        }
        evictFromPrimaryAndSecondaryCaches(alarmingDns);
        LOGGER.exiting(CLASS_NAME, "processDelete");
    }

    private Iterator<AlarmingObjectInfo> getAlarmingObjectInfoIterator(final ObjectMessage objectMessage)
            throws JMSException {
        // A payload that is not an AlarmingObjectEvent throws ClassCastException here, which
        // propagates to onMessage and is logged.
        AlarmingObjectEvent alarmingObjectEvent = (AlarmingObjectEvent)objectMessage.getObject();
        Collection<AlarmingObjectInfo> alarmingObjectInfos = alarmingObjectEvent.getAlarmingObjectInfos();
        return alarmingObjectInfos.iterator();
    }

    private AlarmingObjectLite getAlarmingObjectLite(final AlarmingObjectInfo alarmingObjectInfo) {
        return alarmingObjectInfo.getAlarmingObject().getAlarmingObjectLite();
    }
}
