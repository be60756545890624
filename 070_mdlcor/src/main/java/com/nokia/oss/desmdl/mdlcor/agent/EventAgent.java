package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;

/**
 * The event agent subscribes to the desired event channel on behalf of the domain model. When events are received the
 * event agent updates the respective model data in the domain model (entity agent or aspect agent).
 */
public interface EventAgent extends PluggableAgent {
	/** EventAgent specific PROPERTY for subscription management */
	public static final String PROPERTY_SUBSCRIBED = "Subscribed";

	/**
	 * Get the list of event channels supported by this event agent.
	 * 
	 * @return list of event channels
	 */
	public EventChannelURL[] getSupportedEventChannels();

	/**
	 * Subscribe to the attributes that are desired in the domain model.
	 * 
	 * @param _eventChannel the EventChannel that needs to be subscribe to
	 */
	public void subscribeEventChannel(EventChannelURL _eventChannel) throws AgentException;

	/**
	 * No excpetions nor errors are generated and intended to be simply be an instruction not to consume events anymore.
	 * If an error occurs, it is presumed to occur in the unsubscribe logic.
	 * 
	 * @param _eventChannel the EventChannel that needs to be unsubscribe to
	 */
	public void unsubscribeEventChannel(EventChannelURL _eventChannel) throws AgentException;

	/**
	 * Determines whether subscribed to the given event channel.
	 * 
	 * @param _eventChannel the EventChannel that needs to be subscribe to
	 * @return whether subscribed to the given event channel
	 */
	public boolean isSubscribed(EventChannelURL _eventChannel);

	/**
	 * Determines whether whether subscribed to any of the event channel.
	 * 
	 * @return whether whether subscribed to any of the event channel
	 */
	public boolean isSubscribed();
}
