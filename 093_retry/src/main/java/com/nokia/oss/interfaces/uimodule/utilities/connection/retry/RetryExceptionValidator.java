/*
 * Decides whether a throwable means lost connectivity by walking it and its causes and matching
 * each link against fixed sets of RMI, CORBA and JNDI exception types. The first match ends the
 * walk with true; reaching the end of the chain or the link limit gives false. A
 * ConnectionLossException is in none of the sets, so it qualifies only through its causes: one
 * wrapping a RemoteException that wraps COMM_FAILURE matches at the third link.
 */
package com.nokia.oss.interfaces.uimodule.utilities.connection.retry;

import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.MarshalException;
import java.rmi.NoSuchObjectException;
import java.rmi.StubNotFoundException;
import java.rmi.UnknownHostException;

import javax.naming.NamingException;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NO_RESPONSE;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.TRANSIENT;

public class RetryExceptionValidator {

    /**
     * The counter rises after each link that fails to match, so links one to eleven are checked
     * and a match at the twelfth is missed.
     */
    private static final int MAX_NUMBER_OF_LOOPS_FOR_SEARCH = 11;

    public static boolean isValidExceptionToRetry(Throwable t) {
        int count = 0;
        boolean isValidExceptionForRetry = false;

        // A null argument skips the loop and yields false.
        for (Throwable cause = t; cause != null; cause = cause.getCause()) {
            if (isConnectionFailureWithRMIException(cause)
                    || isConnectionFailureWithCORBAException(cause)
                    || isConnectionFailureWithNamingException(cause)) {
                isValidExceptionForRetry = true;
                break;
            }

            // Exit loop if it has reached a maximum loop count for root cause search.
            // This check is done to find out if it has reached an abnormal state.
            if (++count >= MAX_NUMBER_OF_LOOPS_FOR_SEARCH) {
                break;
            }
        }

        return isValidExceptionForRetry;
    }

    private static boolean isConnectionFailureWithNamingException(Throwable t) {
        // Any naming failure counts, including subclasses such as NameNotFoundException.
        return t instanceof NamingException;
    }

    private static boolean isConnectionFailureWithRMIException(Throwable t) {
        return t instanceof MarshalException || t instanceof ConnectIOException
                || t instanceof UnknownHostException || t instanceof StubNotFoundException
                || t instanceof NoSuchObjectException || t instanceof ConnectException;
    }

    private static boolean isConnectionFailureWithCORBAException(Throwable t) {
        return t instanceof OBJECT_NOT_EXIST
                || t instanceof NO_IMPLEMENT
                || t instanceof TRANSIENT
                || t instanceof COMM_FAILURE
                || t instanceof NO_RESPONSE;
    }

}
