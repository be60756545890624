package com.nokia.oss.monfmt.fmtevl.util;

/**
 * A token of type TASK_NULL. NULL_TOKEN is a shared instance.
 */
public class NullToken extends TaskToken {
    
    /** NULL token */
    public static final NullToken NULL_TOKEN = new NullToken();
    /**
     * Kept apart from the QueryToken types 0 to 2.
     */
    public static final int TASK_NULL = 1000;
    
    /**
     * Creates a new instance of NullToken
     */
    public NullToken() {
        
        super(TASK_NULL);
    }
    
}
