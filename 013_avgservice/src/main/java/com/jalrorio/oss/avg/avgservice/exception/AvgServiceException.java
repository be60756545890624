package com.jalrorio.oss.avg.avgservice.exception;

/**
 * AvgServiceException is a checked exception that could be used to throw exceptions
 * when any failure happens in the AVG Service.
 *
 */
public class AvgServiceException extends Exception {

    /**
     * The Constant serialVersionUID, which is used to ensure that the
     * exception will be deserialized to an instance which has the same
     * version as its serialized version. 
     */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new avg service exception.
     *
     * @param e the cause
     */
    public AvgServiceException(Throwable e) {
        // Only wraps a cause; Throwable then uses the cause's toString() as message, or null when
        // the cause is null.
        super(e);
    }
}
