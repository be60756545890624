package com.nokia.oss.defra.common;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;

/**
 * TimerTask which can be used to monitor and re-establish messaging server
 * (currently JMS) connections which have been broken.
 * 
 * NOTE: currently only JMS support
 * TODO do we need to monitor & re-establish broken EJB references?
 * 
 *
 */
public class ServerConnectionSupervisor extends TimerTask {
	/**
	 * This is also the initial delay, so a new supervisor waits a full minute before its first
	 * check.
	 */
	private static final int CHECKING_INTERVAL_MS = 60000;

	private final ServerConnectionRestarter serverConnectionRestarter;
	private final ServerConnectionChecker serverConnectionChecker;
	private final String listenerUnderSupervision;


	private enum ConnectionState {ALIVE, BROKEN}
	private ConnectionState connectionState = ConnectionState.ALIVE;
	
	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * @param serverConnectionRestarter for re-establishing messaging connections
	 * @param serverConnectionChecker for detecting when messaging connections are broken
	 * @param timer  used to schedule this supervisor to run once a minute
	 */
	public ServerConnectionSupervisor(ServerConnectionRestarter serverConnectionRestarter,
			ServerConnectionChecker serverConnectionChecker, Timer timer) {
		this.serverConnectionRestarter = serverConnectionRestarter;
		this.serverConnectionChecker = serverConnectionChecker;
		listenerUnderSupervision = serverConnectionRestarter.getClass().getName();
		// Scheduling starts in the constructor, so no caller needs to start the supervisor
		// separately.
		timer.schedule(this, CHECKING_INTERVAL_MS, CHECKING_INTERVAL_MS);
		
		registerConnectionExceptionHandler();
	}

	/**
	 * Not intended to be run explicitly, only by the timer.
	 * 
	 * Checks for connectivity by invoking the serverConnectionChecker
	 * Tries to re-establish connection using serverConnectionRestarter
	 */
	@Override
	public void run() {
		boolean isConnectionAlive = serverConnectionChecker.isServerConnectionWorking();
		
		if (isConnectionAlive) {

			// Restart only on the change from broken to alive. A connection that stayed alive is
			// left untouched.
			if (connectionState == ConnectionState.BROKEN) {
				logger.info("Resuming broken server connection");
				serverConnectionRestarter.restartConnection();
				// A restart may supply a different connection, so the exception listener has to be
				// attached again.
				registerConnectionExceptionHandler();
			}

			// ensure connection state is marked alive in case we had a broken connection from a previous iteration
			connectionState = ConnectionState.ALIVE;

		} else {
			serverConnectionBroken();
		}

	}

	/**
	 * Marks the connection as broken.
	 * Also used to handle broken messaging connections detected via Exception Listener callbacks
	 * 
	 */
	public void serverConnectionBroken() {
		logger.warning("Connection to server is broken.");
		connectionState = ConnectionState.BROKEN;
	}

	/**
	 * Registers the exception listener again on the current connection
	 */
	public void resetConnectionExceptionHandler() {
		registerConnectionExceptionHandler();
	}

	private void registerConnectionExceptionHandler() {
		try {
			Connection connection = serverConnectionRestarter.getConnection();
			// A missing connection is marked broken, so the next successful check triggers a
			// restart.
			if (isNull(connection)) {
				serverConnectionBroken();
			}

			else {
				connection.setExceptionListener(new ExceptionListener() {

					// Runs on the JMS provider's thread, not the timer thread. The restart is
					// still left to the next timer run.
					public void onException(JMSException jmsException) {
						logger.log(Level.WARNING, "JMS connection broken for class: "+listenerUnderSupervision, jmsException);
						serverConnectionBroken();
					}
				});
			}
		} catch (JMSException e) {
			// This failure is not fatal. Broken connections are then detected only by the periodic
			// check.
			logger.warning("Failed to register exception handler in server connection checker: " + e.getMessage()
					+ ".  This application will react slowly to connectivity problems between client and server.");
		}
	}

	private boolean isNull(Object object) {
		return object == null;
	}
	
}
