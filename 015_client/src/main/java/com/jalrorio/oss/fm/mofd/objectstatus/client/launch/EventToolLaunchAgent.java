/*
 * Declares an agent that launches one of three event tools, chosen by EventToolType, for a list of
 * domain entities; AGENT_NAME holds the agent's name string.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.launch;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

import java.util.List;

public interface EventToolLaunchAgent extends Agent {

    String AGENT_NAME = "EventToolLaunchAgent";

    enum EventToolType {
        EVENTLIST("EventList"),
        EVENTHISTORY("EventHistory"),
        WARNING("Warning");

        private String typeString;

        private EventToolType(String type) {
            typeString = type;
        }

        /**
         * Returns the string fixed for each constant; for example, WARNING gives "Warning".
         */
        public String getValue() {
            return typeString;
        }
    }

    /**
     * Implementations may fail with AgentException, or with EntityDeletedException when the
     * entities involved no longer exist.
     */
    void launchTool(EventToolType type, List<DomainEntity> entities) throws AgentException, EntityDeletedException;
}
