package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.ExtendedRelationshipAgent;

/**
 * Main relationship agent for MOFCLI.
 * 
 * @see ExtendedRelationshipAgent
 */
public interface MofRelationshipAgent extends ExtendedRelationshipAgent {
    /**
     * Agent name constant; other code looks this agent up by this string.
     */
    public static final String AGENT_NAME = "MOFCLI_MofRelationshipAgent";
}
