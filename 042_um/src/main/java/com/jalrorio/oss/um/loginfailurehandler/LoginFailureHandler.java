package com.jalrorio.oss.um.loginfailurehandler;

import javax.ejb.Remote;

/**
 * This interface has operations for handling failed login attempt.
 */
@Remote
public interface LoginFailureHandler {

    /**
     * This operation do failed login attempt handling.
     * <ul>
     * <li>Number of failed login attempts are increased. Lock is set when number of failed login attempt is grater then
     * threshold login attempt value.</li>
     * <li><p>Logs failed login attempt.</li>
     * </ul>
     * 
     * @param loginName
     *            login name that is use for login
     * 
     * @throws IllegalArgumentException
     *             if login name is null
     */
    void handleFailedLogins(String loginName);
}
