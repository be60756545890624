package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.PollingEventAgent;

/**
 * Main event agent for MOFCLI.
 * 
 * @see PollingEventAgent
 */

public interface MofEventAgent extends PollingEventAgent {
    /**
     * Agent name constant; other code looks this agent up by this string.
     */
    public static final String AGENT_NAME = "MOFCLI_MofEventAgent";
}
