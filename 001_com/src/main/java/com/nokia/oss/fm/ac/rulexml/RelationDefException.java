/*
 * Checked exception thrown by RelationDef when a relation part is set twice; its four constructors
 * pass message and cause straight to Exception.
 */
package com.nokia.oss.fm.ac.rulexml;

/**
 * Custom exception for {@link RelationDef}.
 * 
 */
public class RelationDefException extends Exception {

    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor
     */
    public RelationDefException() {
    }

    /**
     * Constructor
     */
    public RelationDefException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor
     */
    public RelationDefException(Throwable cause) {
        super(cause);
    }

    /**
     * Constructor
     */
    public RelationDefException(String msg) {
        super(msg);
    }
}
