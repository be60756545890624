/*
 * Keeps a registered monitor session alive by sending its ID and the current client ip on a
 * fixed-rate timer, and acts on the server's answers. scheduleTimer starts the task at once and
 * repeats it at an interval read from system properties, never below 15 minutes. Exceptions from
 * each update lead to different handling: observers are unsubscribed, a dialog is shown and the
 * JVM exits (limit reached or terminated); the timer is cancelled and a fresh session is
 * registered (reconnect); or the error is only logged. The Timer is static, so every instance
 * shares the reference set by the latest scheduleTimer call. sessionOperation is set only when a
 * task is constructed, so re-registration depends on a task having been created first.
 */
package com.nokia.oss.mpfwsc.wscwrp.session;

import com.nokia.oss.desuic.uiclib.interfaces.MonitorSessionObservableIF;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * MonitorSessionTimer is used to update the monitor session periodically once
 * in certain interval of time. The time interval can be set by using the
 * system property java option by name MonitorSessionTimerRate=seconds
 * 
 * Each update sends the current ip of the client system.
 */
public class MonitorSessionTimer {
	/**
	 * Converts the interval from seconds to the milliseconds that Timer expects.
	 */
	private static final int MILI_SECOND = 1000;
	private static final Logger LOGGER = Logger
			.getLogger(MonitorSessionTimer.class.getName());
	private String monitorSessionID;
	/**
	 * Shared by all instances; cancelTimer, unsubscribeMonitorSession and the task all cancel
	 * whichever Timer was assigned last.
	 */
	private static Timer timer;
	private MonitorSessionOperation sessionOperation;

	/**
	 * 900 seconds, i.e. 15 minutes, used both as the default and as the lower bound for the
	 * interval.
	 */
	private static final Integer DEFAULT_HEARTBEAT_TIMER_RATE = 15 * 60;

	public MonitorSessionTimer(String sessionId) {
		monitorSessionID = sessionId;
	}

	/**
	 * To schedule a timer for update the monitor session periodically. The
	 * time interval can be set as java system property. If system property is
	 * not there then DEFAULT TIMER_RATE is taken.
	 * 
	 */
	public void scheduleTimer() {
		timer = new Timer("Monitor Session Timer");
		TimerTask task = getMonitorSessionTimerTask();
		// Zero delay sends the first update immediately; with the default interval the period is
		// 900 * 1000 = 900000 ms.
		timer.scheduleAtFixedRate(task, 0, getHeartBeatTimerRate() * MILI_SECOND);
	}

	MonitorSessionTimerTask getMonitorSessionTimerTask() {
		return new MonitorSessionTimerTask();
	}

	public static void cancelTimer() {
		timer.cancel();
	}

	void exit() {
		// Ends the whole JVM with status 0, not just this session.
		System.exit(0);
	}

	@Deprecated
	static void setTimer(Timer timer) {
		MonitorSessionTimer.timer = timer;
	}

	MonitorSessionOperation getMonitorSessionOperation() {
		return new MonitorSessionOperation();
	}
	
	MonitorSessionHelper getMonitorSessionHelper(){
		return new MonitorSessionHelper();
	}
	
	/**
	 * Observers are told the session is invalid before the shared timer stops.
	 */
	void unsubscribeMonitorSession(){
		notifyUnsubscription();
		timer.cancel();
	}
	
	void showDialog(String errorMessage,int messageType){
		MonitorSessionDialog sessionDialog = getMonitorSessionDialog();
		sessionDialog.showDialog(errorMessage, messageType);
	}
	
	MonitorSessionDialog getMonitorSessionDialog(){
		return new MonitorSessionDialog();
	}
	
	public void notifyUnsubscription(){
		getMonitorToolEventObservableIF().notifyInvalidate();
	}
	
	/**
	 * Lookup order is "OESClientSystemProperties/MonitorSessionTimerRate", then
	 * "MonitorSessionTimerRate", then the default rendered as "900".
	 */
	String getSystemProperty(){
		String heartbeatInterval = System
				.getProperty("OESClientSystemProperties/MonitorSessionTimerRate");

		if (heartbeatInterval == null) {
			heartbeatInterval = System.getProperty(
					"MonitorSessionTimerRate",
					String.valueOf(DEFAULT_HEARTBEAT_TIMER_RATE));
		}
		return heartbeatInterval;
	}

