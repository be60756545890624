/*
 * Accepts a timezone ID only when it exactly matches, case included, one that TimeZone reports as
 * available.
 */
package com.nokia.oss.descor.corbas.configuration;

import java.util.Arrays;
import java.util.TimeZone;

public class TimezoneValidityChecker implements ValidityChecker {
    
    public boolean verify(String timezoneID) {
        return Arrays.asList(TimeZone.getAvailableIDs()).contains(timezoneID);            
    }
}
