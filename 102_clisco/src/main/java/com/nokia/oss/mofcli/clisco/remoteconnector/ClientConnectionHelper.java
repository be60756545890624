package com.nokia.oss.mofcli.clisco.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class contains utility methods for handling exceptions in remote
 * communication.
 * 
 * This utility make it easy to switch between using a ConnectionLossException
 * and using AgentExceptions alone.
 * 
 */
public final class ClientConnectionHelper {

	/**
	 * Private Constructor for restricting the creation of Instance of this class.
	 */
	private  ClientConnectionHelper() {
		
	}
	
	/**
	 * Always throws. The AgentException is wrapped as the cause so that
	 * throwCorrospondingAgentException can unwrap it later.
	 */
	public static void throwAgentExceptionWrappedInConnectionLossException(
			final Exception serverException, final String message)
			throws ConnectionLossException {

		throw new ConnectionLossException(new AgentException(message,
				serverException));
	}
	/**
	 * Throws one AgentException out of the given ConnectionLossException.
	 * 
	 */
	public static void throwCorrospondingAgentException(
			final ConnectionLossException connectionLossException)
			throws AgentException {

		// The following casting cast is rather safe
		// since the method throwAgentExceptionWrappedInConnectionLossException
		// always wraps an AgentException. Even if it fails: the exception
		// should be of type RuntimeException
		final Throwable throwable = connectionLossException.getCause();
		// If the cause is not an AgentException, the method returns normally, so callers cannot
		// rely on it to end their flow.
		if (throwable instanceof AgentException) {
			throw (AgentException) throwable;
		}
	}
	
	/**
	 * Logs and then always throws; it never returns normally.
	 */
	public static void logSevereAndThrowAgentException(final Logger logger,
			final String message, final Exception rootCauseException)
			throws AgentException {
		
		logger.log(Level.SEVERE, message, rootCauseException);

		throw new AgentException(message, rootCauseException);
	}
	public static void throwAgentException( final String message
			,final Exception rootCauseException)
			throws AgentException {
		throw new AgentException(message,rootCauseException) ;
	}
}
