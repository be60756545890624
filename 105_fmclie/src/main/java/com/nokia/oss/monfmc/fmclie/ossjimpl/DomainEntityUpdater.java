package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.monfmc.fmclie.alarmauthorizer.AlarmViewScopeAuthorizer;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;

import java.rmi.NoSuchObjectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Updates the client with the alarms polled from the server.
 *
 */
public class DomainEntityUpdater {

	/** The Constant CLASS_NAME. */
	private static final String CLASS_NAME = AlarmPollingHandler.class.getSimpleName();

	/** The Constant LOGGER. */
	private static final Logger LOGGER = Logger.getLogger(DomainEntityUpdater.class.getName());

	/**
	 * Decides for each polled alarm whether it is put into the cache or only counted as skipped.
	 */
	private AlarmViewScopeAuthorizer alarmViewScopeAuthorizer;

	public DomainEntityUpdater() {
		this(new AlarmViewScopeAuthorizer());
	}

	public DomainEntityUpdater(AlarmViewScopeAuthorizer alarmViewScopeAuthorizer) {
		this.alarmViewScopeAuthorizer = alarmViewScopeAuthorizer;
	}

	/**
	 * Updates the local alarm cache in the Java Layer of the client and creates the alarms in the Alarm List.
	 *
	 * @param domainEntityCache the domain entity cache
	 * @param iterator the body iterator
	 * @param channel the channel
	 * @throws AgentException the agent exception
	 */
	public void update(final DomainEntityCache domainEntityCache, final EntityBodyIterator iterator,
			final EventChannel channel)
					throws AgentException {
		LOGGER.entering(CLASS_NAME, "updateDomainEntityCache");
		// These collections only feed the summary logs in the finally block.
		Collection<AlarmKey> skippedAlarms = new ArrayList<AlarmKey>(0);
		Collection<AlarmKey> processedAlarms = new ArrayList<AlarmKey>(0);

		if (iterator != null) {
			try {
				while (iterator.hasNext()) {
					// Blocks before each alarm until the event channel has at least one free slot.
					// An interrupt ends the wait and processing continues.
					waitIfBufferIsFull(channel);

					DomainEntityBody polledAlarmBody = iterator.next();
					AlarmKey alarmKey = getAlarmKey(polledAlarmBody);
					// Admins bypass the scope check. Other users need authorization for both the
					// sender id and the DN.
					if (alarmViewScopeAuthorizer.isAdmin() || alarmViewScopeAuthorizer
							.isAuthorized(alarmKey.getSenderId(), alarmKey.getDn())) {
						// The polled flag must be on the body before it enters the cache, so the
						// cached copy already carries it.
						setDomainEntityAsPolled(polledAlarmBody);

						// Must run before create, because it inspects the entry already in the
						// cache for this key.
						boolean fireEventFlag =	getFireEventFlag(domainEntityCache, polledAlarmBody);

						create(domainEntityCache, polledAlarmBody);
						
						fireCreation(polledAlarmBody, fireEventFlag);
						
						// Advances the last event time to this alarm's aspect version.
						setLastEventTime(getMonitoringAspect(polledAlarmBody));
						
						processedAlarms.add(alarmKey);
					} else {
						skippedAlarms.add(alarmKey);
						// Skipped alarms advance the last event time too, so it tracks every alarm
						// read from the iterator.
						setLastEventTime(getMonitoringAspect(polledAlarmBody));
					}
				}
			} catch (ModelException me) {
				// Only a NoSuchObjectException in the cause chain is absorbed. The loop stops,
				// alarms already handled stay in the cache, and any other ModelException
				// propagates.
				if (isNoSuchObjectException(me) == true) {
					LOGGER.log(Level.INFO,"Stateful bean was removed or timed out. EventDispathcer free capacity is : {0}", channel.getFreeBuffer());
					LOGGER.log(Level.FINE,"Stateful bean was removed or timed out", me);
				} else {
					throw me;
				}
			} catch (EntityDeletedException exception) {
				// A deleted entity ends the whole loop, not just the current alarm.
				LOGGER.log(Level.INFO, "Entity has been deleted. " + exception.getMessage());
				LOGGER.log(Level.FINE, "Entity has been deleted.", exception);
			} finally {
				// The summary is logged even when an exception propagates.
				LOGGER.log(Level.INFO, "Alarm Polling - Skipped: {0}, Processed: {1}",
						new Object[] { skippedAlarms.size(),
								processedAlarms.size() });
				LOGGER.log(Level.FINEST, "Skipped alarms: {0}", skippedAlarms);
				LOGGER.log(Level.FINEST, "Processed alarms: {0}", processedAlarms);
			}
		}

		LOGGER.exiting(CLASS_NAME, "updateDomainEntityCache");
	}

