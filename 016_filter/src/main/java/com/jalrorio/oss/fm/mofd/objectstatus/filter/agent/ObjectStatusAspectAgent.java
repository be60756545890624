package com.jalrorio.oss.fm.mofd.objectstatus.filter.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;

/**
 * Object status filter aspect agent.
 * For the moment methods from base class are enough.
 * 
 */
public interface ObjectStatusAspectAgent extends AspectAgent {

	/**
	 * Name returned by getAgentName of the aspect agent implementation.
	 */
	String ASPECT_AGENT = "ObjectStatus_FilterAspectAgent";
}
