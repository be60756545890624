/*
 * Starts, stops and drives a periodic poll of a remote user session registry for one application
 * instance. start stores the config and details, schedules a SessionTrackerTask on a daemon timer
 * and records the instance id in a JVM-wide set. Every public method locks on the class, so that
 * set and this object's fields always change together. logout and reAuthenticate call the registry
 * directly, then run the task at once so the listener sees the new state without waiting for the
 * next tick. stop cancels the timer, reports the END state and clears all fields, so the object
 * can be started again.
 */
package com.jalrorio.oss.um.sessionmanagement.impl;

import com.jalrorio.oss.um.sessionmanagement.SessionTracker;
import com.jalrorio.oss.um.sessionmanagement.UserSessionRegistry;
import com.jalrorio.oss.um.sessionmanagement.dto.AuthenticationStatusDTO;
import com.jalrorio.oss.um.sessionmanagement.exceptions.SessionTrackerException;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationState;
import com.jalrorio.oss.um.sessionmanagement.pojo.SessionTrackerConfig;

import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class SessionTrackerImpl implements SessionTracker {

	/**
	 * Poll period in milliseconds: the task runs immediately, then every 5 seconds.
	 */
	private static final int SESSION_POLLING_TIME_INTERVAL = 5000;
	/**
	 * Instance ids tracked by any SessionTrackerImpl in this JVM; it is static, so it is guarded
	 * by the class lock rather than by this object.
	 */
	private static final Set<String> RUNNING_APPLICATION_INSTANCES = new HashSet<String>();

	private Timer timer;

	private SessionTrackerConfig sessionTrackerConfig;
	private ApplicationSessionDetails applicationSessionDetails;

	private SessionTrackerTask sessionTrackerTask;

	@Override
	public void start(SessionTrackerConfig sessionTrackerConfig, ApplicationSessionDetails applicationSessionDetails) throws SessionTrackerException {
		// Both arguments are checked before taking the lock; a null one raises
		// IllegalArgumentException, not SessionTrackerException.
		String appInstanceId = validateNotNull("applicationSessionDetails", applicationSessionDetails).getInstanceId();
		validateNotNull("sessionTrackerConfig", sessionTrackerConfig);

		synchronized (SessionTrackerImpl.class) {
			// Starts only if this object tracks nothing and no other object in the JVM tracks the
			// same instance id; otherwise handleAlreadyStarted throws with the matching reason.
			if ((timer == null) && (!RUNNING_APPLICATION_INSTANCES.contains(appInstanceId))) {
				handleStart(sessionTrackerConfig, applicationSessionDetails);
				log(" is being tracked");
			} else {
				handleAlreadyStarted(appInstanceId, sessionTrackerConfig);
			}
		}
	}

	@Override
	public boolean isStarted() {
		synchronized (SessionTrackerImpl.class) {
			if (timer != null) {
				// A non-null timer is not enough on its own; the id must also still be in the
				// shared set.
				return RUNNING_APPLICATION_INSTANCES.contains(applicationSessionDetails.getInstanceId());
			}
			return false;
		}
	}

	@Override
	public void stop() {
		synchronized (SessionTrackerImpl.class) {
			// isStarted takes the class lock again while it is already held, which Java monitors
			// allow.
			if (isStarted()) {
				handleStop();
			}
		}
	}

	@Override
	public void logout() throws SessionTrackerException {
		try {
			synchronized (SessionTrackerImpl.class) {
				if (isStarted()) {
					unregister(applicationSessionDetails.getSessionId());
					// Runs one poll on the caller's thread; the task's synchronized run keeps it
					// from overlapping a timer tick.
					sessionTrackerTask.run();
				} else {
					handleNotStarted();
				}
			}
		} catch (NamingException e) {
			handleAsSevere(e);
		} catch (RemoteException e) {
			handleAsSevere(e);
		}
	}

	@Override
	public AuthenticationStatusDTO reAuthenticate(String password) throws SessionTrackerException {

		AuthenticationStatusDTO authenticationStatusDTO = null;

		try {
			synchronized (SessionTrackerImpl.class) {
				if (isStarted()) {
					authenticationStatusDTO = reAuthenticate(applicationSessionDetails.getSessionId(), applicationSessionDetails.getLoginName(),
							password);
					// Polls at once so a changed session status reaches the listener without
					// waiting for the next tick.
					sessionTrackerTask.run();
				} else {
					handleNotStarted();
				}
			}
		} catch (NamingException e) {
			handleAsSevere(e);
		} catch (RemoteException e) {
			handleAsSevere(e);
		}
		// Reached only after the registry call, since handleNotStarted and handleAsSevere both
		// throw.
		return authenticationStatusDTO;
	}

	/**
	 * Returns the value itself, so the check and the dereference fit in one expression, as in
	 * start.
	 */
	private <T> T validateNotNull(String attributeName, T attributeValue) {
		if (attributeValue == null) {
			throw new IllegalArgumentException("Attribute " + attributeName + " should be specified");
		}

		return attributeValue;
	}

	private void handleStop() {
		try {
			timer.cancel();
			// The timer is cancelled first, so no further tick is scheduled after the END state is
			// reported.
			retrieveSessionStatus();
		} catch (NamingException e) {
			handleAsWarning(e);
		} catch (EJBException e) {
			handleAsWarning(e);
		} catch (RemoteException e) {
			handleAsWarning(e);
		} finally {
			// Runs even when the END report fails, so the id is freed and this object can be
			// started again.
			RUNNING_APPLICATION_INSTANCES.remove(applicationSessionDetails.getInstanceId());
			log(" is no longer tracked");
			// Fields are cleared only after log, which still reads the application name.
			applicationSessionDetails = null;
			sessionTrackerConfig = null;
			sessionTrackerTask = null;
			timer = null;
		}
	}

	private void retrieveSessionStatus() throws NamingException, RemoteException {
		getUserSessionRegistry().retrieveSessionStatus(applicationSessionDetails, ApplicationState.END);
	}

	private AuthenticationStatusDTO reAuthenticate(String sessionId, String loginName, String password) throws NamingException, RemoteException {
		return getUserSessionRegistry().reAuthenticate(sessionId, loginName, password);
	}

	private void unregister(String sessionId) throws NamingException, RemoteException {
		getUserSessionRegistry().unregister(sessionId);
	}

	private void handleAsWarning(Exception e) {
		sessionTrackerConfig.getSessionTrackerLogger().warning(e.getMessage(), e);
	}

	/**
	 * Wraps and logs the cause, then throws, so callers never continue past it.
	 */
	private void handleAsSevere(Exception e) throws SessionTrackerException {
		SessionTrackerException sessionTrackerException = new SessionTrackerException(e.getMessage(), e);
		sessionTrackerConfig.getSessionTrackerLogger().severe(sessionTrackerException.getMessage(), sessionTrackerException);
		throw sessionTrackerException;
	}

	private void log(String message) {
		sessionTrackerConfig.getSessionTrackerLogger().info("Application with applicationName = " + applicationSessionDetails.getApplicationName() + message);
	}

	private void handleStart(SessionTrackerConfig sessionTrackerConf, ApplicationSessionDetails appSessionDetails) {
		sessionTrackerConfig = sessionTrackerConf;
		applicationSessionDetails = appSessionDetails;
		sessionTrackerTask = new SessionTrackerTask(sessionTrackerConfig, applicationSessionDetails);
		// Daemon timer, so it does not keep the JVM alive; its thread is named after the instance
		// id.
		timer = new Timer("SessionTracker-Timer-" + applicationSessionDetails.getInstanceId(), true);
		timer.schedule(sessionTrackerTask, 0, SESSION_POLLING_TIME_INTERVAL);
		RUNNING_APPLICATION_INSTANCES.add(applicationSessionDetails.getInstanceId());
	}

	private UserSessionRegistry getUserSessionRegistry() throws NamingException {
		// Looks the registry up afresh on every call, whereas the task caches its proxy.
		Object obj = new InitialContext(sessionTrackerConfig.getEnvProperties()).lookup("cell/persistent/SM.UserSessionRegistry");
		return (UserSessionRegistry) PortableRemoteObject.narrow(obj, UserSessionRegistry.class);
	}

	private void handleAlreadyStarted(String appInstanceId, SessionTrackerConfig sessionTrackerConf) throws SessionTrackerException {
		String errMessage = null;
		// Three cases: this object already tracks the same id, this object tracks a different id,
		// or this object is idle while another object tracks the id.
		if (timer != null) {
			if (applicationSessionDetails.getInstanceId().equals(appInstanceId)) {
				errMessage = "Session tracker is already tracking application instance id " + "\"" + applicationSessionDetails.getInstanceId() + "\"";
			} else {
				errMessage = "Could not start session tracking for application instance id " + "\"" + appInstanceId + "\" since this session tracker"
						+ " is already tracking application instance id " + "\"" + applicationSessionDetails.getInstanceId() + "\"";
			}
		} else {
			errMessage = "Another instance of session tracker is already tracking application instance id " + "\"" + appInstanceId
					+ "\" in the same JVM";
		}
		SessionTrackerException sessionTrackerException = new SessionTrackerException(errMessage);
		// Logs through the config passed to start, because this object's own config is null while
		// it is idle.
		sessionTrackerConf.getSessionTrackerLogger().severe(sessionTrackerException.getMessage(), sessionTrackerException);
		throw sessionTrackerException;
	}


	/**
	 * Throws without logging, unlike the other failure paths.
	 */
	private void handleNotStarted() throws SessionTrackerException{
		SessionTrackerException sessionTrackerException = new SessionTrackerException(
				"Session tracker has not been already started");
		throw sessionTrackerException;
	}
}
