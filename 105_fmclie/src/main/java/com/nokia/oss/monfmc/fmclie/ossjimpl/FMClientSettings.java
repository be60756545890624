package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.util.AbstractOption;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;

import java.beans.IntrospectionException;
import java.util.logging.Logger;

import org.openide.nodes.Node;

/**
 * Stores settings for the fmc-client from which the values
 * can be get.
 */
public class FMClientSettings extends AbstractOption {
    /**
     * Prefix for the properties.
     */
    public static final String PREFIX = "FMClientSettings";	
    /**
     * The property to define the polling interval.
     */
    static final String POLLING_INTERVAL_PROPERTY =
        "com.nokia.oss.monfmc.fmclie.pollingInterval#java.lang.Long";
    
    /**
     * Polling update timeout in milliseconds, twice the polling interval once it is set.
     */
    private long pollingIntervalTimeoutAckCancel;

    private static final Logger log = Logger.getLogger(FMClientSettings.class.getName());
    /**
     * The package wide list of properties this class is providing.
     */
    static final String[] PROPERTIES = {
        POLLING_INTERVAL_PROPERTY
    };
    /**
     * The default polling interval.
     */
    static final long DEFAULT_POLLING_INTERVAL = 60000L;
    
    
    
    /**
     * Volatile together with the synchronized singleton(), so a fully built instance is visible to
     * every thread.
     */
    private static volatile FMClientSettings theDefaultFMClientSettings = null;
    
    /**
     * Only constructor available.
     */    
    public FMClientSettings() {
        super(PROPERTIES, PREFIX);
        pollingIntervalTimeoutAckCancel = 2 * getPollingInterval();
    }
    
    /**
     * Singleton of class. Gives only one instance of the FMClientSettings class.
     * @return returns an instance
     */
    public static synchronized FMClientSettings singleton() {
        // Synchronized, so concurrent first calls create only one instance.
        if (theDefaultFMClientSettings == null) {
            theDefaultFMClientSettings = new FMClientSettings();
        }
        return theDefaultFMClientSettings;
    }
    
    /**
     * Provides the node instance and the corresponding bean info for customizer panel.
     * @return the initialized node.
     * @throws IntrospectionException shall never happen.
     */
    public static Node nodeInstance() throws IntrospectionException {
        return FMClientSettings.singleton().createBeanNode();
    }
    /**
     * Never below 15000 ms. The held value starts at twice the stored interval and becomes twice
     * the interval once one is set: 5000 gives 15000, and 60000 gives 120000. This value is kept only in memory,
     * while the interval itself is stored through ModuleSetting.
     */
    public long getPollingUpdateTimeout() {
        //return 15s if the update timeout is less then that, else
        //return the update timeout
        return pollingIntervalTimeoutAckCancel > 15000L ? pollingIntervalTimeoutAckCancel :
            15000L;
    }
    /**
     * Retrieves the polling interval.
     * @return the current polling interval in milliseconds
     */
    public long getPollingInterval() {
        // Falls back to 60000 ms when no value is stored.
        return ModuleSetting.getDefault().getLongProperty(
            POLLING_INTERVAL_PROPERTY, DEFAULT_POLLING_INTERVAL);
    }
    /**
     * To store the current polling interval in milliseconds.
     *
     * @param pollingInterval the polling interval.
     * @throws AgentException the agent exception
     */
    public void setPollingInterval(long pollingInterval) throws AgentException {

    	PreferenceInterfaceAgentImpl inst=PreferenceInterfaceAgentImpl.getDefault();

    	try {

    		// Index 0 is the minimum and index 1 the maximum. A non-numeric value throws
    		// NumberFormatException, which ends in the catch below.
    		String[] storedValue = inst.queryMinMaxPollingIntervalFMClient();

    		int minValue= Integer.parseInt(storedValue[0]);
    		int maxValue= Integer.parseInt(storedValue[1]);
    		// Both bounds are inclusive.
    		if ((pollingInterval < minValue) || (pollingInterval > maxValue)) {
    			handlePollingIntervalParseException(minValue, maxValue);
    			// The catch below takes this exception and logs it at FINE, so callers see the
    			// violation only through the notification.
    			throw new AgentException("AbstractOption.ValidationError");
    		} 

    		ModuleSetting setting = ModuleSetting.getDefault();
    		setting.setToolProperty(POLLING_INTERVAL_PROPERTY, pollingInterval);
    		// For example, 30000 ms gives a timeout of 60000 ms.
    		pollingIntervalTimeoutAckCancel = 2 * pollingInterval;
    		try{
    			Thread.sleep(1000L);
    		}catch(InterruptedException ex){

    		}
    		// A changed polling interval only takes effect after a restart.
    		notifyMandatoryRestart(POLLING_INTERVAL_PROPERTY);

    	} catch(Exception e) {
    		log.fine(e.getMessage());
    	}
    }

    private void handlePollingIntervalParseException(int min, int max) {
        notifyPollingIntervalValidationError(POLLING_INTERVAL_PROPERTY, min, max);
    }
    /**
     * Sets a new value.
     * @param value the new value.
     * @throws Exception if the value cannot be converted or stored in the properties.
     */
    @Override
    public void setValue(String value)
    throws Exception {
        // Non-numeric text throws NumberFormatException to the caller. This path does no min/max
        // check.
        setInterval(Long.valueOf(value));
    }

    /**
     * Sets the new polling interval.
     * @param pollingInterval the new value.
     */
    public void setInterval(Long pollingInterval) {
        ModuleSetting setting = ModuleSetting.getDefault();
        setting.setToolProperty(POLLING_INTERVAL_PROPERTY, pollingInterval);
        //Set the IO Timeout to twice of polling interval
        pollingIntervalTimeoutAckCancel = 2 * pollingInterval;

    }
    /**
     * Gets the current value.
     * @return the current value.
     */
    @Override
    public String getValue() {
        return Long.toString(getPollingInterval());
    }
    
    /**
     * Notification in case of a validation error.
     * @throws AgentException if the polling interval limits cannot be queried.
     */
    @Override
    public void notifyValidateError() throws AgentException{
    	   
    	// The limits are queried again on every call, and parse errors propagate as
    	// NumberFormatException.
    	PreferenceInterfaceAgentImpl inst=PreferenceInterfaceAgentImpl.getDefault();
    	String[] storedValue = inst.queryMinMaxPollingIntervalFMClient();

    	int

		minValue= Integer.parseInt(storedValue[0]);

    	int

		maxValue= Integer.parseInt(storedValue[1]);

    	handlePollingIntervalParseException(minValue, maxValue);

    }
    /**
     * Validates the value against the allowed polling interval limits.
     * @throws AgentException if the value is out of the limits.
     */
    @Override
    public void validate(long value) throws AgentException{
    	
      	PreferenceInterfaceAgentImpl inst=PreferenceInterfaceAgentImpl.getDefault();
    	String[] storedValue = inst.queryMinMaxPollingIntervalFMClient();

    	int minValue= Integer.parseInt(storedValue[0]);

    	int maxValue= Integer.parseInt(storedValue[1]);

    	// Inclusive bounds, compared as long against the int limits.
    	if(value < minValue || value > maxValue) {

    		throw new AgentException("AbstractOption.ValidationError");
    	}

    	return;
    }

    /**
     * Gets and info message in case of restart.
     * @return the message.
     */
    @Override
    public String getInfoMessage() {
        return getRestartMessage(POLLING_INTERVAL_PROPERTY, null, "AbstractOption.MandatoryRestart");
    }

}
