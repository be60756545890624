package com.nokia.oss.rulgui.rulcli.rule;

import com.nokia.oss.desmdl.mdlcor.agent.EventAgent;

public interface RuleEventAgent extends EventAgent {
    String AGENT_NAME = "RULCLI_RuleNotificationAgent";
    String CHANNEL_NAME = "entity://" + RuleEntityAgent.TYPE;
}
