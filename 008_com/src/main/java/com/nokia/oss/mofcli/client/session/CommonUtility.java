/*
 * Gives callers a single shared entry point for querying managed objects over the remote
 * connection. Each method asks the connection factory for the managed object fetcher connector at
 * call time and delegates to it directly, so this class holds no connector or other state of its
 * own. Agent failures from the connector pass straight through to the caller.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.mofcli.client.remoteconnector.ManagedObjectFetcherConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;

import java.util.List;
import java.util.Map;

public class CommonUtility {
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance.
     */
    private static CommonUtility commonUtility = new CommonUtility();

    private CommonUtility() {
    }

    public static CommonUtility getInstance() {
        return commonUtility;
    }

    public List<List<? extends Object>> queryObjects(List<String> dnList)
            throws AgentException {
        // Returns one list per result group exactly as the connector builds it.
        return RemoteConnectionFactory
                .getConnector(ManagedObjectFetcherConnectorImpl.class)
                .getManagedObjects(dnList);
    }

    public Map<ObjectClassSource, List<?>> queryAllManagedObjects(List<String> dnList)
            throws AgentException {
        // Results are keyed by the metadata source of each object class.
        return RemoteConnectionFactory
                .getConnector(ManagedObjectFetcherConnectorImpl.class)
                .getAllManagedObjects(dnList);
    }

    public List<AlarmingObjectLite> queryAllDirectlyIntegratedOperationalAgents()
            throws AgentException {
        // Takes no DN filter and returns the connector's full list of directly integrated
        // operational agents.
        return RemoteConnectionFactory
                .getConnector(ManagedObjectFetcherConnectorImpl.class)
                .getAllDirectlyIntegratedOperationalAgents();

    }
}
