package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.ExtendedAspectAgent;

/**
 * Aspect agent for the unknown status of managed objects.
 */
public interface UnknownStatusAspectAgent extends ExtendedAspectAgent {
    static final String AGENT_NAME = "MOFCLI_UnknownStatusAspectAgent";
}
