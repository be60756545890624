package com.nokia.oss.descor.corbas.configuration;

import java.util.TimeZone;

/**
 * Responsible for setting Desktop applications' default timezone
 *
 * 
 */
public class DesktopTimezone implements Settable {

    /**
     * @see com.nokia.oss.descor.corbas.configuration.Settable#set(
     *      java.lang.String)
     */
    public void set( String timezoneID ) {
        // TimeZone.getTimeZone returns GMT for an unknown ID. This changes the default time zone
        // for the whole JVM.
        TimeZone.setDefault( TimeZone.getTimeZone( timezoneID ) );
    }
}
