package com.nokia.oss.ods.odsoci;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

/**
 * Base of the results of an operation on one managed entity: its key, whether the operation
 * succeeded, and the exception where it did not.
 */
public abstract class ManagedEntityKeyResultImpl implements Serializable {

    private static final long serialVersionUID = 1L;

    private ManagedEntityKey managedEntityKey;

    private boolean success;

    private Exception exception;

    public ManagedEntityKey getManagedEntityKey() {
        return managedEntityKey;
    }

    public void setManagedEntityKey(ManagedEntityKey managedEntityKey) {
        this.managedEntityKey = managedEntityKey;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
