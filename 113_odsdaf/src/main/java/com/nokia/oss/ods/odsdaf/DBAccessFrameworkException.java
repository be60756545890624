package com.nokia.oss.ods.odsdaf;

import java.sql.SQLException;

/**
 * Keeps an optional nested exception in its own field and builds messages and stack traces from it
 * here.
 */
public class DBAccessFrameworkException extends Exception
{
    private java.lang.Exception causedBy;
     
    /**
     * Creates a new exception with an explanation.
     */
	public DBAccessFrameworkException(String m) {
        super(m);
    }
    
    /**
     * Creates a new exception with an explanation and a user
     * specified exception.
     */
    public DBAccessFrameworkException(String m, java.lang.Exception e) {
        this(m);
        causedBy = e;
    }
    
    /**
     * Creates a new exception with a user specified exception.
     */
    public DBAccessFrameworkException(java.lang.Exception e) {
        // With no message, getMessage returns only the nested part, e.g. "nested exception is: "
        // followed by the nested exception's toString().
        causedBy = e;
    }
    
    /**
     * Returns the user specified exception that was passed to the constructor
     * (if any).
     */
    public java.lang.Exception getCausedByException() {
        return(causedBy);
    }
    
    /**
     * Adds information about <code>causedBy</code> to the exception messge 
     * (if any).
     */
    public String getMessage() {
        String msg = super.getMessage();
        // A nested SQLException is never appended to the message or trace; only other nested types
        // are.
        if (causedBy != null && !(causedBy instanceof SQLException)) {
            if (msg == null)
                return "nested exception is: " + causedBy.toString();
            else
                return msg + "; nested exception is: " + causedBy.toString();
        }
        else {
            return(msg);
        }
    }
    
    /**
     * Prints the composite message and the embedded stack trace
     * to the specified stream.
     * @param ps the print stream.
     */
    public void printStackTrace(java.io.PrintStream ps) {
        if (causedBy != null && !(causedBy instanceof SQLException))
            synchronized(ps) {
                ps.println(this);
                causedBy.printStackTrace(ps);
                super.printStackTrace(ps);
            }
        else
            super.printStackTrace(ps);
    }
    
    /**
     * Like printStackTrace() but writes to System.err.
     */
    public void printStackTrace() {
        printStackTrace(System.err);
    }
    
    /**
     * Like printStackTrace(PrintStream) but writes to a PrintWriter.
     */
    public void printStackTrace(java.io.PrintWriter pw) {
        if (causedBy != null && !(causedBy instanceof SQLException))
            synchronized(pw) {
                pw.println(this);
                causedBy.printStackTrace(pw);
                super.printStackTrace(pw);
            }
        else
            super.printStackTrace(pw);
    }

    
}
