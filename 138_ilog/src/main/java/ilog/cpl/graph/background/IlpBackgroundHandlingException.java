/*
 * Checked exception raised when a background cannot be created, disposed or changed; each
 * constructor only passes its message and cause to Exception.
 */
package ilog.cpl.graph.background;

public class IlpBackgroundHandlingException extends Exception {
    public IlpBackgroundHandlingException() {
        super();
    }

    /**
     * @param message
     */
    public IlpBackgroundHandlingException(String message, Throwable e) {
        super(message, e);
    }

    /**
     * @param message
     */
    public IlpBackgroundHandlingException(String message) {
        super(message);
    }

    /**
     * @param cause
     */
    public IlpBackgroundHandlingException(Throwable cause) {
        super(cause);
    }

}
