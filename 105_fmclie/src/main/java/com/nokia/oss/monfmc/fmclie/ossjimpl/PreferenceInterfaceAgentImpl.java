/*
 * Lazily created singleton agent that answers preference queries by forwarding them to its own
 * OssjRemoteConnector. Callers reach the instance through getDefault, because the constructor is
 * private. Both query methods return the connector's String arrays unchanged and let
 * AgentException propagate.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.agent.PreferenceInterfaceAgent;

public class PreferenceInterfaceAgentImpl extends AbstractAgent implements PreferenceInterfaceAgent {
    /**
     * The singleton PreferenceInterfaceAgent.
     */
    private static volatile PreferenceInterfaceAgentImpl myPreferenceInterfaceAgent;

    /**
     * Created together with the agent, so all preference queries made through the single instance
     * share this connector.
     */
    private OssjRemoteConnector myConnector = new OssjRemoteConnector();

    /**
     * @return the agent name
     */
    @Override
    public String getAgentName() {
        return "PreferenceAgent_Interface";
    }

    private PreferenceInterfaceAgentImpl() {
    }

    /**
     * getDefault.
     * 
     * @return a PreferenceInterfaceAgent default instance.
     * 
     */
    public static final synchronized PreferenceInterfaceAgentImpl getDefault() {
        // getDefault is synchronized on the class, so only one instance is ever built; the first
        // call creates it and every later call returns that same object.
        if (myPreferenceInterfaceAgent == null) {
            PreferenceInterfaceAgentImpl theSingleton = new PreferenceInterfaceAgentImpl();
            if (myPreferenceInterfaceAgent == null) {
                myPreferenceInterfaceAgent = theSingleton;
            }
        }
        return myPreferenceInterfaceAgent;
    }

    /**
     * @return String[] min and max polling interval for self monitoring
     */
    @Override
    public String[] queryMinMaxPollingInterval() throws AgentException {
        // The array comes straight from the connector; its length and contents are not checked
        // here.
        return (myConnector.getMinMaxPollingIntervalForSelfMonitoring());
    }

    @Override
    public String[] queryMinMaxPollingIntervalFMClient() throws AgentException {
        return (myConnector.getMinMaxPollingIntervalForFMClient());
    }
   

}
