/*
 * Holds static helpers: a shared date-time format and a null-or-empty string check.
 */
package com.nokia.oss.fms.fmsdba.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class Util { 

	public static final DateFormat MONITOR_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
	
	private Util() {
		// not to be called
	}
	
    /**
     * A string of only spaces is not empty, so it returns false.
     */
    public static boolean isInvalid(String value) {
        if (value == null || value.isEmpty()) {
            return true;
        }
        return false;
    }

}
