/*
 * Entity agent type for rules that adds a type and an agent name. RuleEventAgent builds its
 * channel name from the type.
 */
package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;

public interface RuleEntityAgent extends EntityAgent {
    String TYPE = "RULCLI_Rule";
    String AGENT_NAME = "RULCLI_RuleEntityAgent";

}
