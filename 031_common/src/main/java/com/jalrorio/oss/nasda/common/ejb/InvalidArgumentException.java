package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ChainedException;

/**
 * Thrown to an EJB client when a {@link javax.ejb.EJBException} occurs
 * due to an invalid argument.
 */
public class InvalidArgumentException extends ChainedException {
    private static final long serialVersionUID = 1L;

    public InvalidArgumentException(String msg) {
        super(msg);
    }

    public InvalidArgumentException(RuntimeException cause) {
        super(cause);
    }

    public InvalidArgumentException(String msg, RuntimeException cause) {
        super(msg, cause);
    }

    /**
     * Method to get the RuntimeException that caused
     * this exception.
     *
     * @return RuntimeException - the throwable causing this exception
     * @see ChainedException#getCause()
     */
    public RuntimeException getRuntimeExceptionCause() {
        return (RuntimeException) super.getCause();
    }
}
