package com.jalrorio.oss.opmprt.opclie.proxy;

import org.openide.util.NbBundle;

/**
 * Operation progress client exception is necessary to wrap up all possible exception from any of the connection process operation.  
 */
public class OperationProgressClientException extends Exception {

    private static final long serialVersionUID = 1L;

    private Exception exception;

    /**
     * The message is always the fixed localized text from the bundle; the wrapped exception is
     * kept separately and is reachable only through getException.
     */
    public OperationProgressClientException(Exception exe) {
        super(NbBundle.getMessage(OperationProgressClientException.class, "OperationProgressClientException.CustomException"));
        exception = exe;
    }

    /**
     * Used to Set the exception.
     *
     * @param exe the exception which to be set.
     */
    public void setException(Exception exe) {
        exception = exe;
    }

    /**
     * getter function to obtain exception object.
     *
     * @return the exception object
     */
    public Exception getException() {
        return exception;
    }
}
