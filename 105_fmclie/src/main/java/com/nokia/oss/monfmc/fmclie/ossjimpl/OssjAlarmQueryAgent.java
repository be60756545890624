/*
 * Serves alarm queries by picking, from a map keyed by filter class name, the connector that turns
 * the filter into alarm filter data and runs it, then returning that connector's iterator wrapper.
 * Alarm sound lookups go to a sounds fetcher, and registration of monitored attributes goes to a
 * filter monitor service. Both helpers and the connector map are created in the constructor. The
 * first query on an instance also resets the polling agent's event time once. Unknown filter types
 * fail with an AgentException that lists the four supported filter classes.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.agent.AlarmCorrelationFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmGenericFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmKeyFilter;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryFilter;
import com.nokia.oss.monfmc.fmclie.filtermonitor.FilterMonitorService;
import com.nokia.oss.monfmc.fmclie.https.sounds.AlarmSoundsFetcher;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.AlarmCorrelationFilterConnector;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.AlarmFilterConnector;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.AlarmFilterData;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.AlarmGenericFilterConnector;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.AlarmKeyFilterConnector;
import com.nokia.oss.monfmc.fmclie.ossjimpl.filterconnector.AlarmQueryFilterConnector;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.AttributeType;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Alarm query agent. Queries are delegated to the filter connector matching
 * the type of the given filter; alarm sounds and registered filter attributes
 * are handled by their own helpers.
 */
public class OssjAlarmQueryAgent extends AbstractAgent implements AlarmQueryAgent {

    private static final String CLASS_NAME = OssjAlarmQueryAgent.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(OssjAlarmQueryAgent.class.getName());

    /**
     * Set by the first query on this instance and not shared between instances, so each new agent
     * resets the polling event time once, on its own first query.
     */
    private boolean firstQueryDone;

    // The Alarm Filter Connectors, they do the architectural independent parts
    // (filter to Alarm Filter Data) of the lookup
    private static Map<String, AlarmFilterConnector> alarmFilterConnectors;
    
    private AlarmSoundsFetcher alarmSoundsFetcher;
    private FilterMonitorService filterMonitorService;
    
    // Constructor
    public OssjAlarmQueryAgent() {
        super();
        // Must run before any other call: it fills the connector map and creates the sounds
        // fetcher and filter monitor service, which the delegating methods use without null
        // checks.
        initialize();
    }

    /**
     * Get the declared name for this Agent.
     * 
     * return name, never null.
     */
    public String getAgentName() {
        return "MONFMC_QueryAlarms";
    }

    @Override
    public IteratorWrapper queryAlarmsByFilter(AlarmFilter aFilter, String dialogType, long eventLimit) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryAlarmsByFilter");
        // Increase the limit according to the search
        long eventToolSize = eventLimit + 1;
        // Runs before the connector lookup, so even a query with an unsupported filter type counts
        // as the first query done.
        resetEventTime();
        
