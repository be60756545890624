package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.text.MessageFormat;

/**
 *  This class represents Illegal Argument Exception
 *  for the Alarm Agent
 *
 */
public class AgentIllegalArgumentException extends AgentException {

    /**
     * Constructs the Agent Exception when the
     * Illegal Argument Cause is known
     * @param message
     * @param cause
     */
    public AgentIllegalArgumentException(String message, Throwable cause) {
        // Keeps the original failure as the cause so its stack trace is not lost.
        super(message, cause);
    }

    /**
     * Constructs the Agent Exception with
     * only a message
     * @param message
     */
    public AgentIllegalArgumentException(String message) {
        super (message);
    }

    /**
     * Constructs the Agent Exception when the
     * Illegal Argument Exception Arguments
     * are passed seperately
     * @param pattern
     * @param arguments
     */
    public AgentIllegalArgumentException(String pattern, Object[] arguments) {
        super(MessageFormat.format(pattern, arguments));
    }

    /**
     * Constructs the Agent Exception when the
     * Illegal Argument Cause and the actual
     * arguments are known
     * @param pattern
     * @param arguments
     * @param cause
     */
    public AgentIllegalArgumentException(String pattern, Object[] arguments, Throwable cause) {
        // Same formatting as the pattern-only constructor, but also keeps the cause.
        super(MessageFormat.format(pattern, arguments), cause);
    }
}
