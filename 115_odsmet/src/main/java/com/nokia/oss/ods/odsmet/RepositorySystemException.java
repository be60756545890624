package com.nokia.oss.ods.odsmet;

/**
 * This exception is thrown by repository instances.
 * @product.signature
 */
public class RepositorySystemException extends java.lang.RuntimeException {

    private static final long serialVersionUID = 1L;
    
   
    /**
     * Constructs a new RepositorySystemException with the detail object 
     * being <code>th</code>.
     * 
     * @param th The Throwable that is the basis of the RepositorySystemException.
     */
    public RepositorySystemException(Throwable th){
        // The message is empty, so toString prints the class name and ": " directly before the
        // "(caused by ...)" part.
        this("", th );
    }

    /**
     * Constructs a new RepositorySystemException with the detail message
     * being <code>message</code> and the detail object being <code>th</code>
     * 
     * @param message A string describing the exception
     * @param th The Throwable that is the basis of the RepositorySystemException.
     */
    public RepositorySystemException(String message, Throwable th) {
        
        this.message = message;
        // The message and class name of the cause are copied as strings, so getMessage and
        // toString still work after serialization. A null cause message becomes "".
        messageOfCause = (th.getMessage() != null ? th.getMessage() : ""); 
        causeClassName = th.getClass().getName();
        // Only a RepositorySystemException is kept as the cause. Any other throwable gives only
        // its stack trace, and its own cause is wrapped recursively.
        if (th instanceof RepositorySystemException){
            this.initCause(th);
        } else{
            setStackTrace(th.getStackTrace());
            if(th.getCause() != null) {
                this.initCause(new RepositorySystemException(th.getCause()));
            }
        }
    }

    /**
     * Gets the message of this RepositorySystemException. <br>
     * IMPORTANT NOTE: This method gives the message of the cause.
     * 
     * @return The message of the cause
     */
    public String getMessage() {
        return messageOfCause;
    }
    
    /**
     * Gets string describing this RepositorySystemException.
     * This method uses explicitly stored data to ensure that a valid string 
     * representation of the exception is returned.
     * 
     * @return a string describing this RepositorySystemException. 
     */
    public String toString() {
        // Example: message "load" with an IOException "disk" gives "...RepositorySystemException:
        // load (caused by java.io.IOException: disk)".
        final String optMessageOfCause  = (messageOfCause.length() > 0 ? ": " + messageOfCause : "");
        final String causeString      = " (caused by " + causeClassName + optMessageOfCause + ")";
        return getClass().getName() + ": " + message + causeString;
    }
    
    private String message;
    
    private String causeClassName;
    
    private String messageOfCause;
    
        
} //RepositorySystemException