        // The lookup uses the exact runtime class name, so a subclass of a supported filter finds
        // no connector and ends in the exception branch. A null filter throws NullPointerException
        // here.
        AlarmFilterConnector alarmFilterConnector = getAlarmFilterConnector(aFilter.getClass().getName());
        IteratorWrapper toReturn = null;
        if (alarmFilterConnector != null) {
            // The connector gets the limit plus one; for example, an eventLimit of 500 arrives as
            // 501.
            AlarmFilterData filter = createAlarmFilterData(aFilter, dialogType, eventToolSize);
            toReturn = alarmFilterConnector.processFilter(filter);
            LOGGER.exiting(CLASS_NAME, "queryAlarmsByFilter");
            return toReturn;
        }
        else {
            // On this path the exiting log entry is never written.
            String message = PropertiesHandler.getMessage(OssjAlarmQueryAgent.class, "OssjAlarmQueryAgent.QueryAgentIllegalArgument");
            // The offending filter comes first, followed by the names of the four filter types
            // that have connectors.
            Object params[] = { aFilter, AlarmKeyFilter.class.getName(), AlarmQueryFilter.class.getName(), AlarmCorrelationFilter.class
                    .getName(), AlarmGenericFilter.class.getName() };
            throw new AgentException(message, params);
        }
    }
    
    @Override
    public Collection<String> fetchAlarmSoundsNames() throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmSoundsNames");
        Collection<String> alarmSoundsNames = alarmSoundsFetcher.fetchAlarmSoundsNames();
        LOGGER.exiting(CLASS_NAME, "fetchAlarmSoundsNames");
        return alarmSoundsNames;
    }
    
    @Override
    public InputStream fetchAlarmSound(String alarmSoundName) throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchAlarmSound");
        InputStream is = alarmSoundsFetcher.fetchAlarmSound(alarmSoundName);
        LOGGER.exiting(CLASS_NAME, "fetchAlarmSound");
        return is;
    }
    
    @Override
    public void register(long id, AttributeType attributeType) {
        LOGGER.entering(CLASS_NAME, "register", new Object[]{id, attributeType});
        // Registered attributes live in the filter monitor service created in initialize, so
        // getRegisteredAttributes and resetRegisteredAttributes see these registrations.
        filterMonitorService.register(id, attributeType);
        LOGGER.exiting(CLASS_NAME, "register");
    }
    
    @Override
    public void unregister(long id) {
        LOGGER.entering(CLASS_NAME, "unregister");
        filterMonitorService.unregister(id);
        LOGGER.exiting(CLASS_NAME, "unregister");
    }
    
    @Override
    public Collection<AttributeType> getRegisteredAttributes() {
        LOGGER.entering(CLASS_NAME, "getRegisteredAttributes");
        Collection<AttributeType> registeredAttributes = filterMonitorService.getRegisteredAttributes();
        LOGGER.exiting(CLASS_NAME, "getRegisteredAttributes");
        return registeredAttributes;
    }
    
    void resetRegisteredAttributes() {
        LOGGER.entering(CLASS_NAME, "resetRegisteredAttributes");
        filterMonitorService.resetRegisteredAttributes();
        LOGGER.exiting(CLASS_NAME, "resetRegisteredAttributes");
        
    }
    
    
    
    AlarmFilterData createAlarmFilterData(AlarmFilter aFilter, String dialogType, long eventLimit) {
        // Bundles the filter, the dialog type and the already increased limit with this agent's
        // context into the single object the connector processes.
        return new AlarmFilterData(aFilter, dialogType, eventLimit, getAgentContext());
    }

    AgentContext getAgentContext() {
        return this.getContext();
    }
    
    void resetEventTime() {
        if (!firstQueryDone) {
            firstQueryDone = true;
            // Runs at most once per agent instance, because the flag is set just before it.
            OssjPollingEventAgent.resetEventTime();
        }
    }

    AlarmFilterConnector getAlarmFilterConnector(String key) {
        // Returns null for any key not put in initialize, which makes queryAlarmsByFilter throw.
        return alarmFilterConnectors.get(key);
    }

    // Creates a Map that holds the converters
    private void initialize() {
        // The map is static, so every construction replaces the map seen by all instances with a
        // fresh one holding four new connectors.
        alarmFilterConnectors = new HashMap<String, AlarmFilterConnector>(1);
        alarmFilterConnectors.put(AlarmKeyFilter.class.getName(), new AlarmKeyFilterConnector());
        alarmFilterConnectors.put(AlarmQueryFilter.class.getName(), new AlarmQueryFilterConnector());
        alarmFilterConnectors.put(AlarmGenericFilter.class.getName(), new AlarmGenericFilterConnector());
        alarmFilterConnectors.put(AlarmCorrelationFilter.class.getName(), new AlarmCorrelationFilterConnector());

        alarmSoundsFetcher = new AlarmSoundsFetcher();
        filterMonitorService = new FilterMonitorService();
    }
}
