/*
 * Keeps one process-wide supervisor for the JMS connection, created lazily with double-checked
 * locking in getInstance. The first startJMSConnectionMonitoring call builds a
 * ServerConnectionSupervisor from the given restarter, a new ServerConnectionChecker and a new
 * Timer, runs it and sets the started flag. Each later call only resets the exception handler of
 * that existing supervisor.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.defra.common.ServerConnectionChecker;
import com.nokia.oss.defra.common.ServerConnectionRestarter;
import com.nokia.oss.defra.common.ServerConnectionSupervisor;

import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class JMSConnectionSupervisior {
    private static final Logger LOGGER = Logger.getLogger(JMSConnectionSupervisior.class.getName());
    
    private volatile boolean isJMSConnectionMonitoringStarted;
    /**
     * Volatile so that the unsynchronized null check in getInstance sees a fully constructed
     * instance once another thread has published it.
     */
    private static volatile JMSConnectionSupervisior supervisior;
    private ServerConnectionSupervisor serverConnectionSupervisor;

    private JMSConnectionSupervisior() {
       // Private constructor for Supervisor
    }

    public static JMSConnectionSupervisior getInstance() {
        if (supervisior == null) {
            synchronized (JMSConnectionSupervisior.class) {
               if (supervisior == null) {
                    supervisior = new JMSConnectionSupervisior();
                }
            }
        }
        return supervisior;
    }

    /**
     * startJMSConnectionMonitoring - used to register handler to get notified in case of JMS connection failuire with MOFD EJB module topic. 
     * if connection exception occurs it is notifed to those handlers as call back
     * @param serverConnectionRestarter - the handler
     */
    public synchronized void startJMSConnectionMonitoring(final ServerConnectionRestarter serverConnectionRestarter) {
        // A null restarter fails here with NullPointerException, before any state changes.
        LOGGER.log(Level.INFO, "Registering {0} class to JMS connection monitoring service for MOFD topic.", serverConnectionRestarter.getClass().getName());
        if (!isJMSConnectionMonitoringStarted) {
            serverConnectionSupervisor = getServerConnectionSupervisorInstance(serverConnectionRestarter);
            serverConnectionSupervisor.run();
            isJMSConnectionMonitoringStarted = true;
        } else {
            // The restarter passed on this call is not given to the supervisor; the one from the
            // first call stays in use.
            serverConnectionSupervisor.resetConnectionExceptionHandler();
        }
        LOGGER.log(Level.INFO, "Successfully subscribed for JMS connection monitoring service for MOFD topic.");
    }

    private ServerConnectionSupervisor getServerConnectionSupervisorInstance(final ServerConnectionRestarter serverConnectionRestarter) {
        ServerConnectionChecker serverConnectionChecker = new ServerConnectionChecker();
        // Created only on the first start, because the flag blocks later creation on the single
        // instance, so one Timer exists in total.
        Timer jmsMonitoringTimer = new Timer();
        return new ServerConnectionSupervisor(serverConnectionRestarter, serverConnectionChecker, jmsMonitoringTimer);
    }
}