	private void fireCreation(DomainEntityBody polledAlarmBody, boolean fireEventFlag) {
		if (fireEventFlag) {
			fireCreated(polledAlarmBody);
		}
	}
	
	/**
	 * Checks t and at most ten nested causes, eleven throwables in all. A deeper match, or a
	 * cyclic chain, gives false.
	 */
	private boolean isNoSuchObjectException(Throwable t) {
		/** After an agent connection is closed, i.e. stateful bean was removed or timed out, the client gets a
		 *  NoSuchObjectException. We check for the exception type in the wrapped exception up to ten levels deep.
		 *  If an exception other than expected is thrown, the caller propagates it.
		 */
		int count = 0;
		boolean isNoSuchObjectException = false;
		final int maxSearches = 11;
		Throwable cause = t;
		while (count < maxSearches && cause != null) {
			if (cause instanceof NoSuchObjectException) {
				isNoSuchObjectException = true;
				break;
		}
			cause = cause.getCause();
			++count;
		}
		return isNoSuchObjectException;
	}

	/**
	 * The body must be an OssjAlarm, otherwise a ClassCastException is thrown.
	 */
	private void fireCreated(final DomainEntityBody polledAlarmBody) {
		((OssjAlarm) polledAlarmBody).getEventSupport().fireCreated("Event created in cache but not in all tools");
	}

	private void create(final DomainEntityCache domainEntityCache, final DomainEntityBody polledAlarmBody)
			throws AgentException {
		domainEntityCache.create(polledAlarmBody);
	}

	/**
	 * True only when the cache already holds this key in an unpolled state. Marking that entry
	 * polled makes a concurrent poller see it as polled and fire nothing. An alarm not yet in the
	 * cache gives false.
	 */
	private boolean getFireEventFlag(final DomainEntityCache domainEntityCache,
			final DomainEntityBody polledAlarmBody) {
		// We have to ensure that only one user will get cache created event in a situation when there are
		// more users connect nearly at the same time:
		// the event is fired only if the cache contains such alarm which is not yet marked as polled
		boolean fireEventFlag = false;
		DomainEntityBody cachedBody = getCachedBody(domainEntityCache, polledAlarmBody);
		// alarm already cached but not created by polling
		if (isCachedBodyNull(cachedBody) == false && isCachedBodyPolled(cachedBody) == false) {
			setDomainEntityAsPolled(cachedBody);
			fireEventFlag = true;
		}
		return fireEventFlag;
	}

	private void waitIfBufferIsFull(final EventChannel channel) {
		// Rechecks every 500 ms while the free buffer is below one.
		while (channel.getFreeBuffer() < 1) {
			try {
				sleep();
			} catch (InterruptedException exception) {
				LOGGER.log(Level.INFO, "Interrupted exception occurred while waiting for free buffer");
				// Restores the interrupt status so callers can still see it.
				Thread.currentThread().interrupt();
				break;
			}
		}
	}

	private void setLastEventTime(final MonitoringAspect monitoringAspect) {
		long objectTimestamp = monitoringAspect.getAspectVersion();
		OssjPollingEventAgent.setLastEventTime(objectTimestamp);
	}

	private void setDomainEntityAsPolled(final DomainEntityBody body) {
		// this method have to be called before cache update, if it is not possible then to set the
		// same value to both alarms in cache and in edl -> two tools which are polling same time does
		// not create two CREATE event, but cache do not contain this flag
		((OssjAlarm) body).setPolled(true);
	}

	private boolean isCachedBodyNull(final DomainEntityBody cachedBody) {
		return cachedBody == null;
	}

	private DomainEntityBody getCachedBody(final DomainEntityCache domainEntityCache,
			final DomainEntityBody polledAlarmBody) {
		return domainEntityCache.get(getDomainEntityKey(polledAlarmBody));
	}

	MonitoringAspect getMonitoringAspect(DomainEntityBody polledAlarmBody) throws AgentException, EntityDeletedException {
		// The aspect name string must match the name the body was registered with.
		return (MonitoringAspect) polledAlarmBody.getAspect("MONFMC_MonitoringAspect");
	}
	
	AlarmKey getAlarmKey(DomainEntityBody polledAlarmBody) {
		return (AlarmKey) getDomainEntityKey(polledAlarmBody);
	}

	boolean isCachedBodyPolled(DomainEntityBody cachedBody) {
		return ((OssjAlarm) cachedBody).isPolled();
	}

	void sleep() throws InterruptedException {
		Thread.sleep(500L);
	}

	DomainEntityKey getDomainEntityKey(DomainEntityBody polledAlarmBody) {
		return polledAlarmBody.getKey();
	}

}
