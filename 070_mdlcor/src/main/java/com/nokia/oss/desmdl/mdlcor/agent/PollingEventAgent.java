package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;

/**
 * This interface augments the {@link EventAgent} with timer driven event generation for the cases where the underlying
 * protocol does not provide an asyncronous access.
 * 
 * This is typically the case when interfacing to databases.
 */
public interface PollingEventAgent extends EventAgent {
	/**
	 * Implementation of polling shall be carried out using a timer thread controlled by the Domain Model, in order to
	 * avoid a explosion of timer threads within the system.
	 * @param _eventChannel the channel that should be polled to retrieve all NEW events from.
	 * @throws AgentException
	 */
	public void poll(EventChannelURL _eventChannel)  throws AgentException;
}
