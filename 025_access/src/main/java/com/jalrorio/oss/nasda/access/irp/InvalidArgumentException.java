/*
 * An unchecked argument-validation exception whose cause-taking constructors accept only a
 * RuntimeException. The @ApplicationException marker makes an EJB container hand it to clients
 * unwrapped.
 */
package com.jalrorio.oss.nasda.access.irp;

import javax.ejb.ApplicationException;

@ApplicationException
public class InvalidArgumentException extends RuntimeException {
    private static final long serialVersionUID = 2L;

    public InvalidArgumentException (String msg) {
        super(msg);
    }

    public InvalidArgumentException(RuntimeException cause) {
        super(cause);
    }

    public InvalidArgumentException(String msg, RuntimeException cause) {
        super(msg, cause);
    }

    /**
     * This returns null after the message-only constructor, because no cause is set then.
     */
    public RuntimeException getRuntimeExceptionCause() {
        return (RuntimeException)super.getCause();
    }
}
