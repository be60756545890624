/*
 * Declares an agent that opens one of three event tool kinds for a list of selected entities and
 * reports whether any event tool is already open.
 */
package com.nokia.oss.mofcli.client.agent;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

import java.util.List;

public interface EventToolLaunchAgent extends Agent {
	
	  /**
	   * Each constant carries a fixed display string, which getValue returns.
	   */
	  public static enum EventToolType{
		  EVENTLIST("EventList"), EVENTHISTORY("EventHistory"), WARNING("Warning");
			
			/**
			 * Set once in the constructor and never changed afterwards.
			 */
			private String typeString;
			private EventToolType(String type) {
			  this.typeString = type;
			}

			public String getValue() {
				return typeString;
			}
	  };
	  

	static final String AGENT_NAME = "EventToolLaunchAgent";
	
	/**
	 * Opens the tool for the chosen type and may fail with AgentException or
	 * EntityDeletedException.
	 */
	public void launchTool(EventToolType type,List<DomainEntity> selectedObjs) throws AgentException, EntityDeletedException;
	
	/**
	 * Check if any Event related tools already open
	 * @return
	 */
	public boolean isAnyEventToolOpen();

}
