/*
 * Declares an agent whose notifyObjsDeleted call receives a map from Long keys to strings.
 */
package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;

import java.util.Map;

public interface ObjDeleteNotificationAgent extends Agent {

    static final String AGENT_NAME = "ObjDeleteNotificationAgent";
    
    public void notifyObjsDeleted(Map<Long, String> map);

}
