/*
 * Sets or clears the notes indicator of one alarm, identified by its consecutive number, through
 * the alarm monitor session. setNotesIndicator builds a NotesIndicatorConnectorRetryTask and runs
 * it through getNewRetriableTaskInstance. A ConnectionLossException from that run goes to
 * throwCorrospondingAgentException. The task returns no data, so the public method returns
 * nothing.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * Connector to set the notes indicator via EJB.
 * </p>
 * 
 * 
 */
public class NotesIndicatorConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {

    private static final String CLASS_NAME = NotesIndicatorConnectorImpl.class.getSimpleName();
    
    private static final Logger LOGGER = Logger.getLogger(NotesIndicatorConnectorImpl.class.getName());
    
    /**
     * Implementation of EJB method trySetNotesIndicator.
     * 
     * @param notesIndicator
     *            True sets notes indicator, False resets notes indicator.
     * 
     * @param consecNumber
     *            Consecutive number of the alarm.
     * @throws AgentException
     */

    public void setNotesIndicator(final boolean notesIndicator, final Long consecNumber) throws AgentException {
        LOGGER.entering(CLASS_NAME, "setNotesIndicator");
        // consecNumber must not be null. The task's constructor unboxes it into a primitive long
        // and would throw NullPointerException before any remote call.
        RetryCallable<Object> retryTask = new NotesIndicatorConnectorRetryTask(notesIndicator, consecNumber);
        try {
            getNewRetriableTaskInstance(retryTask).call();
        }
        catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "setNotesIndicator");
    }

    /**
     * The RetryTask which calls the Session method
     * AlarmMonitorSession.trySetNotesIndicator
     */
    private class NotesIndicatorConnectorRetryTask implements RetryCallable<Object> {

        private boolean notesIndicator;
        /**
         * A primitive long is used because the session call takes the number unboxed. For example,
         * a consecNumber of 42L is stored as 42.
         */
        private long consecNumber;

        public NotesIndicatorConnectorRetryTask(boolean notesIndicator, Long consecNumber){
            this.notesIndicator = notesIndicator;
            this.consecNumber = consecNumber;
        }

        @Override
        public Object call() throws ConnectionLossException {
            try {
                getJVTNokiaAlarmMonitorSession().trySetNotesIndicator(notesIndicator, consecNumber);
                // This line is reached only when trySetNotesIndicator returns without throwing.
                LOGGER.log(Level.FINEST, "setNotesIndicator call SUCCESS");
            }
            catch (RemoteException e) {
                handleRemoteException(e, "SetNotesIndicator");
            }
            // The returned object carries no data. It only satisfies RetryCallable<Object>, and
            // setNotesIndicator ignores it.
            return new Object();

        }
    }
}
