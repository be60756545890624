package com.nokia.oss.interfaces.uimodule.utilities.logging;

import com.nokia.oss.desutl.utllog.SystemPropertyClientIp;

/**
 *
 *          Encapsulates methods that provide way to get Client Info.
 *
 */
public class ClientInformation {

    /**
     * Returns a new SystemPropertyClientIp on every call; nothing is cached.
     */
    public ClientIP getClientIP() {
        return new SystemPropertyClientIp();
    }
}
