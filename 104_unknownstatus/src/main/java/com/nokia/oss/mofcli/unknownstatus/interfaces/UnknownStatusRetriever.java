package com.nokia.oss.mofcli.unknownstatus.interfaces;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.model.UnknownStatus;

import java.util.Map;
import java.util.Set;

/**
 * <p>
 * The interface responsible for getting the UnknownStatus for a set of domain
 * entities.
 * </p>
 */
public interface UnknownStatusRetriever {

    /**
     * Get the unknown status for domainEntities. 
     * 
     * @param masterMoDn - Distinguished Name of MasterMo
     * @return map Distinguished Name to unknown status 
     * @throws AgentException
     */
    public abstract Map<String, UnknownStatus> getUnknownStatus(Set<String> masterMoDn)
            throws AgentException;
}
