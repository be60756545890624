/*
 * Extends the entity agent contract with one agent-name constant.
 */
package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;

public interface NotesEntityAgent extends EntityAgent {
    static final String AGENT_NAME = "NOTES_EntityAgent";
}
