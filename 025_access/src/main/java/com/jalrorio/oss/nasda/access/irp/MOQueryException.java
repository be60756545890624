package com.jalrorio.oss.nasda.access.irp;

/**
 * User Error, unable to execute query
 *
 */
public class MOQueryException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Unable to execute query
     * @param msg
     */
    public MOQueryException(String msg) {
        super(msg);
    }

    /**
     * This is checked, unlike InvalidArgumentException, so callers of MOQuery.query must handle
     * it.
     */
    public MOQueryException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
