/*
 * Answers an alarm filter that asks for the alarms correlated with one given alarm. processFilter
 * casts the filter to AlarmCorrelationFilter, rejects a missing correlating alarm with
 * AgentException, then sends that alarm's key and the event tool size to the remote connector's
 * correlated-alarm query. The remote iterator is wrapped as an entity-body iterator, then as a
 * caching iterator from the agent context's domain entity cache, and packed with the returned
 * alarm counts into an IteratorWrapper. The remote connector and the entity-body iterator come
 * from package-visible methods, so a subclass in this package can supply other instances.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.fms.alairp.NokiaIteratorWrapper;
import com.nokia.oss.monfmc.fmclie.agent.AlarmCorrelationFilter;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjConnectingEntityBodyIterator;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.fault.AlarmCounts;

/**
 * @exclude This class processes the Alarm Correlation Filter and perform the necessary action
 */
public class AlarmCorrelationFilterConnector implements AlarmFilterConnector {

    private static final String CLASS_NAME = AlarmCorrelationFilterConnector.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(AlarmCorrelationFilterConnector.class.getName());

    /**
     * Process the {@link AlarmCorrelationFilter} and return IteratorWrapper
     *
     * @param alarmFilterData domain object holding data required to process
     *            AlarmFilter
     * @return {@link IteratorWrapper} containing results of alarm filter
     * @throws AgentException
     */
    @Override
    public IteratorWrapper processFilter(AlarmFilterData alarmFilterData) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryAlarmsByCorrelationAlarmFilter");
        // The cast throws ClassCastException for any other filter type, so only correlation
        // filters may be routed to this connector.
        AlarmCorrelationFilter alarmCorrelationFilter = (AlarmCorrelationFilter) alarmFilterData.getAlarmFilter();
        // Validation has to come first: without it a missing correlating alarm would fail on
        // getKey() with NullPointerException instead of the AgentException callers handle.
        validateCorrelatingAlarm(alarmCorrelationFilter);
        DomainEntityKey alarmKey = alarmCorrelationFilter.getCorrelatingAlarm().getKey();
        LOGGER.log(Level.INFO, "Correlating alarm", alarmKey);
        IteratorWrapper iteratorWrapper = createIteratorWrapper(alarmKey, alarmFilterData);
        LOGGER.exiting(CLASS_NAME, "queryAlarmsByCorrelationAlarmFilter", iteratorWrapper);
        return iteratorWrapper;
    }

    /**
     * @return {@link OssjRemoteConnector} object
     */
    OssjRemoteConnector getOssjRemoteConnector() {
        return OssjRemoteConnector.getDefault();
    }

    /**
     * @param niw a {@link NokiaIteratorWrapper} object
     * @return {@link OssjConnectingEntityBodyIterator} created from {@link NokiaIteratorWrapper}
     */
    OssjConnectingEntityBodyIterator createOssjConnectingEntityBodyIterator(NokiaIteratorWrapper niw) {
        return new OssjConnectingEntityBodyIterator(niw.getIterator());
    }

    /**
     * Validate the correlating alarm. If it is null then log error and
     * throw {@link AgentException}
     *
     * @param alarmCorrelationFilter
     *            filter that is to be validated
     * @throws AgentException
     */
    private void validateCorrelatingAlarm(AlarmCorrelationFilter alarmCorrelationFilter) throws AgentException {
        if (alarmCorrelationFilter.getCorrelatingAlarm() == null) {
            LOGGER.log(Level.SEVERE, "Correlating alarm value is null", alarmCorrelationFilter.getCorrelatingAlarm());
            throw new AgentException("Invalid correlating alarm");
        }
    }

    private IteratorWrapper createIteratorWrapper(DomainEntityKey alarmKey, AlarmFilterData alarmFilterData) throws AgentException {
        // One remote call yields both the alarm iterator and the alarm counts, so the counts in
        // the result describe the same query the iterator walks.
        NokiaIteratorWrapper nokiaIteratorWrapper = getOssjRemoteConnector()
                .queryCorrelatedAlarms(alarmKey, alarmFilterData.getEventToolSize());
        // The agent context must already be set on the filter data, because its domain entity
        // cache builds the iterator the caller consumes.
        EntityIterator entityIterator = createEntityIterator(alarmFilterData.getAgentContext(),
                nokiaIteratorWrapper);
        return createIteratorWrapper(nokiaIteratorWrapper.getAlarmsCount(), entityIterator);
    }

    private EntityIterator createEntityIterator(AgentContext agentContext, NokiaIteratorWrapper nokiaIteratorWrapper) {
        EntityBodyIterator entityBodyIterator = createOssjConnectingEntityBodyIterator(nokiaIteratorWrapper);
        // Callers read the alarms through this caching iterator, not through the raw remote entity
        // bodies.
        return agentContext.getDomainEntityCache().createCachingIterator(entityBodyIterator);
    }

    /**
     * This overload takes counts rather than a key and only assembles the result object, setting
     * the iterator and the counts.
     */
    private IteratorWrapper createIteratorWrapper(AlarmCounts alarmCounts, EntityIterator entityIterator) {
        IteratorWrapper iteratorWrapper = new IteratorWrapper();
        iteratorWrapper.setEntityIterator(entityIterator);
        iteratorWrapper.setAlarmsCount(alarmCounts);
        return iteratorWrapper;
    }
}
