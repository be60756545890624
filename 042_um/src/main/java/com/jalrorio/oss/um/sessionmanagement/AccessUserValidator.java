package com.jalrorio.oss.um.sessionmanagement;

import javax.ejb.Remote;

/**
 * This class is used to determine if a session belong to a user who has the specified role. It should be called by a
 * method that is protected via the application specific security manager. This interface is used by services via
 * Dependency Injection. The service should not implement this interface.
 * <p>
 * User session Management offers one implementation of this interface. Services may use this as-is or reimplement it to
 * suit their needs.
 * 
 */
@Remote
public interface AccessUserValidator {

    /**
     * Is user in role.
     * 
     * @param role
     *            role which is is checked if user is part off
     * @return <code>true</code> if a sessionID is associated with the specified role otherwise false;
     */
    boolean isUserInRole(final String role);

}
