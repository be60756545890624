/*
 * An exception for data-model failures that extends the common SystemException; the three
 * constructors pass a message, a cause, or both straight to the superclass.
 */
package com.jalrorio.oss.nasda.access.irp;

import com.jalrorio.oss.nasda.common.SystemException;

public class DataModelException extends SystemException {
    private static final long serialVersionUID = 1L;
    
    public DataModelException(String msg) {
        super(msg);
    }
    public DataModelException(Throwable cause) {
        super(cause);
    }
    public DataModelException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
