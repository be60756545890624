package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

/**
 * Agent interface for preferences, identified by NAME.
 */
public interface PreferenceInterfaceAgent extends Agent {

	/**
	    This constant holds the name of the Interface Agent
	 */

	public static final String NAME = "PreferenceAgent_Interface";

	/** The minimum and maximum polling interval for self monitoring. */
	String[] queryMinMaxPollingInterval() throws AgentException;

	/** The minimum and maximum polling interval of the alarm client. */
	String[] queryMinMaxPollingIntervalFMClient() throws AgentException;
}
