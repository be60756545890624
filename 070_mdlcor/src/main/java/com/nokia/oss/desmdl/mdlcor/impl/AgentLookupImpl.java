/*
 * Answers agent lookups by interface name by passing each request to the mediation layer registry
 * singleton.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;

/**
 * MDL's implementation of the Agent lookup service.
 *
 *@see AgentLookup
 */
public class AgentLookupImpl extends AgentLookup
{
    private static AgentLookup theSingleton;

    /**
     * Synchronized lazy creation, so all callers share one instance, typed as the AgentLookup base
     * class.
     */
    static synchronized AgentLookup instance()
    {
        if (theSingleton == null)
        {
            theSingleton = new AgentLookupImpl();
        }

        return theSingleton;
    }

    public Agent lookup(String interfaceName)
    throws LookupException, AgentException
    {
        return MediationLayerRegistry.instance().lookup(interfaceName);
    }
}
