/*
 * Names the relationship that links view folders to their children, and the agent that serves it.
 */
package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.agent.ExtendedRelationshipAgent;

/**
 * Interface of view relationship agent delegate.
 * 
 * 
 */
public interface ViewRelationshipAgent extends ExtendedRelationshipAgent {
    /**
     * SelectParentAction passes this as the relation its chooser follows.
     */
    public static final String RELATIONSHIP_NAME = "TPFVWC_ViewFolder#children";
    public static final String AGENT_NAME = "TPFVWC_ViewRelationshipAgent";
}
