package com.jalrorio.oss.nasda.relationshipservice.exception;

/**
 * This exception represents an exception who occurred during the relationship
 * service implementation
 * 
 * 
 */
public class RelationshipServiceException extends Exception {

    /**
     * Checked, so callers must handle it. RelationshipIterator rethrows it wrapped in a
     * RuntimeException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param msg the error message.
     */
    public RelationshipServiceException(final String msg) {
        super(msg);
    }
}
