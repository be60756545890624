package com.nokia.oss.interfaces.uimodule.utilities.logging;

/**
 *
 *          Interface that provides a way to get the client Ip Address.
 *
 *
 */
public interface ClientIP {

    /**
     * Implementations return the client IP address as a string.
     */
    String getIpAsString();

}
