package com.jalrorio.oss.mofcli.client.exceptions;

/**
 * Checked exception that always carries a cause; there is no message-only constructor.
 */
public class SmirpClientException extends Exception {

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = -6459213749304280172L;

    /**
     * Constructs a new exception with the {@link Throwable}.
     *
     * @param throwable
     *            the cause of the exception.
     */
    public SmirpClientException(final Throwable throwable) {
        // The message becomes cause.toString(), or null when the cause is null.
        super(throwable);
    }

    /**
     * Constructs a new exception with the message and {@link Throwable}.
     *
     * @param message
     *            the detail message.
     * @param throwable
     *            the cause of the exception.
     */
    public SmirpClientException(final String message, final Throwable throwable) {
        super(message, throwable);
    }
}
