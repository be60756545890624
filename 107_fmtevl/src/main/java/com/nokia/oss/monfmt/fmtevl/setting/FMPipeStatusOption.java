package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.ossjimpl.PreferenceInterfaceAgentImpl;
import com.nokia.oss.monfmc.fmclie.util.AbstractOption;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;

import java.beans.IntrospectionException;
import java.util.logging.Logger;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/** Class holding the user property
 */
public class FMPipeStatusOption extends AbstractOption implements HelpCtx.Provider {
	/** Prefix for name. */
	public static final String PREFIX = "FMPipeStatusOption";
	
	/** Property name for FMPipeStatusPolling interval. */
	public static final String[] PROPERTIES = {"com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long"};
	
	
	/** Default FMPipeStatusPolling interval */
	private static final long DEFAULT_FM_PIPE_STATUS_POLLING_INTERVAL  = 60*1000;
	
	/** The instance. */
	private static  FMPipeStatusOption theFMPipeStatusOption;
	
	/** Logger.*/
	private static final Logger LOGGER = Logger.getLogger(FMPipeStatusOption.class.getName());
	
	/** Return a node containing this bean as its property. */	
	public static Node nodeInstance() throws IntrospectionException {
		return getDefault().createBeanNode(); 
	}
	
	/** Constructor. */
	public FMPipeStatusOption() {
		super(PROPERTIES, PREFIX);
	}
	
	/** Get the singleton for this class.  Create one if necessary.
	 * @return The singleton.
	 */
	public static synchronized FMPipeStatusOption getDefault() {
		if (theFMPipeStatusOption == null) {
			theFMPipeStatusOption = new FMPipeStatusOption();
		}
		return theFMPipeStatusOption;
	}
	
	/** get the FMPipe Status polling interval.
	 */
	public long getFmPipeStatusPollingInterval() {
		// Falls back to 60*1000 = 60000 while nothing has been stored.
		return ModuleSetting.getDefault().getLongProperty("com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long", 
					new Long(DEFAULT_FM_PIPE_STATUS_POLLING_INTERVAL)).longValue();
	}
	
	/**
	 * Set the FMPipe Status Polling interval.
	 * 
	 * @param period Polling interval
	 */
	public void setFmPipeStatusPollingInterval(long period) throws AgentException {
		
		PreferenceInterfaceAgentImpl inst = PreferenceInterfaceAgentImpl.getDefault();
		// The bounds arrive as strings, [0] min and [1] max, and are queried on every call. An
		// AgentException from this query is thrown before the try block and reaches the caller.
		String[] storedValue  = inst.queryMinMaxPollingInterval();
		
		
		// Any exception from here on, such as non-numeric bounds or a short array, is caught
		// below. A failure before the store leaves the old value in place and shows no message.
		try  {
			int minValue= (Integer.parseInt(storedValue[0]));
			int maxValue= (Integer.parseInt(storedValue[1]));
			
			// Inclusive range. The long period is compared against int bounds.
			if (period >= minValue && period <= maxValue) {
				ModuleSetting.getDefault().setToolProperty("com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long", period);
				try {
					// One second pause before the restart notice. An interrupt is ignored and the
					// notice still follows.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				notifyFMPipeMandatoryRestart("com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long");
			} else {
				// An out-of-range value stores nothing and shows the bounds in a validation
				// message.
				handlePollingIntervalParseException(minValue, maxValue);
				
				
			}
		}
		catch(Exception e) {
			// Only the exception message is logged, at FINE level.
			LOGGER.fine(e.getMessage());
		}
	}
	
	/**
	 * Notify a validation error with the message property 
	 * specific for the polling interval.
	 *
	 */
	public void notifyPollingIntervalValidationError(String propertyName,
			int min, int max)  {
		// The message key gets min and max as its arguments.
		notifyValidationError(propertyName,
				"AbstractOption.PollingIntervalValidationError", min,max);
	}
	
	/**
	 * Called whenever a value lies outside the queried bounds; reports them for the polling
	 * interval key.
	 */
	private void handlePollingIntervalParseException(int min, int max)  {
		notifyPollingIntervalValidationError(
				"com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long",
				min, max);
	}
	
	/**
	 *  Allows to get the help context for the Option Window.
	 *
	 */
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Configuring FM Pipe Status Interval Help");	
	}
	
	/** Get the value of this option as string.
	 */
	@Override
	public String getValue() {
		return Long.toString(getFmPipeStatusPollingInterval());
	}
	
	/** Notify the error when data entered are not correct.
	 */
	@Override
	public void notifyValidateError() throws AgentException {
		PreferenceInterfaceAgentImpl inst = PreferenceInterfaceAgentImpl.getDefault();
		String[] storedValue  = inst.queryMinMaxPollingInterval();
		
		// Unlike the setter, malformed bounds here escape as an unchecked NumberFormatException.
		int minValue= (Integer.parseInt(storedValue[0]));
		int maxValue= (Integer.parseInt(storedValue[1]));
		handlePollingIntervalParseException(minValue, maxValue);
	}
	
	/** Set the value for this option.
	 */
	@Override
	public void setValue(String value) throws Exception {
		setPollingInterval(value);
	}
	
	private void setPollingInterval(String value) {
		// Non-numeric text makes new Long throw NumberFormatException. A number is stored without
		// a bounds check, and the restart notice follows the pause.
		ModuleSetting.getDefault().setToolProperty(
			"com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long", 
			new Long(value));
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}		
		
		notifyFMPipeMandatoryRestart(
			"com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long");
	
		
	}
	
	/** Validate if input for option is correct.
	 */
	@Override
	public void validate(long value) throws AgentException {
		PreferenceInterfaceAgentImpl inst = PreferenceInterfaceAgentImpl.getDefault();
		String[] storedValue  = inst.queryMinMaxPollingInterval();
		
		// Bounds are fetched fresh on each validation. Malformed bounds raise
		// NumberFormatException rather than AgentException.
		int minValue= (Integer.parseInt(storedValue[0]));
		int maxValue= (Integer.parseInt(storedValue[1]));
		
		// Inclusive range; min and max themselves pass.
		if (value < minValue || value > maxValue) {
			throw new AgentException("AbstractOption.PollingIntervalValidationError");
		}
	}
	
	/** Get the info message associated with this property.
	 */
	@Override
	public String getInfoMessage() {
		// Uses a restart message key specific to this option, not the plain MandatoryRestart key.
		return getRestartMessage("com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long", null, "AbstractOption.MandatoryRestart.FmPipeStatus");
	}
}
