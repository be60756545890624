package com.nokia.oss.interfaces.uimodule;

/**
 * User
 *
 */
public interface User {

    /**
     * Name.
     *
     * @return name.
     */
    String name();

}
