package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;

/**
 * Entity agent for NASDA.
 *
 * @see EntityAgent
 */

public interface NasdaEntityAgent extends EntityAgent {
    /**
     * Agent name constant; other code looks this agent up by this string.
     */
    public static final String AGENT_NAME = "MOFCLI_NasdaEntityAgent";
}
