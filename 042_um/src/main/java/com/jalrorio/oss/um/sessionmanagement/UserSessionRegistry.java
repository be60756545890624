package com.jalrorio.oss.um.sessionmanagement;

import com.jalrorio.oss.um.sessionmanagement.dto.AuthenticationStatusDTO;
import com.jalrorio.oss.um.sessionmanagement.dto.SessionStateDTO;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationSessionDetails;
import com.jalrorio.oss.um.sessionmanagement.pojo.ApplicationState;

import java.util.Date;

import javax.ejb.Remote;

/**
 * This class associates a user name with an application session ID. It is only used for login sessions and only NOT for
 * backward compatibility sessions.
 * 
 */
@Remote
public interface UserSessionRegistry {

    /**
     * The fixed JNDI name of this EJB is {@value}.
     */
    final static String FIXED_NAME_JNDI = "cell/persistent/SM.UserSessionRegistry";

    /**
     * Registers a session with the associated user name.
     * 
     * @param sessionId
     *            ID of the session.
     * @param instanceId
     *            ID of the server.
     * @param creationTime
     *            Creation time of the session.
     * @param applicationName
     *            Application Name of the session.
     * @param loginName
     *            Login name of the session.
     * @throws SessionAlreadyRegisteredException
     *             indicates that a session with the same ID is already registered
     * @throws IllegalArgumentException
     *             if the session ID is <tt>null</tt>.
     */
    void register(final String sessionId, final String instanceId, final Date creationTime,
            final String applicationName, final String loginName);

    /**
     * Unregisters a session.
     * 
     * @param sessionId
     *            ID of the session.
     * @throws IllegalArgumentException
     *             if session ID is null
     */
    void unregister(final String sessionId);

    /**
     * Check if a session, specified by session ID is registered in the user session registry.
     * 
     * @param sessionId
     *            ID of the session
     * @return <code>true</code> if the sessionID is still registered or <code>false</code> if the sessionID was not
     *         registered.
     * 
     * @throws IllegalArgumentException
     *             if the session ID is null
     */
    boolean isRegistered(final String sessionId);

    /**
     * This method has no effect. The instance ID registered on the session on registration of the session is not
     * overwritten by the server that load was balanced.
     * 
     * @param sessionId
     *            ID Of the session.
     */
    void updateHostingNode(final String sessionId);

    /**
     * Update expiration time of the identified session.
     * 
     * @param sessionId
     *            ID of the session
     * @param expirationTime
     *            expiration time
     * @throws IllegalArgumentException
     *             if session ID is null
     * @throws IllegalStateException
     *             if session ID is not registered.
     */
    void updateExpirationTime(final String sessionId, final long expirationTime);

    /**
     * Gets the expiration time of the session from the persistent store.
     * 
     * @param sessionId
     *            ID of the session.
     * @return expiration time of the session
     * @throws SessionExpiredException
     *             if the session had already expired.
     * @throws IllegalStateException
     *             if the session ID is not registered
     */
    long getExpirationTime(final String sessionId);

    /**
     * Gets a hosting node from the session. This is a node name of the server that created the given sessionID. If the
     * session is not registered, this operation will throw an IllegalArgumentException
     * 
     * @param sessionId
     *            ID of the session
     * @return hosting node if found.
     * @throws IllegalArgumentException
     *             if the session ID is not found.
     */
    String getHostingNode(final String sessionId);

    /**
     * Returns terminal address.
     * 
     * @param sessionId
     *            ID of the session
     * @return terminal address.
     */
    String getClientTerminalAddress(final String sessionId);

    /**
     * Retrieves current status of session.
     * 
     * @param applicationSessionDetails
     *            application session details
     * @param applicationState
     *            current application's state
     * @return status of session.
     * @deprecated use {@link #evaluateSessionStatus(ApplicationSessionDetails, ApplicationState)} instead.
     * @see #evaluateSessionStatus(ApplicationSessionDetails, ApplicationState)
     */
    @Deprecated
    SessionStateDTO retrieveSessionStatus(ApplicationSessionDetails applicationSessionDetails,
            ApplicationState applicationState);

    /**
     * Retrieves current status of session.
     * 
     * @param applicationSessionDetails
     *            application session details
     * @param applicationState
     *            current application's state
     * @return status of session.
     */
    SessionStateDTO evaluateSessionStatus(ApplicationSessionDetails applicationSessionDetails,
            ApplicationState applicationState);

    /**
     * Authenticates user.
     * 
     * @param loginName
     *            user login name
     * @param password
     *            user password
     * @param applicationName
     *            application name
     * @return status of re-authentication
     * @see #reAuthenticate(String, String, String, String)
     * @deprecated use {@link #reAuthenticate(String, String, String, String)} instead.
     */
    @Deprecated
    AuthenticationStatusDTO reAuthenticate(final String loginName, final String password, final String applicationName);

    /**
     * Authenticates user. The passed parameters are:
     * <ul>
     * <li>loginName - Login name used for user's authentication.
     * <li>password - Password used for user's authentication.
     * <li>applicationName - Application name used for user's authentication. If this application has configured ignore
     * failed login attempts then failed login attempts aren't increased or logged.
     * <li>instanceName - Name of a server instance that initiates authentication. The parameter allows attach
     * information about current authentication to a logs.
     * </ul>
     * 
     * 
     * @param loginName
     *            Login name used for user's authentication.
     * @param password
     *            Password used for user's authentication.
     * @param applicationName
     *            Application name that initiates user's authentication.
     * @param instanceName
     *            Name of a server instance that initiates authentication.
     * @return result of the re-authentication.
     */
    AuthenticationStatusDTO reAuthenticate(final String loginName, final String password, final String applicationName,
            final String instanceName);
}
