package com.nokia.oss.mofcli.client.utility;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.ObjectState;
import com.jalrorio.oss.fm.model.UnknownStatus;
import com.jalrorio.oss.mofcli.client.remoteconnector.AlarmStatesRemoteConnector;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Utility class used for fetching alarm state information through the AlarmStates remote connector.
 */
public class AlarmStatesUtility {
    private static final Logger LOGGER = Logger.getLogger(AlarmStatesUtility.class.getName());
    public static Map<String, Integer> openedViewMap = new HashMap<String, Integer>();

    /**
     * Method called when MoFD tool perspective is opened.
     *
     * @param viewId The current UI view id of the MoFD view that is opened.
     */
    public static void toolOpened(final String viewId) {
        Integer counter = openedViewMap.get(viewId);
        if (counter == null) {
            counter = 0;
        }
        counter++;
        openedViewMap.put(viewId, counter);
    }

    /**
     * Method called when MoFD tool perspective is closed.
     *
     * @param viewId The current UI view id of the MoFD view that is closed.
     */
    public static void toolClosed(final String viewId) {
        Integer counter = openedViewMap.get(viewId);
        if (counter == null) {
            return;
        }
        counter--;
        if (counter < 1) {
            openedViewMap.remove(viewId);
        } else {
            openedViewMap.put(viewId, counter);
        }
    }

    /**
     * Method for polling the server for updated alarmstates.
     *
     * @param myLastPollingTime The time of last polling
     * @param maxLimit The limit passed to the server fetch
     * @return The map of data fetched from the server
     * @throws AgentException Agent Exception if occurred any
     */
    public Map<String, ObjectState> poll(final Timestamp myLastPollingTime, long maxLimit) throws AgentException {
        LOGGER.log(Level.FINEST, "MOFDCLI5100:Entering the method at: {0}", myLastPollingTime);
        final Map<String, ObjectState> polledData = getAlarmStatesRemoteConnector().fetch(myLastPollingTime, maxLimit);
        LOGGER.log(Level.FINEST, "MOFDCLI5101:Polled map from the service: {0}", polledData.size());
        return polledData;
    }

    /**
     * Method for fetching the object states of the given dns from the server.
     *
     * @param dns      The dn set
     * @return The map of data fetched from the server
     * @throws AgentException Agent Exception if occurred any
     */
    public static Map<String, ObjectState> getObjectState(final Set<String> dns) throws AgentException {
        LOGGER.log(Level.FINEST, "MOFDCLI5102:Entering the method for: {0}", dns);
        final Map<String, ObjectState> objectStateMap = getAlarmStatesRemoteConnector().fetchObjectState(dns);
        LOGGER.log(Level.FINEST, "MOFDCLI5103:Object State map from the service: {0}", objectStateMap);
        return objectStateMap;
    }

    /**
     * Method for fetching the unknown status of the given dns from the server.
     *
     * @param dns      The dn set
     * @return The map of data fetched from the server
     * @throws AgentException Agent Exception if occurred any
     */
    public static Map<String, UnknownStatus> getUnknownsStatusForDns(final Set<String> dns) throws AgentException {
        LOGGER.log(Level.FINEST, "MOFDCLI5102:Entering the method for: {0}", dns);
        final Map<String, UnknownStatus> objectStateMap = getAlarmStatesRemoteConnector().fetchUnknownStatus(dns);
        LOGGER.log(Level.FINEST, "MOFDCLI5103:Object unknownState map from the service: {0}", objectStateMap);
        return objectStateMap;
    }

    /**
     * Method used to fetch the list of uiviewids of the opened tool perspective.
     *
     * @return the List of uiviewids
     */
    public List<String> getViewIdList() {
        final Set<String> keySet = openedViewMap.keySet();
        return new ArrayList<String>(keySet);
    }

    /**
     * The remote connection factory method used to obtain the AlarmStates remote connector.
     *
     * @return The remote connector for AlarmStates
     * @throws AgentException The Agent Exception
     */
    public static AlarmStatesRemoteConnector getAlarmStatesRemoteConnector() throws AgentException {
        return RemoteConnectionFactory.getConnector(AlarmStatesRemoteConnector.class);
    }

    /**
     * The method  to fetch the AlarmStates used to create the map with key DN and AlarmStates
     *
     * @param dnSet The set of dn
     * @return fetched AlarmStates of the DNs
     * @throws AgentException The Agent Exception
     */
    public static Map<String, AlarmStateCounter> getAlarmStates(final Set<String> dnSet) throws AgentException {
        return getAlarmStatesRemoteConnector().fetchAlarmStates(dnSet);
    }
}
