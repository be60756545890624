/*
 * Fetches alarm pipe status from the server through its OssjRemoteConnector and repackages it as a
 * flat list; it also exposes the database's current UTC time. The single instance is obtained
 * through getDefault. queryAlarmPipeStatus reads one value from the connector's iterator and
 * copies eight collections out of it in a fixed order, so consumers must read the list by
 * position. A RemoteException yields null instead of a list, while AgentException propagates, so
 * callers must handle both.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fms.alairp.NokiaAlarmPipeValue;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;

public class QueryAlarmPipeStatusClient {
    private static volatile QueryAlarmPipeStatusClient theSingleton;

    private OssjRemoteConnector ossjRemoteConnector = new OssjRemoteConnector();

    private QueryAlarmPipeStatusClient() {
    }

    public static final synchronized QueryAlarmPipeStatusClient getDefault() {
        if (theSingleton == null) {
            QueryAlarmPipeStatusClient pipeStatus = new QueryAlarmPipeStatusClient();
            if (theSingleton == null) {
                theSingleton = pipeStatus;
            }
        }
        return theSingleton;
    }

    /**
     * Positions in the returned raw list: 0 pipe status list, 1 tooltip list, 2 process id list, 3
     * last update time list, 4 external pipe DN map, 5 external pipe status map, 6 external pipe
     * tooltip map, 7 external pipe system type map.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List queryAlarmPipeStatus() throws AgentException {
        List pipeInfoList = null;
        ManagedEntityValueIterator iterator = null;
        ManagedEntityValue[] mevArray = null;

        List<Integer> fmPipeStatusList;
        List<String> fmPipeTooltipList;
        List<Integer> processIdList;
        List<Long> lastUpdateTimeList;
        Map<String, String> extPipeDN;
        Map<String, Integer> extPipeStatus;
        Map<String, String> extPipeTooltip;
        Map<String, Integer> extPipeSysType;
        try {
            pipeInfoList = new ArrayList();
            iterator = ossjRemoteConnector.queryAlarmPipeStatus();

            // Only one value is requested and only the first element is read; the code expects the
            // array to hold at least one entry.
            mevArray = iterator.getNext(1);

            // The cast assumes the server returns this pipe value type; any other type raises
            // ClassCastException, which is not caught below.
            NokiaAlarmPipeValue nokiaMev = (NokiaAlarmPipeValue) mevArray[0];

            fmPipeStatusList = nokiaMev.getFmPipeStatusList();
            fmPipeTooltipList = nokiaMev.getFmPipeTooltipList();
            processIdList = nokiaMev.getProcessIdList();
            lastUpdateTimeList = nokiaMev.getLastUpdateTimeList();

            extPipeDN = nokiaMev.getExtPipeDN();
            extPipeStatus = nokiaMev.getExtPipeStatus();
            extPipeTooltip = nokiaMev.getExtPipeTooltip();
            extPipeSysType = nokiaMev.getExtPipeSysType();

            ClientLogger.getTraceLog().fine("Process ids :" + processIdList.toString());

            ClientLogger.getTraceLog().fine("Last updates :" + lastUpdateTimeList.toString());
            // The order of these add calls defines the index of each entry, so reordering them
            // changes what every position means to callers.
            pipeInfoList.add(fmPipeStatusList);
            pipeInfoList.add(fmPipeTooltipList);
            pipeInfoList.add(processIdList);
            pipeInfoList.add(lastUpdateTimeList);

            pipeInfoList.add(extPipeDN);
            pipeInfoList.add(extPipeStatus);
            pipeInfoList.add(extPipeTooltip);
            pipeInfoList.add(extPipeSysType);

        } catch (RemoteException re) {
            // Any partly filled list is discarded, so callers get null rather than a list with
            // fewer than eight entries.
            pipeInfoList = null;
            ClientLogger.getTraceLog().fine("RemoteException in QueryAlarmPipeStatusClient...");
            Logger.getLogger(QueryAlarmPipeStatusClient.class.getName()).log(Level.FINE, re.toString());
        }
        return pipeInfoList;
    }

    /**
     * Returns the database server's current time in UTC.
     */
    public Timestamp getCurrentTimestampFromDB() throws AgentException {
        // Delegates directly; an AgentException from the connector propagates unchanged.
        return ossjRemoteConnector.fetchDatabaseUTCTime();
    }
}
