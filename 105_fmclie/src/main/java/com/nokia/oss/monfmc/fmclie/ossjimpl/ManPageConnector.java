package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.remotecallimpl.ManPageFetcherConnectorImpl;
import com.jalrorio.oss.fm.ejb.data.ManPageInfo;

import java.util.logging.Logger;

/**
 * Facade class between the Upper and Java Layer of OssjAlarm for
 * operations related to man pages and user comments.
 */
public class ManPageConnector {

	/**
	 * The class name.
	 */
	private static final String CLASS_NAME = ManPageConnector.class.getName();

	/**
	 * The class logger.
	 */
	private static final Logger LOGGER =
		Logger.getLogger(CLASS_NAME);



	/**
	 * Returns the ManPage data which belongs to an alarm.
	 * 
	 * @param alarmId
	 * 				the ID of the alarm
	 * @param dn
	 * 				the distinguished name
	 * @param alarmNumber
	 * 				the number of the upper layer alarm list
	 * @param time
	 *          the time value passed to the man page fetcher
	 * @return the ManPageInfo object which represents the data of the man page
	 * @throws AgentException if the ManPage data could not be fetched
	 */
	public ManPageInfo getManPageInfo(String alarmId, String dn, int alarmNumber, long time) throws AgentException{

		// CLASS_NAME is the fully qualified name, used both as the logger name and as the source
		// class.
		LOGGER.entering(CLASS_NAME,"getManPageInfo");
		// The connector is looked up on every call and not kept. Lookup failures propagate as
		// AgentException.
		ManPageFetcherConnectorImpl connector = getManPageFetcherConnectorImpl();
		ManPageInfo manPageInfo = connector.getManPageInfo(alarmId, dn, alarmNumber, time);

		LOGGER.exiting(CLASS_NAME, "ManPage data returned for alarm number : {0} is {1}", new Object[]{alarmNumber,manPageInfo});

		return manPageInfo;
	}

	/**
	 * Sets the comment requested by the user for the alarm.
	 * @param comment
	 *            the comment
	 * @param alarmNumber
	 *            the alarm number
	 * @param adaptationId
	 *            the adaptation id
	 * @return <code>userComments</code>.
	 * @throws AgentException thrown if an error occurs
	 */
	public String setUserCommentsForAlarm(String comment, int alarmNumber, String adaptationId) throws AgentException {

		LOGGER.entering(CLASS_NAME,"setUserCommentsForAlarm");
		// The stored comments returned by the connector are handed back unchanged.
		ManPageFetcherConnectorImpl connector = getManPageFetcherConnectorImpl();
		String userComments = connector.setUserCommentsForAlarm(comment, alarmNumber, adaptationId);

		LOGGER.exiting(CLASS_NAME, "User comments set for alarm number : {0} - {1}", new Object[]{alarmNumber,userComments});

		return userComments;
	}

	/**
	 * Returns the {@link ManPageFetcherConnectorImpl}.
	 * @return {@link ManPageFetcherConnectorImpl}
	 * @throws AgentException thrown if an error occurs
	 */
	ManPageFetcherConnectorImpl getManPageFetcherConnectorImpl() throws AgentException {
		// Package-private and overridable, so another connector can be supplied from within this
		// package.
		LOGGER.entering(CLASS_NAME,"getManPageFetcherConnectorImpl");
		return ConnectionFactory.getConnector(ManPageFetcherConnectorImpl.class);
	}
}
