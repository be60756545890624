package com.nokia.oss.fms.fmsfmi;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfis.filtif.QueryByFilterValue;
import com.nokia.oss.desfis.fisdba.QueryByFilterValueImpl;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.alairp.QueryAlarmPipeStatusValue;
import com.nokia.oss.fms.alairp.QueryAlarmPipeStatusValueImpl;
import com.nokia.oss.fms.alairp.QueryByKeysValue;
import com.nokia.oss.fms.alairp.QueryByKeysValueImpl;
import com.nokia.oss.fms.alairp.QueryByMoreAttributesValue;
import com.nokia.oss.fms.alairp.QueryCorrelationDetailsByKeyValue;
import com.nokia.oss.fms.alairp.QueryCorrelationDetailsByKeyValueImpl;
import com.nokia.oss.fms.alairp.Util;
import com.nokia.oss.fms.fmsdba.NokiaAlarmValueImpl;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.ods.odsoci.EventPropertyDescriptorImpl;

import java.util.logging.Logger;

import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmValue;

/**
 * <p>MonitorBeanFactoryDelegate is implementation of few methods of Alarm
 * Monitor Session Bean.</p>
 */
class MonitorBeanFactoryDelegate {

    private static final String CLASS_NAME = MonitorBeanFactoryDelegate.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);
    
    private static final String LOG_ENTERED = ">>> METHOD ENTERED";

    private static final String LOG_RETURNING = "<<< LEAVING METHOD ; returning value ";

    public static final String LOG_EXCEPTION = "XXX THROWING EXCEPTION; ";

    public static final String LOG_ILL_ARG_EXC = "XXX THROWING EXCEPTION; IllegalArgumentException: ";

    /**
     * Order matters: makeAlarmValue always requests index 0. getManagedEntityTypes returns this
     * same array instance.
     */
    private static final String MY_ALARM_TYPES[] = new String[] {
        NokiaAlarmValue.class.getName(), AlarmValue.class.getName() };

    /**
     * makeQueryValue matches these entries by index 0 to 4. Adding or reordering types requires
     * the same change in its if-chain, or an accepted type will yield null.
     */
    private static final String MY_QUERY_TYPES[] = new String[] {
        QueryByMoreAttributesValue.class.getName(), QueryByKeysValue.class.getName(),
        QueryCorrelationDetailsByKeyValue.class.getName(),
        QueryByFilterValue.class.getName(),
        QueryAlarmPipeStatusValue.class.getName()
    };

    /**
     * The configuration bean is accepted but not stored.
     */
    public MonitorBeanFactoryDelegate(ConfigurationLocal configBean) {
    }
    /**
     * <p>getAlarmType returns the names of all types of problem indications
     * which can be used as arguments to the makeAlarmValue method.</p>
     * 
     * @return the string array containing the names of supported types of
     *         alarm.
     */
    public String[] getAlarmTypes() {
        return MY_ALARM_TYPES;
    }


    public EventPropertyDescriptor getEventDescriptor(String eventType)
                    throws IllegalArgumentException {
        // The descriptor is built from fixed values; eventType does not affect the result.
        return new EventPropertyDescriptorImpl("eventType",new String[]{},new String[]{}, new EventImpl("appDN"));
    }

    /**
     * @return the string array containing the names of supported types of
     *         problem indication value classes.
     */
    public String[] getManagedEntityTypes() {
        return getAlarmTypes();
    }

    /**
     * <p>MonitorBean uses the common query service interface for submitting
     * queries. This operation returns an string array of the types
     * of queries supported by this common query service bean.</p>
     * 
     * @return the names of the different types of queries supported by this
     *         query service bean.
     */
    public String[] getQueryTypes() {
        return MY_QUERY_TYPES;
    }

    /**
     * AlarmValue interface represents the problem indication value class. This
     * interface extend ManagedEntityValue interface and making value objects is
     * handled by makeManagedEntityValue().
     *
     */
    public AlarmValue makeAlarmValue() {
        try {
            // Index 0 is the first entry of MY_ALARM_TYPES.
            return (AlarmValue) makeManagedEntityValue(MY_ALARM_TYPES[0]);
        } catch (OssIllegalArgumentException e) {
            // Fall-back procedure in case makeManagedEntityValue fails.
            java.util.logging.Logger.getLogger(MonitorBeanFactoryDelegate.class.getName())
            .log(Level.FINE,e.toString());
            // On this path callers receive null instead of an exception.
            return null;
        }
    }

    public ManagedEntityValue makeManagedEntityValue(String valueType)
                    throws OssIllegalArgumentException {
        logger.log(Level.FINEST,LOG_ENTERED);
        // A non-null result means the type is rejected, and that string becomes the exception
        // message.
        String result = com.nokia.oss.fms.alairp.Util.arrayContainsString(MY_ALARM_TYPES, valueType);
        if (result != null) {
            logger.log(Level.MINOR,LOG_ILL_ARG_EXC + result);
            throw new java.lang.IllegalArgumentException(result);
        }
        // Every accepted valueType yields the same implementation class.
        NokiaAlarmValueImpl newAlarmValue = new NokiaAlarmValueImpl();
        // The isLoggable guard skips building the message string when FINEST is off.
        if (logger.isLoggable(Level.FINEST)) {
            logger.log(Level.FINEST,LOG_RETURNING + newAlarmValue);
        }
        return newAlarmValue;
    }

    public NamedQueryValue makeQueryValue(String type)
                    throws OssIllegalArgumentException {
        logger.log(Level.FINEST,LOG_ENTERED);
        String result = com.nokia.oss.fms.alairp.Util.arrayContainsString(MY_QUERY_TYPES, type);
        if (result != null) {
            logger.log(Level.MINOR,LOG_ILL_ARG_EXC + result);
            throw new java.lang.IllegalArgumentException(result);
        }
        // Stays null if type passes the check above but matches none of the five comparisons;
        // casting null then returns null.
        Object o = null;
        if (MY_QUERY_TYPES[0].equals(type)) {
            o = new QueryByMoreAttributesValueImpl();
        } else if (MY_QUERY_TYPES[1].equals(type)) {
            o = new com.nokia.oss.fms.alairp.QueryByKeysValueImpl();
        } else if (MY_QUERY_TYPES[2].equals(type)) {
            o = new com.nokia.oss.fms.alairp.QueryCorrelationDetailsByKeyValueImpl();
        } else if (MY_QUERY_TYPES[3].equals(type)) {
            o = new com.nokia.oss.desfis.fisdba.QueryByFilterValueImpl();
        }
        else if (MY_QUERY_TYPES[4].equals(type)) {
            o = new com.nokia.oss.fms.alairp.QueryAlarmPipeStatusValueImpl();
        }
        
        if (logger.isLoggable(Level.FINEST)) {
            logger.log(Level.FINEST, LOG_RETURNING + o);
        }
        return (NamedQueryValue) o;
    }
}
