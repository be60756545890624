package com.nokia.oss.mpfwsc.wscwrp.um.session;

import com.nokia.oss.mpfwsc.wscwrp.session.MonitorSessionException;
import com.nokia.oss.mpfwsc.wscwrp.session.MonitorSessionOperation;
import com.nokia.oss.mpfwsc.wscwrp.session.MonitorSessionTimer;
import com.jalrorio.oss.um.sessionmanagement.SessionStatusListener;
import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * <p>
 * This class listens to the session status change of mediation Monitor.
 * </p> 
 */
public class MonitorSessionStatusListener implements SessionStatusListener {
    
    /**
     * Resource bundle key for the termination text, not the text itself.
     */
    private static final String NETACT_SESSION_TERMINATION_MSG = "NetActSessionTerminationMsg";
    private static final Logger LOGGER = Logger.getLogger(MonitorSessionStatusListener.class.getName());
    private MonitorSessionOperation monitorSessionOperation;

    /**
     * <p>
     * Creates a listener for status changes of the session.
     * </p> 
    */
    public MonitorSessionStatusListener() {
        super();
        // Created through an overridable method, so a subclass can supply its own operation
        // object.
        this.monitorSessionOperation = getMonitorSessionOperation();
    }

    /**
     * <p>
     * If the session is terminated or expired, instructs to clean up and exits application.
     * </p> 
     * @param sessionState current session state
     */
    public void onChange(final SessionStateDTO sessionState) {

        // Only TERMINATED and EXPIRED trigger shutdown; every other status is ignored. A null
        // state or status throws NullPointerException.
        if (sessionState.getStatus().equals(SessionStateDTO.Status.TERMINATED)
                || sessionState.getStatus().equals(SessionStateDTO.Status.EXPIRED)) {
            LOGGER.log(Level.INFO, "Session is " + sessionState.getStatus());
            cleanupAndCloseMonitor();
        }
    }

    /**
     * <p>
     * This method cancels timer, unregisters session, shows a dialog and exits application.
     * </p> 
    */
    private void cleanupAndCloseMonitor() {
        cancelTimer();
        // Same property the tracking helper used as the instance ID; it is passed on unchecked,
        // even when unset.
        String monitorSessionId = System.getProperty("MonitorSessionID");
        // An unregister failure is logged and swallowed, so notification, dialog and exit still
        // run.
        unRegisterInternalMonitorSessionHandling(monitorSessionId);
        MonitorSessionTimer monitorSessionTimer = monitorSessionOperation.getMonitorSessionTimer(monitorSessionId);
        monitorSessionTimer.notifyUnsubscription();
        NetActSessionDialog dialog = getDialogDisplayer();
        String msg = NbBundle.getMessage(MonitorSessionStatusListener.class, NETACT_SESSION_TERMINATION_MSG);
        // The dialog is modal, so this call blocks until the user closes it; exit happens only
        // afterwards.
        dialog.showDialog(msg, NotifyDescriptor.WARNING_MESSAGE);
        exit();
    }

    /**
     * <p>
     * This method creates the session dialog.
     * </p> 
    */
    NetActSessionDialog getDialogDisplayer() {
        return new NetActSessionDialog();
    }
    
    /**
     * <p>
     * This method cleans up timer.
     * </p> 
    */
    void cancelTimer() {
        MonitorSessionTimer.cancelTimer();
    }

    /**
     * <p>
     * This method retrieves MonitorSessionOperation.
     * </p> 
    */
    MonitorSessionOperation getMonitorSessionOperation() {
        return new MonitorSessionOperation();
    }
 
    /**
     * <p>
     * This method exits.
     * </p> 
    */
    void exit() {
        // Terminates the whole JVM with status 0, whatever other windows or threads are open. It
        // is overridable, so a subclass can replace this call.
        System.exit(0);
    }

    /**
     * <p>
     * This method unregister monitor session.
     * </p>
     * @param monitorSessionId monitor session
    */
    private void unRegisterInternalMonitorSessionHandling(String monitorSessionId) {
        try {
            monitorSessionOperation.unRegister(monitorSessionId);
        } catch (MonitorSessionException e) {
            LOGGER.log(Level.SEVERE,
                    "Session unregister request processed succussfully Session ID : " + monitorSessionId, e);
        }
    }

}
