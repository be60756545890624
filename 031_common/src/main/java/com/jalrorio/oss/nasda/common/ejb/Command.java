package com.jalrorio.oss.nasda.common.ejb;

import java.io.Serializable;

/**
 * Serializable unit of work that can be executed and produces a
 * {@link CommandResult}.
 */
public interface Command extends Serializable {
    /**
     * Executes this command and returns the result.
     * 
     * @return <code>CommandResult</code> instance.
     * @throws CommandException if an error occurs
     */
    CommandResult execute() throws CommandException;
}