	class MonitorSessionTimerTask extends TimerTask {

		/**
		 * Side effect: assigns the outer instance's sessionOperation, which
		 * reRegisterMonitorSession later uses.
		 */
		public MonitorSessionTimerTask() {
			sessionOperation = getMonitorSessionOperation();
		}

		@Override
		public void run() {
			try {
				updateMonitorSession();
			} catch (MonitorInstanceLimitReachedException e) {
				LOGGER.log(Level.WARNING,
						"Monitor Instance Limit Reached Exception has occured");
				unsubscribeMonitorSession();
				showDialog(e.getMessage(),1);
				exit();
			}catch (MonitorInstanceReconnectException e) {
				LOGGER.log(Level.WARNING,
						"Monitor Instance Reconnect Exception has occured");
				// The current timer is stopped so the old session ID is no longer sent before a
				// new session is registered.
				timer.cancel();
				reRegisterMonitorSession();
			} catch (MonitorSessionException e) {
				// Other session errors are only logged; the timer keeps running and the next
				// period tries again.
				LOGGER.log(Level.SEVERE, "Exception " + e.getMessage(), e);
			}catch (MonitorSessionTerminatedException e) {
				LOGGER.log(Level.WARNING,
						"Monitor Session Terminated by Administrator Exception has occured");
				unsubscribeMonitorSession();
				showDialog(e.getMessage(),1);
				exit();
			}
		}

		void updateMonitorSession() throws MonitorSessionException,
				MonitorInstanceLimitReachedException,MonitorInstanceReconnectException,MonitorSessionTerminatedException {
			sessionOperation.update(monitorSessionID, getSystemIP());
		}

		String getSystemIP(){
			return MonitorSessionUtil.getInstance().getSystemIp();
		}
	}
	
	void reRegisterMonitorSession(){
		String monitorSessionId;
		try {
			monitorSessionId = sessionOperation.register();
			// The new ID is published as the "MonitorSessionID" system property before a timer is
			// scheduled for it.
			System.setProperty("MonitorSessionID", monitorSessionId);
			sessionOperation.scheduleTimer(monitorSessionId);
		} catch (MonitorSessionException e) {
			showDialog(NbBundle.getMessage(MonitorSessionDialog.class,
					"InternalServerError"), 0);
			exit();
		} catch (MonitorInstanceLimitReachedException e) {
			showDialog(NbBundle.getMessage(MonitorSessionDialog.class,
					"MonitorInstanceLimitReached",getMonitorInstanceCount(e)), 1);
			exit();
		}
	}
	
	/**
	 * For "... INSTANCE_LIMIT_REACHED:7", splitting on ':' gives two pieces and "7" is returned.
	 * Text without a colon yields null, and with several colons only the second piece is used.
	 */
	private String getMonitorInstanceCount(MonitorInstanceLimitReachedException e) {
		String[] splitMessage = e.getMessage().split(":");
		String monitorInstanceCount = null;
		if(splitMessage!=null && splitMessage.length>=2){
			monitorInstanceCount = splitMessage[1].trim();
		}
		return monitorInstanceCount;
	}
	
	private MonitorSessionObservableIF getMonitorToolEventObservableIF(){
		return Lookup.getDefault().lookup(MonitorSessionObservableIF.class);
	}
	
	Integer getHeartBeatTimerRate() {
		try {
			int heartbeatInterval = Integer.parseInt(getSystemProperty());
			// Clamps short intervals: "60" gives 900, while "1200" stays 1200; non-numeric text
			// falls to the catch and also gives 900.
			return (heartbeatInterval < DEFAULT_HEARTBEAT_TIMER_RATE)? DEFAULT_HEARTBEAT_TIMER_RATE : heartbeatInterval;
		} catch (NumberFormatException exception) {
			LOGGER.log(Level.WARNING,"Invalid value for MonitorSessionTimerRate is entered in the preference file");
			return DEFAULT_HEARTBEAT_TIMER_RATE;
		}
	}
}
