package com.nokia.oss.interfaces.uimodule;

import com.nokia.oss.desuic.uiclib.NetBeansSystemPropertyUser;

/**
 * Users.
 *
 */
public class Users {


    /**
     * Creates a new instance of {@link User}.
     *
     * @return an instance of {@link User}.
     */
    public User getCurrentUser() {
        // A new instance on every call; nothing is cached.
        return new NetBeansSystemPropertyUser();
    }

}
