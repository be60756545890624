package com.nokia.oss.tpfvwc.vwclie.connection.monitoring;

import com.nokia.oss.defra.common.ServerConnectionChecker;
import com.nokia.oss.defra.common.ServerConnectionRestarter;
import com.nokia.oss.defra.common.ServerConnectionSupervisor;

import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * JMSConnectionSupervisior supervises the JMS connection for the View topic.
 * When connection is lost to JMS server, the connection supervisor uses the
 * given restarter to restore the monitoring.
 * 
 * @see ServerConnectionRestarter
 *
 */
public final class JMSConnectionSupervisior {

	private static final Logger LOGGER = Logger.getLogger(JMSConnectionSupervisior.class.getName());
	private volatile boolean isJMSConnectionMonitoringStarted;
	private ServerConnectionSupervisor serverConnectionSupervisor;

	private JMSConnectionSupervisior() {

	}

	public static JMSConnectionSupervisior getInstance() {
		return JMSSupervisior.INSTANCE.getInstance();
	}

	private enum JMSSupervisior {

		INSTANCE;

		/**
		 * The single instance is built when the enum is first initialized, on the first
		 * getInstance call, and the JVM's class initialization makes sure only one is ever
		 * created.
		 */
		private static final JMSConnectionSupervisior JMS_CONNECTION_SUPERVISIOR = new JMSConnectionSupervisior();

		public JMSConnectionSupervisior getInstance() {
			return JMS_CONNECTION_SUPERVISIOR;
		}
	}

	/**
	 * Starts the JMS connection monitoring on the first call; later calls
	 * reset the connection exception handler of the running supervisor.
	 * When connection is lost, connection is re-established by the
	 * {@link ServerConnectionRestarter}.
	 * 
	 * @param serverConnectionRestarter
	 */
	public synchronized void startJMSConnectionMonitoring(ServerConnectionRestarter serverConnectionRestarter) {
		LOGGER.log(Level.INFO, "Registering {0} class to JMS connection monitoring service for View topic.",
				serverConnectionRestarter.getClass().getName());
		// The method is synchronized, so two first callers cannot both build and start a
		// supervisor.
		if (isJMSConnectionMonitoringStarted == false) {

			serverConnectionSupervisor = getServerConnectionSupervisorInstance(serverConnectionRestarter);
			serverConnectionSupervisor.run();
			// The flag is set only after run() returns. If building or running throws, it stays
			// false and the next call tries again with a fresh supervisor.
			isJMSConnectionMonitoringStarted = true;
		} else {
			// The restarter passed on this call is only logged. The supervisor keeps using the one
			// given on the first call.
			serverConnectionSupervisor.resetConnectionExceptionHandler();
		}
		LOGGER.log(Level.INFO, "Successfully subscribed for JMS connection monitoring service for View  topic.");
	}

	/**
	 * 
	 * @param serverConnectionRestarter
	 * @return ServerConnectionSupervisor
	 */
	private ServerConnectionSupervisor getServerConnectionSupervisorInstance(
			ServerConnectionRestarter serverConnectionRestarter) {
		ServerConnectionChecker serverConnectionChecker = new ServerConnectionChecker();
		// Every supervisor built here gets its own Timer.
		Timer jmsMonitoringTimer = new Timer();
		return new ServerConnectionSupervisor(serverConnectionRestarter, serverConnectionChecker, jmsMonitoringTimer);
	}

}
