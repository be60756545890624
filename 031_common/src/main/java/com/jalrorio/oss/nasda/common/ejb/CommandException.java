package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ChainedException;

/**
 * Thrown when a {@link Command} fails to execute.
 */
public class CommandException extends ChainedException {
    private static final long serialVersionUID = 1L;

    public CommandException(String msg) {
        super(msg);
    }

    public CommandException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
