/*
 * Empty abstract base that MercuryLoggers extends; it declares no members.
 */
package com.nokia.oss.jlog.config.api;

public abstract class NetActLoggers {
    public NetActLoggers() {
    }
}
