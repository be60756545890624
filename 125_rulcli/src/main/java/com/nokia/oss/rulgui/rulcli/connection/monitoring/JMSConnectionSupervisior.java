package com.nokia.oss.rulgui.rulcli.connection.monitoring;

import com.nokia.oss.defra.common.ServerConnectionChecker;
import com.nokia.oss.defra.common.ServerConnectionRestarter;
import com.nokia.oss.defra.common.ServerConnectionSupervisor;

import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Singleton that supervises the connection to the JMS server. The first call to
 * {@link #startJMSConnectionMonitoring(ServerConnectionRestarter)} starts a supervisor; later calls only reset its
 * connection exception handler.
 */
public final class JMSConnectionSupervisior {

    private static Logger LOGGER = Logger.getLogger(JMSConnectionSupervisior.class.getName());
    private volatile boolean isJMSConnectionMonitoringStarted;
    private static JMSConnectionSupervisior supervisior;
    private ServerConnectionSupervisor serverConnectionSupervisor;

    private JMSConnectionSupervisior() {
    }

    /**
     * The instance built outside the lock is thrown away if another thread assigned the field
     * first, so every caller ends up with the same object.
     */
    public static JMSConnectionSupervisior getInstance() {
        if (supervisior == null) {
            JMSConnectionSupervisior jmsConnectionSupervisior = new JMSConnectionSupervisior();
            synchronized (JMSConnectionSupervisior.class) {
                if (supervisior == null) {
                    supervisior = jmsConnectionSupervisior;
                }
            }
        }
        return supervisior;
    }

    /**
     * Starts JMS connection monitoring with the given restarter if it is not started yet; otherwise resets the
     * connection exception handler of the running supervisor.
     *
     * @param serverConnectionRestarter That will be called if any change in JMS connection
     */
    public synchronized void startJMSConnectionMonitoring(ServerConnectionRestarter serverConnectionRestarter) {

        LOGGER.log(Level.INFO, "Registering {0} class to JMS connection monitoring service for Rule topic.",
                serverConnectionRestarter.getClass().getName());

        // The method is synchronized, so two callers cannot both start a supervisor. The flag is
        // set only after run() returns, so if building or running the supervisor throws, the next
        // call starts over.
        if (!isJMSConnectionMonitoringStarted) {
            serverConnectionSupervisor = getServerConnectionSupervisorInstance(serverConnectionRestarter);
            serverConnectionSupervisor.run();
            isJMSConnectionMonitoringStarted = true;
        } else {
            // On later calls the restarter passed in is used only for logging; the first
            // supervisor keeps its original restarter.
            serverConnectionSupervisor.resetConnectionExceptionHandler();
        }

        LOGGER.log(Level.INFO, "Successfully subscribed for JMS connection monitoring service for  topic.");
    }

    /**
     * Builds a new checker and Timer on each call; the started flag limits this to once per
     * instance.
     */
    private ServerConnectionSupervisor getServerConnectionSupervisorInstance(ServerConnectionRestarter serverConnectionRestarter) {
        ServerConnectionChecker serverConnectionChecker = new ServerConnectionChecker();
        Timer jmsMonitoringTimer = new Timer();
        return new ServerConnectionSupervisor(serverConnectionRestarter, serverConnectionChecker,
                jmsMonitoringTimer);
    }
}
