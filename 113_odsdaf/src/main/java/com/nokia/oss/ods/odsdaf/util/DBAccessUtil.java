package com.nokia.oss.ods.odsdaf.util;

import com.nokia.oss.libs.preferences.RtePrefsFactory;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

public class DBAccessUtil {
    
    private static final Logger LOGGER = Logger.getLogger(DBAccessUtil.class.getName());

    private static Preferences prefInstance;

    /**
     * Name of the child SQL timeout preferences node.
     */
    protected  static final String TIMEOUT_SERVICES_MOFD = "timeoutServices/mofd";
    
    /**
     * Name of the SQL timeout preference parameter.
     */
    protected static final String SQL_TIMEOUT = "sqlTimeout";
    
    /**
     * Default SQL timeout in seconds to use
     * if the timeout preferences parameter does not exist
     * (not found in the configuration).
     */
    protected static final int DEFAULT_TIMEOUT = 180;

    
    private static final int DEFAULT_SQL_RESULTS_SIZE = 10000;

    
   
    
    /**
     * Get SQL timeout value in seconds to use
     * in the query statements. 
     * <p>
     * The value is read from the OES preferences under
     * the timeoutServices/mofd node. 
     * <p>
     * If the timeout parameter does not exist, is not a number or is negative,
     * the default value from the DEFAULT_TIMEOUT class constant is returned.
     * 
     * @return SQL timeout in seconds to use in the query statements.
     *         
     */

    public static int getTimeOut(){
        LOGGER.entering(DBAccessUtil.class.getName(), "entering into getTimeout ");
        int timeOut;
        Preferences node = getOESPreferenceInstance().node(TIMEOUT_SERVICES_MOFD);
        // The default is passed as a string so that a missing key goes through the same parsing.
        String sqlTimeOut = node.get(SQL_TIMEOUT, String.valueOf(DEFAULT_TIMEOUT));        
        
        LOGGER.log(Level.FINE,  "SQL Timeout read from Preference file is " +  sqlTimeOut);

        // Set before parsing so that a value that is not a number leaves the default of 180 in
        // place.
        timeOut = DEFAULT_TIMEOUT;
        try {
        	timeOut = Integer.parseInt(sqlTimeOut);
        	// Zero is kept as given; only negative values such as "-5" fall back to 180.
        	if (timeOut < 0) {
        		timeOut = DEFAULT_TIMEOUT;
        	}  			         
        }
        catch (NumberFormatException e) {        	
        	LOGGER.log(Level.SEVERE, "NumberFormatException occured while parsing preference value hence SQL timeout will be set to default value" ,e);
        }
        LOGGER.log(Level.FINE,"SQL Timeout for the query is :" + timeOut);
        
        LOGGER.exiting(DBAccessUtil.class.getName(), "exiting getTimeout ");
        return timeOut;
    }

    /**
     * Get the RTE OES preferences instance, loading it once on first use.
     * 
     * @return OES preferences instance.
     */
    public static Preferences getOESPreferenceInstance() {
        // Once loaded, the instance is returned without taking the class lock.
        if (prefInstance != null) {
            return prefInstance;
        }
        
        synchronized (DBAccessUtil.class) {
            // Checked again under the lock so that threads which passed the first check while
            // another was loading do not load the preferences a second time.
            if (prefInstance == null) {
            	prefInstance = RtePrefsFactory.loadAppData("monitoringDesktop", false).systemRoot(); 
            }
        }
        
        return prefInstance;
    }
    
    /**
     * Reads "result.size" from the slice query node, defaulting to 10000; unlike the timeout,
     * negative values are returned as read.
     */
    public static int getSliceQueryResultSize(){
    	String resultSize;
    	int resultSetSize;
    	Preferences sliceQuery = getOESPreferenceInstance().node("com.nokia.oss.fm.slicequery");
    	resultSize = sliceQuery.get("result.size", String.valueOf(DEFAULT_SQL_RESULTS_SIZE));
    	
    	try{
    		resultSetSize = Integer.parseInt(resultSize);  				    		    		  
        }
    	catch (NumberFormatException e) {
        	LOGGER.log(Level.WARNING,"Non integer value found for the property",e);
        	resultSetSize = DEFAULT_SQL_RESULTS_SIZE ;
        }
    	
    	return resultSetSize;
    }

    
}
