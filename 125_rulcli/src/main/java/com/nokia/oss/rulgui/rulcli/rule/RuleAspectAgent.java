/*
 * Aspect agent type for rules that adds only a name constant.
 */
package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;

public interface RuleAspectAgent extends AspectAgent {
    String NAME = "RULCLI_RuleAspectAgent";
}
