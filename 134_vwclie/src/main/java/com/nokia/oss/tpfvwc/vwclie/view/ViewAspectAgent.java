package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;

/**
 * Interface for TPFVision specific view agent.
 *
 * ViewAspectAgent interface is retrieved from AgentMap using the ViewAspectID for the ViewAspectAgent.
 *
 * The following example demonstrates how to retrieve a ViewAspectAgent.
 *                <pre>
 *                    DomainEntity view = .. ;
 *                    AgentMap agentMap = AgentMapFac.agentMap();
 *                    AgentID viewAspectAgentID = new ViewAspectID();
 *                    ViewAspectAgent viewAspectAgent = (ViewAspectAgent)agentMap.agent(view, viewAspectAgentID);
 *                  </pre>
 */
public interface ViewAspectAgent extends AspectAgent {

    /**
     * Fixed name for this aspect agent. It is separate from ViewEntityAgent.AGENT_NAME, which
     * names the entity agent in an AgentFactory.
     */
    public static final String NAME = "TPFVWC_ViewAspectAgent";
}
