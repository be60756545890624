/*
 * Contract for deciding whether a timezone ID string may be used.
 */
package com.nokia.oss.descor.corbas.configuration;

public interface ValidityChecker {
    
    public boolean verify(String timezoneID);
}
