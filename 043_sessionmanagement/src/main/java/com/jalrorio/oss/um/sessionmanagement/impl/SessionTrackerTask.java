/*
 * Polls the remote registry for one session and reports status changes to a listener. The first
 * successful run reports INIT. Later runs report ACTIVE or INACTIVE according to the activity
 * tracker, which is cleared after every run, so each poll covers only the time since the previous
 * one. Failures repeat the last status until the third one since the last reset, which yields
 * UNKNOWN. When the status becomes EXPIRED or TERMINATED, the task cancels itself.
 */
package com.jalrorio.oss.um.sessionmanagement.impl;

import com.jalrorio.oss.um.sessionmanagement.UserSessionRegistry;
import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO;
import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO.Status;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationState;
import com.jalrorio.oss.um.sessionmanagement.pojo.SessionTrackerConfig;

import java.rmi.RemoteException;
import java.util.TimerTask;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class SessionTrackerTask extends TimerTask {

  /**
   * Failures tolerated before UNKNOWN is reported; the counter resets only when that happens.
   */
  private final static int IGNORE_FAILURE_COUNT = 2;

  private final ApplicationSessionDetails applicationSessionDetails;
  private final SessionTrackerConfig sessionTrackerConfig;

  /**
   * Cached registry proxy; it is dropped after an EJB or remote failure so the next run looks it
   * up again.
   */
  private UserSessionRegistry userSessionRegistry;

  private boolean initialized = false;
  private int failureCount = 0;
  /**
   * Starts true, so the first idle run logs the change to inactive.
   */
  private boolean previouslyHadActivity = true;
  /**
   * Starts at RUNNING, so the listener is called only once a poll returns a different status.
   */
  private Status previousStatus = SessionStateDTO.Status.RUNNING;

  public SessionTrackerTask(SessionTrackerConfig aSessionTrackerConfig, ApplicationSessionDetails aApplicationSessionDetails) {
    sessionTrackerConfig = aSessionTrackerConfig;
    applicationSessionDetails = aApplicationSessionDetails;
  }

  @Override
  public synchronized void run() {
    logFine(" Starting supervision");
    SessionStateDTO sessionStateDTO = null;
    try {
      sessionStateDTO = initialized ? handleInitialized() : handleNotInitialized();
    } catch (NamingException e) {
      sessionStateDTO = handleException(e);
    } catch (EJBException e) {
      sessionStateDTO = handleException(e);
      userSessionRegistry = null;
    } catch (RemoteException e) {
      sessionStateDTO = handleException(e);
      userSessionRegistry = null;
    }
    // Cleared even after a failed poll, so earlier activity is not carried into the next one.
    sessionTrackerConfig.getActivityTracker().clear();
    notifyStateChange(sessionStateDTO);
    logFine(" End of supervision");
  }

  private void notifyStateChange(SessionStateDTO aSessionStateDTO) {
    Status currentStatus = aSessionStateDTO.getStatus();
    // Example: previous RUNNING and current RUNNING do nothing; a current EXPIRED notifies the
    // listener, stores EXPIRED, then cancels the task.
    if (!previousStatus.equals(currentStatus)) {
      logInfo(" notified for change of state from " + previousStatus + " to " + currentStatus);
      sessionTrackerConfig.getSessionStatusListener().onChange(aSessionStateDTO);
      previousStatus = currentStatus;
      handleExpiry();
    }
  }

  private void handleExpiry() {
    if (previousStatus.equals(Status.EXPIRED)
        || "TERMINATED".equals(previousStatus.name())) {
      // Stops later timer ticks; direct calls to run from the tracker still execute.
      cancel();
      logInfo(" is stopped");
    }
  }

  private SessionStateDTO handleException(Exception e) {
    // Example: failures one and two return the previous status, so notifyStateChange sees no
    // change; the third returns UNKNOWN and resets the count to 0.
    Status status = previousStatus;
    failureCount++;
    if (failureCount > IGNORE_FAILURE_COUNT) {
      status = SessionStateDTO.Status.UNKNOWN;
      failureCount = 0;
      sessionTrackerConfig.getSessionTrackerLogger().warning(e.getMessage(), e);
    }
    logInfo("In handleException failure Count: " + failureCount + " Status: " + status);
    return new SessionStateDTO(applicationSessionDetails.getSessionId(), status);
  }

  private SessionStateDTO handleInitialized() throws NamingException, RemoteException {
    boolean hasActivity = sessionTrackerConfig.getActivityTracker().hasActivity();
    if (previouslyHadActivity != hasActivity) {
      previouslyHadActivity = hasActivity;
      if (previouslyHadActivity) {
        logInfo(" has become active");
      } else {
        logInfo(" has become inactive");
      }
    }
    logFine(" is active " + hasActivity);
    return hasActivity ? retrieveSessionStatus(ApplicationState.ACTIVE) : retrieveSessionStatus(ApplicationState.INACTIVE);
  }

  private SessionStateDTO handleNotInitialized() throws NamingException, RemoteException {
    SessionStateDTO sessionStateDTO;
    logInfo(" is initializing");
    sessionStateDTO = retrieveSessionStatus(ApplicationState.INIT);
    // Set only after INIT succeeds; a failed first poll tries INIT again on the next run.
    initialized = true;
    return sessionStateDTO;
  }

  private void logInfo(String aMsg) {
    sessionTrackerConfig.getSessionTrackerLogger().info("Application with applicationName = " + applicationSessionDetails.getApplicationName() + aMsg);
  }

  private void logFine(String aMsg) {
    sessionTrackerConfig.getSessionTrackerLogger().fine("Application with " + applicationSessionDetails.getApplicationName() + aMsg);
  }

  private SessionStateDTO retrieveSessionStatus(ApplicationState aApplicationState) throws NamingException, RemoteException {
    return getUserSessionRegistry().retrieveSessionStatus(applicationSessionDetails, aApplicationState);
  }

  private UserSessionRegistry getUserSessionRegistry() throws NamingException {
    if (userSessionRegistry == null) {
      Object obj = new InitialContext(sessionTrackerConfig.getEnvProperties()).lookup("cell/persistent/SM.UserSessionRegistry");
      userSessionRegistry = (UserSessionRegistry) PortableRemoteObject.narrow(obj, UserSessionRegistry.class);
    }
    return userSessionRegistry;
  }

}
