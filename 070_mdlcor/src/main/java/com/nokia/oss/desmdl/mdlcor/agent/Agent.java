package com.nokia.oss.desmdl.mdlcor.agent;

/**
 * This interface defines the base behavior for all agents.
 */
public interface Agent {
	/**
	 * Returns the name of this agent.
	 */
	public String getAgentName();

}
