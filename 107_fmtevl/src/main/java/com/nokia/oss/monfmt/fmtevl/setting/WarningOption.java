package com.nokia.oss.monfmt.fmtevl.setting;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.AbstractOption;
import com.nokia.oss.monfmc.fmclie.util.ModuleSetting;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.beans.IntrospectionException;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/** Class holding the user property
 */
public class WarningOption extends AbstractOption implements HelpCtx.Provider {

    /**
     * <code>MAX_ALARMS_LIMIT</code> number of alarms
     */
    private static final long MAX_ALARMS_LIMIT = 10000;
    
    /**
     * <code>DEFAULT_MAX_WARNING_ALARMS</code> default number of alarms.
     */
    private static final Long DEFAULT_MAX_WARNING_ALARMS = new Long(2000);
    
    /**
     * <code>PREFIX</code> constant.
     */
    public static final String PREFIX = "WarningOption";
    
    /** Property names. */
    public static final String[] PROPERTIES = {"com.nokia.oss.monfmt.fmtevl.maxWarningAlarmsInWarningTool#java.lang.Long"};
    
    /** The name of the tool used as key to store option in properties. */
    private static final String TOOL_NAME = "Warning List";
    
    /** Own instance. */
    private static WarningOption theEventWarningBean;
    
    /**
     * Constructor.
     */
    public WarningOption() {
        // Registers the single warning limit key under PREFIX.
        super(PROPERTIES, PREFIX);
    }
    
    /** Return a node containing this bean as its property.
     */
    public static Node nodeInstance() throws IntrospectionException {
        return getDefault().createBeanNode(); 
    }

    /** Create a single instance. */    
    public static synchronized WarningOption getDefault() {
        // Lazy creation under the class lock, so callers of getDefault share one instance.
        if (theEventWarningBean == null) {
            theEventWarningBean = new WarningOption();
        }
        return theEventWarningBean;
    }
    
    /**
     * <code>getMaxWarningAlarmsInWarningTool</code>method 
     * 
     * @return The max alarms in the event layer or the default alarms number
     */
    public long getMaxWarningAlarmsInWarningTool() {
        // Falls back to DEFAULT_MAX_WARNING_ALARMS, 2000, while nothing has been stored.
        return ModuleSetting.getDefault().
                getLongProperty("com.nokia.oss.monfmt.fmtevl.maxWarningAlarmsInWarningTool#java.lang.Long", DEFAULT_MAX_WARNING_ALARMS).longValue();
    }

    /**
     * <code>setMaxWarningAlarmsInWarningTool</code> method to set 
     * the max alarms for the tool
     * @param maxAlarmsPerTool
     */
    public void setMaxWarningAlarmsInWarningTool(long maxAlarmsPerTool) {
        // Accepts 1 to 10000 inclusive. Anything else is reported with code 256 and not stored.
        if (maxAlarmsPerTool > 0 && maxAlarmsPerTool <= MAX_ALARMS_LIMIT) {
            ModuleSetting.getDefault().setToolProperty("com.nokia.oss.monfmt.fmtevl.maxWarningAlarmsInWarningTool#java.lang.Long", maxAlarmsPerTool);
            // Add some sleep
            try {
                // One second pause before the restart warning. An interrupt is ignored and the
                // warning still follows.
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
            }
            // The warning names this tool as "Warning List".
            notifyRestartWarning("com.nokia.oss.monfmt.fmtevl.maxWarningAlarmsInWarningTool#java.lang.Long", TOOL_NAME);
        } else {
            EventListException ex = new EventListException(PropertiesHandler.getMessage(WarningOption.class,
                "Option.MaxAlarmsLimitExceededError"), new Object[] {new Long(MAX_ALARMS_LIMIT) });
            ToolLogger.notifyError(ex,256);
        }
    }
    
    /**
     *  Allows to get the help context for the Option
     * @return HelpCtx the help ctx
     */
    public HelpCtx getHelpCtx() {
        // The same help ID is used by EventListOption.
        return new HelpCtx("mondtools,Configuring The Alarm Limit Help");    
    }

    /**
     * <code>setMaxAlarms</code>
     * @param maxAlarmsPerTool
     */
    private void setMaxAlarms(Long maxAlarmsPerTool) {
        // Stores the value without the range check or restart warning of
        // setMaxWarningAlarmsInWarningTool.
        ModuleSetting.getDefault().setToolProperty(
                "com.nokia.oss.monfmt.fmtevl.maxWarningAlarmsInWarningTool#java.lang.Long", maxAlarmsPerTool.longValue());
                
    }

    /** Set the value for this option.
     */
    @Override
    public void setValue(String value) throws Exception {
        // Non-numeric text makes Long.valueOf throw NumberFormatException to the caller.
        setMaxAlarms(Long.valueOf(value));
    }
    
    /** Get the value of this option as string.
     */
    @Override
    public String getValue() {
        return Long.toString(getMaxWarningAlarmsInWarningTool());
    }
    
    /** Notify that validation of input fails.
     */
    @Override
    public void notifyValidateError() throws AgentException {
        EventListException ex = new EventListException(PropertiesHandler.getMessage(WarningOption.class,
            "Option.MaxAlarmsLimitExceededError"), new Object[] {new Long(MAX_ALARMS_LIMIT) });
        ToolLogger.notifyError(ex,256);
    }
    
    
    /** Validate if input for option is correct.
     */
    @Override
    public void validate(long value) throws AgentException {
        // Same bounds as the setter. The error key here is AbstractOption.ValidationError, not the
        // ValidationAlarmError used by EventListOption.
        if (value <= 0 || value > MAX_ALARMS_LIMIT) {
            throw new AgentException("AbstractOption.ValidationError");
        }
    }

    /** Get the info message associated with this property.
     */
    @Override
    public String getInfoMessage() {
        // Passes TOOL_NAME, whereas EventListOption passes null.
        return getRestartMessage("com.nokia.oss.monfmt.fmtevl.maxWarningAlarmsInWarningTool#java.lang.Long", TOOL_NAME,"AbstractOption.MandatoryRestart");
    }


}
