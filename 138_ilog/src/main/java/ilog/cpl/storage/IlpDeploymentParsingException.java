package ilog.cpl.storage;

/**
 * An exception raised during the parsing of an XML descriptor. 
 */
public class IlpDeploymentParsingException extends Exception {

	/**
	 * Returned by getException(). It is null for the message-only constructor even after
	 * initCause, which this package uses, so getCause() may differ.
	 */
	private Exception cause;

	/**
	 * Contructor
	 * @param message Message for the exception
	 */
	public IlpDeploymentParsingException(String message) {
		super(message);
	}
	
	/**
	 * Constructor
	 * @param t Exception causing the exception
	 * @param message Message for the exception
	 */
	public IlpDeploymentParsingException(Exception t, String message) {
        super(message, t);
		this.cause = t;
	}

	/**
	 * Get the Exception at the origin of the exception
	 * @return The Exception at the origin of the exception (may be null)
	 */
	public Exception getException() {
		return cause;
	}

}
