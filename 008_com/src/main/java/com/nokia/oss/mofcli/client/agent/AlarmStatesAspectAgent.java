/*
 * Extends the extended aspect agent contract with a single agent-name constant.
 */
package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.ExtendedAspectAgent;

public interface AlarmStatesAspectAgent extends ExtendedAspectAgent {
    static final String AGENT_NAME = "MOFCLI_AlarmStatesAspectAgent";
}
