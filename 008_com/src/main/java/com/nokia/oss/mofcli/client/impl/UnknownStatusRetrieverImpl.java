/*
 * Exposes the DN-to-unknown-status lookup through the UnknownStatusRetriever interface as one
 * shared, eagerly created instance that forwards each query to AlarmStatesUtility.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.nokia.oss.mofcli.unknownstatus.interfaces.UnknownStatusRetriever;
import com.jalrorio.oss.fm.model.UnknownStatus;

import java.util.Map;
import java.util.Set;

public class UnknownStatusRetrieverImpl implements UnknownStatusRetriever {

    private static UnknownStatusRetriever unknownStatusRetrieverImpl = new UnknownStatusRetrieverImpl();

    private UnknownStatusRetrieverImpl() {
        // singleton
    }

    /**
     * Package-private accessor; every caller receives the same instance, created when the class is
     * initialised.
     */
    static UnknownStatusRetriever instance() {
        return unknownStatusRetrieverImpl;
    }

    @Override
    public Map<String, UnknownStatus> getUnknownStatus(Set<String> dnSet) throws AgentException {
        return AlarmStatesUtility.getUnknownsStatusForDns(dnSet);
    }

}
