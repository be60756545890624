package com.jalrorio.oss.um.sessionmanagement;

import com.jalrorio.oss.um.sessionmanagement.exceptions.UserSessionRegistryException;

import java.util.Date;

import javax.ejb.Remote;

/**
 * This provides management operations for sessions. These are only to be used by the server that registers the user
 * session.
 * 
 */
@Remote
public interface UserSessionControl extends UserSessionRegistry {

    /**
     * The fixed JNDI name of this EJB is {@value}.
     */
    final static String FIXED_NAME_JNDI = "cell/persistent/SM.UserSessionControl";

    /**
     * Registers a session. This method will associate the specified user name with the associated application session
     * ID. The user name associated with the user session will be used to retrieve user privileges via one of the
     * {@link AccessUserValidator} methods.
     * <p>
     * This method will also register the session ID in the persistent store.
     * 
     * @param sessionID
     *            ID of the session.
     * @param instanceName
     *            instance name of the session that is register.
     * @param creationTime
     *            creation time of the session that is register.
     * @param applicationName
     *            application name.
     * @param loginName
     *            Login name
     * @throws UserSessionRegistryException
     *             if the session ID or login name is <tt>null</tt> or if the session had been declared invalid
     */
    void registerSession(final String sessionID, final String instanceName, final Date creationTime,
            final String applicationName, final String loginName) throws UserSessionRegistryException;

}
