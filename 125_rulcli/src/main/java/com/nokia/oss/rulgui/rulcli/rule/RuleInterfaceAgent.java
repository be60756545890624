/*
 * Gives the name string that identifies the rule interface agent.
 */
package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;

public interface RuleInterfaceAgent extends Agent {
    String NAME = "RULCLI_RuleInterface";
}
