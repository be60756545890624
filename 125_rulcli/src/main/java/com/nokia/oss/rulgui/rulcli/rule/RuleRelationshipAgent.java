package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desmdl.mdlcor.agent.RelationshipAgent;

/**
 * Defines the constants used by the rule relationship agent.
 *
 */
public interface RuleRelationshipAgent extends RelationshipAgent {
    String RELATIONSHIP_NAME = "RULCLI_RuleFolder#children";
    String AGENT_NAME = "RULCLI_RuleRelationshipAgent";


}
