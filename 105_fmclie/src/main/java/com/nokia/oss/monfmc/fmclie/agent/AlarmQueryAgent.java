package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.util.AttributeType;

import java.io.InputStream;
import java.util.Collection;

/**
 * Represents a Query Agent for Alarm Browser
 *
 */
public interface AlarmQueryAgent extends Agent {

	/**
	 * Name under which this agent is looked up.
	 */
	String AGENT_NAME = "MONFMC_QueryAlarms";

	/**
	 * Queries Alarms using the Filter
	 * @param filter
	 * @param timePref User preference criteria for timestamp display
	 * @param pageSize
	 * @return the iterator for retrieved alarms
	 * @throws LookupException
	 * @throws AgentException
	 * @throws ModelException
	 */
	IteratorWrapper queryAlarmsByFilter(AlarmFilter filter, String timePref, long pageSize) throws AgentException, LookupException, ModelException;

	/**
	 * Method to fetch a list of all supported alarm sounds
	 */
	Collection<String> fetchAlarmSoundsNames() throws AgentException;

	/**
	 * Method to fetch the alarm sound by given sound name
	 * @param sundName name
	 * @throws AgentException
	 */
	InputStream fetchAlarmSound(String sundName) throws AgentException;

	/**
	 * Method to register the localized attribute to be resolved in the returned data
	 * @param iteratorId iteratorId
	 * @param attributeType attributeType
	 */
	void register(final long iteratorId, final AttributeType attributeType);

	/**
	 * Method to unregister the localized attribute
	 * @param iteratorId iteratorId
	 */
	void unregister(final long iteratorId);

	/**
	 * Method to return the Registered Attributes
	 * @return Collection<AttributeType> of registered attributes
	 */
	Collection<AttributeType> getRegisteredAttributes();
}
