package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;

/**
 * Agent interface for preferences, identified by NAME.
 */
public interface PreferenceInterfaceAgent extends Agent {

	/**
	    This constant holds the name of the Interface Agent
	 */

	public static final String NAME = "PreferenceAgent_Interface";
}
