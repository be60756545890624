/*
 * Reads the minimum and maximum polling-interval pairs, one for self-monitoring and one for the FM
 * client, from the configuration bean passed to the constructor. Both methods return whatever the
 * bean returns, and they turn any exception from the bean into a null result.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.flexi.logging.Level;

import java.util.logging.Logger;

public class MonitorBeanPreferenceDelegate {
    
    
    
    public MonitorBeanPreferenceDelegate(ConfigurationLocal configBean) {
        // The bean is stored as given; if it is null, each method's call to it throws inside the
        // try block and the method returns null.
        myConfigBean=configBean;
    }
    private static final String CLASS_NAME=MonitorBeanPreferenceDelegate.class.getName();
    private static final Logger traceLogger = Logger.getLogger(CLASS_NAME );

    private static final String LOG_ENTERED="" + ">>> METHOD ENTERED";
    private static final String LOG_RETURNING="" + "<<< LEAVING METHOD ; returning value ";
    private static final String LOG_LEAVING="" + "<<< LEAVING METHOD";
    public static final String LOG_EXCEPTION="" + "XXX THROWING EXCEPTION; ";
    public static final String LOG_ILL_ARG_EXC="" + "XXX THROWING EXCEPTION; IllegalArgumentException: ";

    private ConfigurationLocal myConfigBean;
    
    public java.lang.String[] minMaxPollingIntervalSelfMonitoring(){
        traceLogger.log(Level.FINEST,LOG_ENTERED);
        try{
            String[] minMaxString = myConfigBean.getMinMaxPollingIntervalSelfMonitoring();
            // A null and a non-null result are returned the same way; the two branches differ only
            // in the trace messages they log.
            if (minMaxString!=null){
                traceLogger.log(Level.FINEST,"minMaxPollinginterval Value for Self Monitoring entered ");
                return minMaxString;
            }
            else {
                traceLogger.log(Level.FINEST,"Failed to enter minMaxPollinginterval Value for SelfMonitoring");
                traceLogger.log(Level.FINEST,LOG_LEAVING);
                
                return minMaxString;
                
            }
            
        }
        catch (Exception e){
            return null;
        }
        
    }    
    public java.lang.String[] minMaxPollingIntervalFMClient(){

        traceLogger.log(Level.FINEST,LOG_ENTERED);
        try{
            String[] minMaxString = myConfigBean.getMinMaxPollingIntervalFMClient();
            // Same handling as the self-monitoring method; only the configuration getter and the
            // log text differ.
            if (minMaxString!=null){
                traceLogger.log(Level.FINEST,"minMaxPollinginterval Value for FMClient entered ");
                return minMaxString;
            }
            else {
                traceLogger.log(Level.FINEST,"Failed to enter minMaxPollinginterval Value for FMClient ");
                traceLogger.log(Level.FINEST,LOG_LEAVING);
                
                return minMaxString;
                
            }
            
        }
        catch (Exception e){
            return null;
        }
        
    }    

}
