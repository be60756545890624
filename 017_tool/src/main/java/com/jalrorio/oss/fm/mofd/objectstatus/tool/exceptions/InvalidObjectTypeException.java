package com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions;

/**
 * This exception is thrown when an object type is invalid.
 */
public class InvalidObjectTypeException extends RuntimeException {
	
	/**
	 * @see java.io.Serializable
	 */
	private static final long serialVersionUID = 382146103276131752L;
	
	/**
	 * Base constructor.
	 */
	public InvalidObjectTypeException(){
		
	}
	
	/**
     * Constructs a new <code>InvalidObjectTypeException</code> with the specified detail message.
     * 
     * @param message the detail message
     */
    public InvalidObjectTypeException(final String message){
    	super(message);
    }
    
    /**
     * Constructs a new <code>InvalidObjectTypeException</code> with the specified cause.
     * 
     * @param cause the <code>cause</code>
     */
    public InvalidObjectTypeException(final Throwable cause) {
        // super(cause) also sets the message to cause.toString(), or to null when cause is null.
        super(cause);
    }
    
    /**
     * Constructs a new <code>InvalidObjectTypeException</code> with the specified detail message and cause.
     * 
     * @param message the detail message
     * @param cause the <code>cause</code>
     */
    public InvalidObjectTypeException(final String message,
            final Throwable cause) {
        // The message is used as given and is not derived from the cause. The class is unchecked,
        // so callers are not forced to catch it.
        super(message, cause);
    }

}
