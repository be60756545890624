package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * This class defines the alarm type handled by the user interface, so that
 * it can deal with the type directly.
 */
public class AlarmType implements Comparable<AlarmType>
{
    // The alarm type names keyed by the alarm type value
    private static final Map<Integer, String> OSSJ_ALARM_TYPES = new HashMap<Integer, String>() {{
        // Keys 0..10 are the only types instance(int) accepts. Each name serves both as the wire
        // name and as the message key used by getLocalizedName.
        put(0, com.nokia.oss.fm.types.AlarmType.INDETERMINATE_LITERAL.getName());
        put(1, com.nokia.oss.fm.types.AlarmType.COMMUNICATION_LITERAL.getName());
        put(2, com.nokia.oss.fm.types.AlarmType.ENVIRONMENTAL_LITERAL.getName());
        put(3, com.nokia.oss.fm.types.AlarmType.EQUIPMENT_LITERAL.getName());
        put(4, com.nokia.oss.fm.types.AlarmType.PROCESSING_LITERAL.getName());
        put(5, com.nokia.oss.fm.types.AlarmType.QUALITY_OF_SERVICE_LITERAL.getName());
        put(6, com.nokia.oss.fm.types.AlarmType.INTEGRITY_VIOLATION_LITERAL.getName());
        put(7, com.nokia.oss.fm.types.AlarmType.OPERATIONAL_VIOLATION_LITERAL.getName());
        put(8, com.nokia.oss.fm.types.AlarmType.PHYSICAL_VIOLATION_LITERAL.getName());
        put(9, com.nokia.oss.fm.types.AlarmType.SECURITY_VIOLATION_LITERAL.getName());
        put(10, com.nokia.oss.fm.types.AlarmType.TIME_DOMAIN_VIOLATION_LITERAL.getName());
    }};

    // The instances
    private static Map<Integer, AlarmType> theAlarmTypes = new HashMap<>();

    // The type value
    private int myType;

    /**
     * Get the Alarm Types.
     * 
     * @return an array of strings of supported alarm types.
     */
    public static String[] getAlarmTypes() 
    {
        // The names come out in HashMap iteration order, which HashMap does not promise to be key
        // order.
        Collection<String> values = OSSJ_ALARM_TYPES.values();
        String[] array = new String[values.size()];
        return values.toArray(array);
    }

    /**
     * Gets the localized description of the alarm type.
     * 
     * @return a String description of the alarm type
     */
    public String getLocalizedName()  
    {
        return PropertiesHandler.getMessage(AlarmType.class, OSSJ_ALARM_TYPES.get(myType));
    }

    /**
     * This method creates an <CODE>AlarmType</CODE> instance from the
     * <CODE>NokiaAlarmValue</CODE> instance provided.
     * 
     * @param alarm the alarm to convert to an <CODE>AlarmType</CODE> object.
     * 
     * @return an <CODE>AlarmType</CODE> instance
     */
    public static AlarmType instance(NokiaAlarmValue alarm) 
    {
        // -1 marks an alarm with no populated alarmType. It is not a key of OSSJ_ALARM_TYPES, so
        // it takes the error path in instance(int).
        int type = -1;
        if (alarm.isPopulated("alarmType")) {
            type = alarm.getAlarmType();
        }
        return instance(type);
    }

    /**
     * Create an instance of an <CODE>AlarmType</CODE>. This factory method will
     * handle caching of the results so only one of each alarm type will be
     * returned.
     * 
     * @param type an int value representing the alarm type
     * @return an <CODE>AlarmType</CODE> instance
     */
    public static AlarmType instance(int type) 
    {
        // Only keys 0..10 are ever cached here, one instance per type.
        AlarmType alarmType = theAlarmTypes.get(type);
        if (alarmType == null && OSSJ_ALARM_TYPES.containsKey(type)) {
            alarmType = new AlarmType(type);
            theAlarmTypes.put(type, alarmType);
        }
        // The logged message uses the parameter "<null>", not the rejected value. Nothing is ever
        // stored under -1, so for a type outside 0..10 this returns null after logging.
        if (alarmType == null) {
            String typeString = "<null>";
            Object[] alarmTypeParam = { typeString };
            String message = PropertiesHandler.getMessage(AlarmType.class,
                    "IllegalAlarmType", alarmTypeParam);
            ClientLogger.notifyError(new IllegalArgumentException(message),
                    65536);
            alarmType = theAlarmTypes.get(-1);
        }
        return alarmType;
    }

    /**
     * {@inheritDoc}
     */
    public int compareTo(AlarmType other)
    {
        // The argument order is reversed, so sorting gives names in descending alphabetical order.
        return other.getName().compareTo(getName());
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return OSSJ_ALARM_TYPES.get(myType);
    }

    /**
     * This method returns the name of the AlarmType instance in over-the-wire
     * format.
     * 
     * @return the over-the-wire name.
     */
    public String getName()
    {
        return OSSJ_ALARM_TYPES.get(myType);
    }

    /**
     * Override the <code>equals</code> method to check if instances of
     * AlarmType are "equal". In addition to simply being the same instance, two
     * AlarmType instances are considered equal if they refer to two different
     * instances of AlarmTypes which have the same type value.
     * 
     * @param other
     *            Another object to test for equality.
     * @return <code>true</code> if this object is the same as the obj
     *         argument; <code>false</code> otherwise.
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object other)
    {
        boolean result = this == other;
        if (!result && other instanceof AlarmType)
        {
            // Equality is by type value, consistent with hashCode returning myType.
            result = ((AlarmType) other).myType == this.myType;
        }
        
        return result;
    }
    
    /**
     * Override the <code>hashCode</code> method to provide a hash code for
     * this AlarmType instance. This method conforms to the contract of the
     * hashCode method for objects. Thus when two AlarmType instances are
     * equal as determined from the equals method, their hash codes will be
     * equal.
     * 
     * The default AlarmType implementation returns a value based solely on
     * the type value which works fine because instances with the same type
     * are equal.
     * 
     * @return a hash code value for this AlarmType
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        return myType;
    }
 
    /**
     * Create a new concrete instance of an AlarmType.
     * 
     * @param type the int alarm type value
     */
    private AlarmType(int type) 
    {
        myType = type;
    }
}
