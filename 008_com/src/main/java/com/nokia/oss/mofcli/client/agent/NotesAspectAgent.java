/*
 * Extends the extended aspect agent contract with one name constant.
 */
package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.ExtendedAspectAgent;

public interface NotesAspectAgent extends ExtendedAspectAgent {
    static final String AGENT_NAME = "NOTES_AspectAgent";
}
