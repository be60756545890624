package com.nokia.oss.mofcli.client.http.swmservice.remoteconnector;

/**
 * Unchecked, so JSON failures pass through callers that do not declare them;
 * SoftwareVersionRemoteConnector catches it explicitly.
 */
public class InvalidJSONDataException extends RuntimeException {

    private static final long serialVersionUID = -1513081040537030072L;

    /**
     * Constructs a new exception with the specified detail message and cause.
     *
     * @param message the detail message.
     * @param e       the cause (which is saved for later retrieval by the Throwable.getCause()
     *                method). (A null value is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public InvalidJSONDataException(String message, Throwable e) {
        super(message, e);
    }

}
