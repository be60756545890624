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

/** One of the tool's options.
 */
public class EventListOption extends AbstractOption implements HelpCtx.Provider {
    /** Prefix for name. */
    public static final String PREFIX = "EventListOption";
    
    /** The default max number of alarms. */
    public static final Long DEFAULT_MAX_ALARMS = new Long(2000);

    /** Property names: max number of alarms, sound interval and audible alarm criteria. */
    public static final String[] PROPERTIES = {"com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventList#java.lang.Long",
                                               "com.nokia.oss.monfmt.fmtevl.soundIntervall#java.lang.Long",
                                               "com.nokia.oss.monfmt.fmtevl.soundAudibleAlarmCriteria#java.lang.String"};


    /** Limit for number of alarms. */
    public static final long MAX_ALARMS_LIMIT = 10000;
    
    /** Number of severities. */
    public static final int SEVERITY_NUM = 7;

   /** The name of the tool used as key to store option in properties. */
    private static final String TOOL_NAME = "Event List";
    
    // Private:
    
    /** Singleton instance. */
    private static EventListOption eventListOption;
    

    /** Constructor. */
    public EventListOption() {
        // All three keys are registered under PREFIX; each key ends in '#' plus the Java type of
        // its value, so the suffix must match the stored type.
        super(PROPERTIES, PREFIX);
    }
    
    /** Return a node containing this bean as its property.
     */
    public static Node nodeInstance() throws IntrospectionException {
        return getDefault().createBeanNode();
    }

    /** Return the singleton instance.
     */
    public static synchronized EventListOption getDefault() {
        // Lazy creation under the class lock, so concurrent callers of getDefault always get the
        // same instance.
        if (eventListOption == null) {
            eventListOption = new EventListOption();
        }
        return eventListOption;
    }

    /** Returns the configured max alarms
     * returns the default value if not set
     * @return the max alarms in the event list zone
     */
    public long getMaxAlarmsInEventList() {
        // Returns DEFAULT_MAX_ALARMS, 2000, while nothing has been stored for this key.
        return ModuleSetting.getDefault().
               getLongProperty("com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventList#java.lang.Long",
                                                                  DEFAULT_MAX_ALARMS).longValue();
    } // end of getMaxAlarmsInEventList()

    /** Sets the max alarms in the list
     * @param maxAlarmsPerTool -the max value
     */
    public void setMaxAlarmsInEventList(long maxAlarmsPerTool) {
        // Accepts 1 to MAX_ALARMS_LIMIT inclusive. 0, negatives and 10001 take the error branch,
        // and nothing is stored.
        if (maxAlarmsPerTool > 0 && maxAlarmsPerTool <= MAX_ALARMS_LIMIT) {
            ModuleSetting.getDefault().setToolProperty("com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventList#java.lang.Long", maxAlarmsPerTool);
            // Add some sleep
            try {
                // Blocks the calling thread for about one second before the restart warning. An
                // interrupt only cuts the pause short; the warning still follows.
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
            }
            notifyRestartWarning("com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventList#java.lang.Long", TOOL_NAME);
        } else {
            // The message takes the limit, 10000, as its argument. The error is reported with code
            // 256 instead of thrown, so the caller returns normally.
            EventListException ex = new EventListException(PropertiesHandler.getMessage(EventListOption.class,
                "Option.MaxAlarmsLimitExceededError"), new Object[] {new Long(MAX_ALARMS_LIMIT) });
            ToolLogger.notifyError(ex,256);
        }
    } // end of setMaxAlarmsInEventList(long)

     /**
     * Allows to get the help context for the Option
     * @return HelpCtx the help ctx
     */

    public HelpCtx getHelpCtx() {
        // The same help ID is used by WarningOption.
        return new HelpCtx("mondtools,Configuring The Alarm Limit Help");
    }

    /** Get the value of this option as string.
     */
    @Override
    public String getValue() {
        // An unset option reads as "2000".
        return Long.toString(getMaxAlarmsInEventList());
    }

    /** Notify the error when data entered are not correct.
     */
    @Override
    public void notifyValidateError() throws AgentException {
        EventListException ex = new EventListException(PropertiesHandler.getMessage(EventListOption.class,
            "Option.MaxAlarmsLimitExceededError"), new Object[] {new Long(MAX_ALARMS_LIMIT) });
        ToolLogger.notifyError(ex,256);
    }

    /** Set the value for this option.
     */
    @Override
    public void setValue(String value) throws Exception {
        // Non-numeric text makes Long.valueOf throw NumberFormatException to the caller. A parsed
        // value is stored as is, without the range check or restart warning of
        // setMaxAlarmsInEventList.
        setMaxAlarmsInList(Long.valueOf(value)); 
    }

    /** Invokes MaxAlaramInEventList 
     * @param maxAlarms (Long)
     */
    private void setMaxAlarmsInList(Long maxAlarms) {
        ModuleSetting.getDefault().setToolProperty(
            "com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventList#java.lang.Long", 
            maxAlarms.longValue());
    }

    /** Validate if input for option is correct.
     */
    @Override
    public void validate(long value) throws AgentException {
        // Same bounds as setMaxAlarmsInEventList: 1 to 10000 inclusive.
        if (value <= 0 || value > MAX_ALARMS_LIMIT) {
            throw new AgentException("AbstractOption.ValidationAlarmError");
        }
    }

    /** Get the info message associated with this property.
     */
    @Override
    public String getInfoMessage() {
        // Passes no tool name, unlike WarningOption, which passes its TOOL_NAME.
        return getRestartMessage("com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventList#java.lang.Long", null, "AbstractOption.MandatoryRestart");
    }
} // end of EventListOption
