package com.jalrorio.oss.nasda.common.ejb;

import java.io.Serializable;

/**
 * Encapsulates the return value from a command.
 */
public interface CommandResult extends Serializable {
    // Tagging interface
}
