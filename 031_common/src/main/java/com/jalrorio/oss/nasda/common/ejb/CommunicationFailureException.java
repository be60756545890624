package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;

/**
 * Indicates that a communication failure occurred.
 */
public class CommunicationFailureException extends SystemException {
    private static final long serialVersionUID = 1L;
    
    /**
     * Creates a <code>CommunicationFailureException</code> with the
     * specified <code>cause</code>.
     * 
     * @param cause cause Throwable for this exception
     */
    public CommunicationFailureException(Throwable cause) {
        // EJBHelper wraps a bare CORBA system exception with this constructor. When
        // EJBHelper.getSystemException(Throwable) meets an instance whose isLocal() is false, it
        // rewraps it in a plain SystemException, so only local failures keep this type.
        super(cause);
    }
    
    /**
     * Creates a <code>CommunicationFailureException</code> with the
     * specified error message.
     * 
     * @param msg error message
     */
    public CommunicationFailureException(String msg) {
        super(msg);
    }

    /**
     * Creates a <code>CommunicationFailureException</code> with the
     * specified error message and cause.
     * 
     * @param msg error message
     * @param cause cause Throwable for this exception
     */
    public CommunicationFailureException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
