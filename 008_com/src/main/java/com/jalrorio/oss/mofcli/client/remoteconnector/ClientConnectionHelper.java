package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.LicenseException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Class ClientConnectionHelper.
 *
 */
public final class ClientConnectionHelper {

    /**
     * Static helpers only; no instances.
     */
    private ClientConnectionHelper() {
    }

    /**
     * Throw a <code>ConnectionLossException</code> with cause as
     * <code>AgentException</code>.
     *
     * @param ex
     * @param message
     * @throws ConnectionLossException
     */
    public static void throwAgentExceptionWrappedInConnectionLossException(Exception ex, String message) throws ConnectionLossException {
        // Always throws. The AgentException is carried as the cause, so
        // throwCorrospondingAgentException can unwrap it later.
        throw new ConnectionLossException(new AgentException(message, ex));
    }

    /**
     * Throw a <code>ConnectionLossException</code> with cause as
     * <code>LicenseException</code>.
     *
     * @param ex - Cause.
     * @param message - Message.
     * @throws ConnectionLossException .
     */
    public static void throwLicenseExceptionWrappedInConnectionLossException(Exception ex, String message) throws ConnectionLossException {
        throw new ConnectionLossException(new LicenseException(message, ex));
    }

    /**
     * Throw corresponding agent exception, if any.
     *
     * @param connectionLossException
     * @throws AgentException
     */
    public static void throwCorrospondingAgentException(ConnectionLossException connectionLossException) throws AgentException {
        // Returns normally when the cause is not an AgentException, including a null cause.
        // Callers must allow for a return without an exception.
        Throwable throwable = connectionLossException.getCause();
        if (throwable instanceof AgentException) {
            throw (AgentException) throwable;
        }
    }

    /**
     * Utility method to log cause and throw AgentException.
     *
     * @param logger
     * @param message
     * @param rootCauseException
     * @throws AgentException
     */
    public static void logSevereAndThrowAgentException(Logger logger, String message, Exception rootCauseException) throws AgentException {
        logger.log(Level.SEVERE, message, rootCauseException);
        // Always throws, but because the method is void the compiler still needs a path in callers
        // after this call.
        throw new AgentException(message, rootCauseException);
    }

    /**
     * Utility method to throw wrapped UIModule agent Exception out of
     * ConnectionLossException.
     *
     * @param message
     * @param rootCauseException
     * @throws AgentException
     */
    public static void throwAgentException(String message, Exception rootCauseException) throws AgentException {
        // Uses the cause of the given exception, not the exception itself. A
        // ConnectionLossException wrapping an AgentException yields a new AgentException whose
        // cause is that inner AgentException.
        throw new AgentException(message, rootCauseException.getCause());
    }

}
