package com.jalrorio.oss.nasda.common;

/**
 * Carries the message, stack trace and class name of an exception.
 */
public class PortableExceptionCarrier extends RuntimeException {

    private final String className;

    private static final long serialVersionUID = 1L;

    /**
     * Creates a new instance of <tt>PortableExceptionCarrier</tt>. Each
     * cause in the cause path is wrapped in a carrier as well.
     * 
     * @param cause the exception to carry
     */
    public PortableExceptionCarrier(Throwable cause) {
        // Converts the whole cause chain recursively. Each level keeps only the message, the stack
        // trace and the class name as a string. The receiver therefore never needs the original
        // exception classes, and a null argument throws.
        super(
              cause.getMessage(),
              (cause.getCause() != null) ? new PortableExceptionCarrier(cause.getCause())
                      : null);
        setStackTrace(cause.getStackTrace());
        className = cause.getClass().getName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#toString()
     */
    @Override
    public String toString() {
        // For example: "com.jalrorio.oss.nasda.common.PortableExceptionCarrier: java.io.IOException:
        // disk full".
        String s = PortableExceptionCarrier.class.getName() + ": " + className;
        String message = getLocalizedMessage();
        return message != null ? (s + ": " + message) : s;
    }

    /**
     * Returns the name of the wrapped exception.
     * 
     * @return the name of the wrapped exception
     */
    public String getClassName() {
        return className;
    }
}
