package com.nokia.oss.desmdl.mdlcor.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;

/**
 * This class allows the agents that are called by the model to be discovered based on the domain type. The actual
 * discovery mechanism is implementation specific and may be Registry based or established based on context.
 */
public interface AgentRegistry {

	/**
	 * This method allows the domain model to discover the registry of agents so that the model may find the appropriate
	 * agents to interact with.
	 * 
	 * @return the EntityAgent factory.
	 * @throws LookupException
	 *           Failed to find the EntityAgent factory
	 */
	public EntityAgent getEntityAgent(String domainType) throws LookupException, AgentException;

	/**
	 * This method allows the domain model to discover the registry of agents so that the model may find the appropriate
	 * agents to interact with.
	 * 
	 * @return the AspectAgent factory.
	 * @throws LookupException
	 *           Failed to find the AspectAgent factory
	 */
	public AspectAgent getAspectAgent(String domainType, String aspect) throws LookupException, AgentException;

	/**
	 * This method allows the domain model to discover the registry of agents so that the model may find the appropriate
	 * agents to interact with.
	 * 
	 * There is one EventAgent per event channel.
	 * 
	 * @return the EventAgent factory.
	 * @throws LookupException
	 *           Failed to find the EventAgent factory
	 */
	public EventAgent getEventAgent(EventChannelURL eventChannel) throws LookupException, AgentException;

	/**
	 * This method allows the domain model to discover the registry of agents so that the model may find the appropriate
	 * agents to interact with.
	 * 
	 * @return the RelationshipAgent factory.
	 * @throws LookupException
	 *           Failed to find the RelationshipAgent factory
	 */
	public RelationshipAgent getRelationshipAgent(String domainType, String relationship) throws LookupException, AgentException;
}
