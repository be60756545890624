package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

/**
 * Exception thrown if there is no active controller selected.
 */
public class NotSelectedException extends Exception {
    /**
     * Construct a <code>NotSelectedException</code>
     */
    public NotSelectedException() {
        // The message comes from the resource bundle, so this exception never carries caller
        // detail or a cause.
        super(PropertiesHandler.getMessage(NotSelectedException.class,
                "NotSelectedException.GetNoActiveController"));
    }
}
