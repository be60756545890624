package com.nokia.oss.mofcli.client.http.swmservice.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

/**
 * Wraps transport, JSON parsing and DN encoding failures of the version lookup as an
 * AgentException, keeping the cause.
 */
public class SoftwareVersionException  extends AgentException {

    private static final long serialVersionUID = 5642251558339094421L;

    /**
     * Constructs a new exception with the specified detail message and cause.
     *
     * @param message the detail message.
     * @param e       the cause (which is saved for later retrieval by the Throwable.getCause()
     *                method). (A null value is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public SoftwareVersionException(String message, Throwable e) {
        super(message, e);
    }

}
