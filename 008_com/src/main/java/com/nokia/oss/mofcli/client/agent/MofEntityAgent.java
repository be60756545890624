package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;

/**
 * Main entity agent for MOFCLI.
 * 
 * @see EntityAgent
 */
public interface MofEntityAgent extends EntityAgent {
    /**
     * Agent name constant; other code looks this agent up by this string.
     */
    public static final String AGENT_NAME = "MOFCLI_MofEntityAgent";
}
