/*
 * Fills the "AlarmStates" aspect of a domain entity body, either from an alarm state counter or
 * with fixed defaults when no counter is given. The entry method creates the aspect through the
 * aspect factory and unlocks it. It writes each attribute through setAttributeValue, which passes
 * values through the inherited enumeration mapping. It then attaches the aspect to the body and
 * locks it again.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.jalrorio.oss.fm.model.AlarmStateCounter;

import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class has methods to map the alarm states aspects for a MOF Object Domain Entity
 */
public final class AlarmStatesAspectDataMapper extends AbstractDataMapper {

    private static final Logger LOGGER = Logger.getLogger(AlarmStatesAspectDataMapper.class.getName());

    /**
     * The body's key must be a MofKey, since it is cast to read the DN for logging.
     */
    public static void mapAlarmStatesAspectWithValues(final DomainEntityBody domainEntityBody,
            final AlarmStateCounter alarmStateCounter) {

        MofKey mofKey = (MofKey) domainEntityBody.getKey();
        AspectBody aspectBody = null;
        LOGGER.log(Level.FINEST, "MOFDCLI1100:Mapping values for alarm states attributes for DN: {0}",
                mofKey.getDistinguishedName());
        if (alarmStateCounter != null) {

            Timestamp timeStamp = alarmStateCounter.getTimeStamp();
            final long time = timeStamp.getTime();
            // With a counter, the aspect version is the counter timestamp in milliseconds.
            aspectBody = MofAspectFactory.createAspect("AlarmStates", domainEntityBody, time);

            final AspectType aspectType = aspectBody.getType();
            // Unlocked before the attribute writes below, and locked again only after the aspect
            // is attached to the body.
            aspectBody.setModifiable(true);

            setAlarmStateAttributes(aspectBody, aspectType, alarmStateCounter);
        }
        else {
            // Without a counter, the version comes from the inherited getAspectVersion lookup for
            // this aspect name. Six attributes get defaults: zero counts, zero acknowledgement
            // status and maxAlarmSeverity 5; alarmStatesLastModified is left unset.
            final long aspectVersion = getAspectVersion(domainEntityBody, "AlarmStates");
            aspectBody = MofAspectFactory.createAspect("AlarmStates", domainEntityBody, aspectVersion);

            final AspectType aspectType = aspectBody.getType();
            aspectBody.setModifiable(true);
            LOGGER.log(Level.FINEST, "MOFDCLI1101:Mapping default values for alarm states attributes for DN: {0}",
                    mofKey.getDistinguishedName());
            setAttributeValue(aspectBody, aspectType, "criticalAlarmsCount", 0);
            setAttributeValue(aspectBody, aspectType, "majorAlarmsCount", 0);
            setAttributeValue(aspectBody, aspectType, "minorAlarmsCount", 0);
            setAttributeValue(aspectBody, aspectType, "unacknowledgedAlarmsCount", 0);
            setAttributeValue(aspectBody, aspectType, "maxAlarmSeverity", 5);
            setAttributeValue(aspectBody, aspectType, "acknowledgementStatus", 0);
        }
        domainEntityBody.setAspect(aspectBody);
        aspectBody.setModifiable(false);

    }

    private static void setAlarmStateAttributes(AspectBody aspectBody, AspectType aspectType,
            final AlarmStateCounter alarmStateCounter) {
        // Each value is taken from the counter as is, except maxAlarmSeverity, which uses the
        // severity's numeric value, and acknowledgementStatus, which is derived by
        // getAcknowledgeState.
        setAttributeValue(aspectBody, aspectType, "criticalAlarmsCount", alarmStateCounter.getCriticalCount());
        setAttributeValue(aspectBody, aspectType, "majorAlarmsCount", alarmStateCounter.getMajorCount());
        setAttributeValue(aspectBody, aspectType, "minorAlarmsCount", alarmStateCounter.getMinorCount());
        setAttributeValue(aspectBody, aspectType, "maxAlarmSeverity", alarmStateCounter.getMaxSeverity().getValue());
        setAttributeValue(aspectBody, aspectType, "unacknowledgedAlarmsCount", alarmStateCounter.getNonAckCount());
        setAttributeValue(aspectBody, aspectType, "alarmStatesLastModified", alarmStateCounter.getTimeStamp());
        setAttributeValue(aspectBody, aspectType, "acknowledgementStatus", getAcknowledgeState(alarmStateCounter));
    }

    private static int getAcknowledgeState(AlarmStateCounter alarmStateCounter) {
        // 0 when every alarm is acknowledged, 1 otherwise.
        return alarmStateCounter.isAllAlarmsInAckedState() ? 0 : 1;

    }

    /**
     * The attribute type is looked up by name in the aspect type so that the inherited
     * mapEnumerationValue can convert the value before it is stored.
     */
    public static void setAttributeValue(AspectBody aspectBody, AspectType aspectType, String attributeName,
            Object value) {
        AttributeType attributeType = aspectType.getAttribute(attributeName);
        value = mapEnumerationValue(attributeType, value);
        aspectBody.setAttributeValue(attributeName, value);
    }
}
