package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.Agent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.net.URLConnection;

/**
 * Agent looked up by AGENT_NAME that serves alarm manual pages and their custom comments.
 */
public interface AlarmManualPageAgent extends Agent {

	String AGENT_NAME = "MONFMC_AlarmManualPage";

	/**
	 * The section names below are fragment ids to pass to getManualPageUrl.
	 */
	String INSTRUCTIONS_SECTION = "Instructions";

	String SUPPLEMENTARY_SECTION = "Supplementary";

	String MEANING_SECTION = "Meaning";

	String CANCELLING_SECTION = "Cancelling";

	String EFFECT_SECTION = "Effect";

	String COMMENTS_SECTION = "Comments";

	/**
	 * The alarm text is held in the "Header" section.
	 */
	String ALARM_TEXT = "Header";

	/**
	 * Returns a connection to the given section of the Alarm Manual page
	 * @param mo
	 * @param fragmentId
	 * @return
	 * @throws AgentException
	 */
    URLConnection getManualPageUrl(DomainEntity mo, String fragmentId) throws AgentException;

	/**
	 * Returns a connection to the Manual Page of the Alarm
	 * @param mo
	 * @return
	 * @throws AgentException
	 */
	URLConnection getManualPageURL(DomainEntity mo) throws AgentException;

	/**
	 * Method to delete the custom Comments
	 * @param mo
	 * @throws AgentException
	 */
	void deleteComments(DomainEntity mo) throws AgentException;
	/**
	 * Method to save the custom Comments
	 * @param mo
	 * @param comments
	 * @return
	 * @throws AgentException
	 */
	String saveComments(DomainEntity mo, String comments) throws AgentException;
}
