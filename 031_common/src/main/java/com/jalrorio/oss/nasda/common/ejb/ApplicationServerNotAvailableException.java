package com.jalrorio.oss.nasda.common.ejb;

/**
 * Indicates that the application server is not available.
 */
public class ApplicationServerNotAvailableException extends
        CommunicationFailureException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an <code>ApplicationServerNotAvailableException</code>.
     * 
     * @param cause the cause Throwable for this exception.
     */
    public ApplicationServerNotAvailableException(Throwable cause) {
        // Fixed message. EJBHelper returns this type for a naming CommunicationException, or for
        // one whose root cause is a CORBA system exception.
        super("application server is not available", cause);
    }
}
