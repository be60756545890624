package com.jalrorio.oss.um.sessionmanagement.dto;

import java.io.Serializable;

/**
 * Holder for user's authentication status. This class id immutable.
 */
public class AuthenticationStatusDTO implements Serializable {

    /**
     * Instances are returned by the remote reAuthenticate calls and so cross process boundaries.
     * Keep this value and the field set consistent on both sides, or deserialization fails.
     */
    private static final long serialVersionUID = 1L;

    private final boolean authStatus;
    private final String authStatusMessage;
    private final int authFailureCode;

    /**
     * Create instance of the {@link AuthenticationStatusDTO}.
     * 
     * @param authStatus
     *            the authStatus will be set to the authStatus attribute.
     * @param authStatusMessage
     *            the authStatusMessage will be set to the authStatusMessage attribute.
     */
    public AuthenticationStatusDTO(boolean authStatus, String authStatusMessage) {
        this.authStatus = authStatus;
        this.authStatusMessage = authStatusMessage;
        // The failure code is fixed at 0 here, the value getAuthFailureCode reports as "no failure
        // code". A caller cannot tell this apart from passing 0 to the three-argument constructor.
        this.authFailureCode = 0;
    }

    /**
     * Create instance of the {@link AuthenticationStatusDTO}.
     * 
     * @param authStatus
     *            the value is set to authStatus attribute.
     * @param authStatusMessage
     *            the value is set to authStatusMessage attribute.
     * @param authFailureCode
     *            the value is set to authFailureCode attribute.
     */
    public AuthenticationStatusDTO(final boolean authStatus, final String authStatusMessage, final int authFailureCode) {
        this.authStatus = authStatus;
        this.authStatusMessage = authStatusMessage;
        this.authFailureCode = authFailureCode;
    }

    /**
     * Returns the value of the authStatus attribute.
     *
     * @return the value of the authStatus attribute.
     */
    public boolean getAuthStatus() {
        return authStatus;
    }

    /**
     * Returns the value of the authStatusMessage attribute.
     *
     * @return the value of the authStatusMessage attribute.
     */
    public String getAuthStatusMessage() {
        return authStatusMessage;
    }

    /**
     * Returns authentication failure code.
     * 
     * @return authentication failure code. Returns <code>0</code> if there is not any authentication failure message
     *         available.
     */
    public int getAuthFailureCode() {
        return authFailureCode;
    }

}
