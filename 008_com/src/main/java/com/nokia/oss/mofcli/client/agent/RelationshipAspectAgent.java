/*
 * Extends the extended aspect agent contract with one name constant.
 */
package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.ExtendedAspectAgent;

public interface RelationshipAspectAgent extends ExtendedAspectAgent {
    /**
     * The constant is not named AGENT_NAME, unlike the sibling agent interfaces.
     */
    static final String NASDA_RELATIONSHIP_AGENT_NAME = "MOFCLI_RelationshipAspectAgent";
}
