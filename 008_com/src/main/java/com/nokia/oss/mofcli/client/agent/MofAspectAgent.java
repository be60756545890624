package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.ExtendedAspectAgent;

/**
 * Main aspect agent for MOFCLI.
 * 
 * @see ExtendedAspectAgent
 */
public interface MofAspectAgent extends ExtendedAspectAgent {
    /**
     * Agent name constant; other code looks this agent up by this string.
     */
    public static final String AGENT_NAME = "MOFCLI_MofAspectAgent";
}
