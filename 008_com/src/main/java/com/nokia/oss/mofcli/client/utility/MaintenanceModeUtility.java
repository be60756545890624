package com.nokia.oss.mofcli.client.utility;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.mofcli.client.remoteconnector.MaintenanceModeConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;

import java.util.List;
import java.util.Set;

/**
 * Utility class that will provide the Maintenance Mode (MAMO) information.
 */
public class MaintenanceModeUtility {

    /**
     * fetches the maintenance values of the nodes in the dn set.
     *
     * @param dnSet the set of dns
     * @return list of @MaMoValue
     * @throws AgentException if the connector cannot be obtained or the fetch fails
     */
    public static List<MaMoValue> fetchMaintenanceMode(Set<String> dnSet) throws AgentException {
        return RemoteConnectionFactory.getConnector(MaintenanceModeConnectorImpl.class).getMaMoValues(dnSet);
    }
}
