package com.nokia.oss.rulejb.unirul.acs;

/**
 * ACSAccess defines client Id for interfacing with ACS
 */
public class ACSAccess {

    public static final long CLIENT_ID = 5000;
    private static long theRequestId = 0;
    
    
    /**
     * Synchronized, so concurrent callers get distinct ids. The count starts at 0 each time the
     * class is loaded.
     */
    public synchronized static long getRequestId() {
    	return theRequestId++;
	}

}
