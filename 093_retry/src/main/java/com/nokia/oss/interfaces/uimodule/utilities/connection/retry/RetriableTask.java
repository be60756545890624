/*
 * Runs a wrapped RetryCallable and calls it again while it throws a ConnectionLossException whose
 * cause chain RetryExceptionValidator accepts; any other ConnectionLossException is rethrown at
 * once. The try budget is instance state that is only ever decremented, so every call to call() on
 * one instance draws on the same budget. Once few tries remain, the IIOP naming context from the
 * global Lookup is reset before the next attempt.
 */
package com.nokia.oss.interfaces.uimodule.utilities.connection.retry;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;

public class RetriableTask<V> implements RetryCallable<V> {
    private static final Logger LOGGER = Logger.getLogger(RetriableTask.class.getName());

    private RetryCallable<V> task;

    /**
     * Counts total calls of the task, not extra ones: with 8, the failures leave 7, 6, …, and the
     * eighth failure, leaving 0, is rethrown.
     */
    public static final int DEFAULT_NUMBER_OF_RETRIES = 8;
    public static final int DEFAULT_NUMBER_OF_RETRIES_CONTEXT_RESET = 3;

    /**
     * Never refilled, so a reused instance starts where the last call left off.
     */
    private int numberOfTriesLeft;

    public RetriableTask(RetryCallable<V> task) {
        this(DEFAULT_NUMBER_OF_RETRIES, task);
    }

    public RetriableTask(int numberOfRetries, RetryCallable<V> task) {
        this.numberOfTriesLeft = numberOfRetries;
        this.task = task;
    }

    @Override
    public V call()throws ConnectionLossException {
        while (true) {
            try {
                return task.call();
            } catch (ConnectionLossException e) {
                // not connection loss exception
                if (!RetryExceptionValidator.isValidExceptionToRetry(e)) {
                    throw e;
                }
                // Any starting value of 1 or less still gives exactly one call, since the first
                // failure drives this to zero or below.
                numberOfTriesLeft--;

                if (numberOfTriesLeft <= 0) {
                    throw e;
                }

                // attempt reset the context when retrying
                if (numberOfTriesLeft <= DEFAULT_NUMBER_OF_RETRIES_CONTEXT_RESET) {
                    resetContext();
                }
                LOGGER.info("Retrying to get ejb session to invoke business method for "
                      + task.getClass().getName() + "Retry count:" + numberOfTriesLeft);
            }
        }
    }

    private void resetContext() {
        LOGGER.log(Level.FINE, "Resetting context ...");

        IIOPConnectionService conn = getIIOPConnection();
        try {
            if (null != conn) {
                conn.resetContext();
            } else {
                LOGGER.log(Level.SEVERE, "Error while resetting context. IIOPConnection is NULL");
            }
        } catch (NamingException e) {
            LOGGER.log(Level.SEVERE, "Error while resetting context", e);
        }
        LOGGER.log(Level.FINE, "Reseting context completed.");
    }

    /**
     * Lookup returns null when no service is registered, which resetContext logs rather than
     * throwing.
     */
    IIOPConnectionService getIIOPConnection(){
        return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }
}
