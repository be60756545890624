package com.nokia.oss.monfmc.fmclie.ossjimpl;

/**
 * This interface defines methods relating to the Alarm Retrieval Tool, 
 * and Alarm Polling Tool.
 *
 */
public interface AlarmToolService {
    
    /**
     * Reloads both the Alarm tools.
     * @return true if reloading was successful, otherwise false
     */
    boolean reload();
    
    /**
     * Checks whether the Warning List Tool is still opened.
     * @return true if the tool is still opened, otherwise false
     */
    boolean isWarningListOpened();
    
    /**
     * Checks whether the Alarm Polling Tool is still opened.
     * @return true if the tool is still opened, otherwise false
     */
    boolean isAlarmPollingToolOpened();
}
