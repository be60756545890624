package com.jalrorio.oss.nasda.common.ejb;

import java.security.Principal;

import javax.annotation.Resource;
import javax.ejb.SessionContext;

/**
 * Base for Session Bean implementations, that provides access to the
 * caller's user name.
 */
public class EJB3SessionBeanBase {

    /** Context for the Session Bean. */
    @Resource
    private SessionContext sessionContext;

    /**
     * Returns the name of the user.
     * @return String that contains user name.
     */
    public String getUserName() {
        // sessionContext is set only by container injection. On an instance the container did not
        // create it is null and this call fails.
        Principal principal = sessionContext.getCallerPrincipal();
        return principal.getName();
    }

}
