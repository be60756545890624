package com.jalrorio.oss.um.sessionmanagement.dto;

import java.io.Serializable;

/**
 * Holder for session state details.
 */
public class SessionStateDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Enum constants are serialized by name. Renaming one breaks callers of the remote
     * session-status methods, but reordering does not.
     */
    public static enum Status {
        RUNNING, LOCKED, EXPIRED, TERMINATED, UNKNOWN
    }

    /**
     * These fields are not final, but no setter exists, so both stay as constructed.
     */
    private String sessionID;

    private Status status;

    /**
     * Constructs instance of the session status details.
     * 
     * @param sessionID
     *            session ID of the status details will be construct.
     * @param status
     *            status of the status details will be construct.
     */
    public SessionStateDTO(String sessionID, Status status) {
        super();
        this.sessionID = sessionID;
        this.status = status;
    }

    /**
     * Returns session ID of the session state.
     * 
     * @return session ID of the session state.
     */
    public String getSessionID() {
        return sessionID;
    }

    /**
     * Returns status of the session state.
     * 
     * @return status of the session state.
     */
    public Status getStatus() {
        return status;
    }
}
