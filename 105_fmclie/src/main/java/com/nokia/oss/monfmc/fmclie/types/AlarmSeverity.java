package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

/**
 * <p>
 * This class defines the alarm severities handled by the user interface,
 * so that it can deal with the severity directly.
 * </p>
 */
public class AlarmSeverity implements Comparable
{
	/** Constant for unknown alarm severity */
	public static final int UNKNOWN=99;
	
	/** Constant for indeterminate alarm severity  */
	public static final int INDETERMINATE=1;
	
	/** Constant for critical alarm severity  */
	public static final int CRITICAL=5;
	
	/** Constant for MAJOR alarm severity  */
	public static final int MAJOR=4;
	
	/** Constant for MINOR alarm severity  */
	public static final int MINOR=3;
	
	/** Constant for WARNING alarm severity  */
	public static final int WARNING=2;
	
	/** Constant for cleared alarm severity  */
	public static final int CLEARED=6;
	
	/** Constant for Alarm Ack severity  */
	public static final int ACKED=10;

	// The alarm severity names, also used as localization keys
	private static final String[] ALARM_SEVERITIES = { "UNKNOWN_SEVERITY",
			"INDETERMINATE_SEVERITY", "WARNING_SEVERITY",
			"MINOR_SEVERITY", "MAJOR_SEVERITY", "CRITICAL_SEVERITY",
			"CLEARED_SEVERITY", "ALARM_ACKED_SEVERITY"
			};

	// English strings to use if the properties handler can't be used
	private static final String[] SEVERITIES = { "Unknown",
			"Indetermediate", "Warning",
			"Minor", "Major", "Critical", "Cleared", "AlarmAcked"
			};

	// The index into the severities arrays
	private static final int UNKNOWN_INDEX = 0;

	/**
	 * With eight names this is 7. ACKED (10) is mapped to it explicitly because 10 is past the end
	 * of the arrays, so the ack entry must stay last in both name arrays.
	 */
	private static final int ACKED_INDEX = ALARM_SEVERITIES.length - 1;

	// The instances - all the possible alarm severity values.
	private static AlarmSeverity[] theAlarmSeverities =
			new AlarmSeverity[ALARM_SEVERITIES.length];

	// The severity of this instance
	private int mySeverity;

    private Integer myIntSeverity;

	/**
	 * Given an alarm severity value look up and return the localized text
	 * description.
	 * 
	 * @param severity
	 *            a int value representing the alarm's severity
	 * @return a String description of the alarm severity
	 */
	public static String getLocalizedName(int severity)
	{
		// getIndex maps unrecognised values to UNKNOWN_INDEX, so this never throws for
		// out-of-range input. For example, 42 looks up "UNKNOWN_SEVERITY".
		int index = getIndex(severity);
		return PropertiesHandler.getMessage(AlarmSeverity.class,
				ALARM_SEVERITIES[index]);
	}

	/**
	 * Create an instance of an <CODE>AlarmSeverity</CODE> object. This
	 * factory method will handle caching of the results so only one of each
	 * alarm severity will be returned.
	 * 
	 * @param severity
	 *            a int value representing the alarm's severity
	 * @return an <CODE>AlarmSeverity</CODE> instance
	 */
    public static AlarmSeverity instance(int severity) 
    {
        // Only 1..5, 99, 6 and 10 are accepted. Any other value throws IllegalArgumentException
        // with a localized message and creates no instance.
        if(
                ((severity >= INDETERMINATE) && (severity <= CRITICAL)) ||
                (severity==UNKNOWN) ||
                (severity==CLEARED) ||
                (severity==ACKED)) {
            int index = getIndex(severity);
            // Locking on the shared array makes concurrent callers for the same severity receive a
            // single instance.
            synchronized (theAlarmSeverities)
            {
                if (theAlarmSeverities[index] == null)
                {
                    AlarmSeverity newSeverity = new AlarmSeverity(severity);
                    if (theAlarmSeverities[index] == null)
                    {
                        theAlarmSeverities[index] = newSeverity;
                    }
                }
            }
            // A filled slot is never replaced, so every call for a severity returns the same
            // cached object.
            return theAlarmSeverities[index];
        } else {
            Object[] severityParam = {Integer.valueOf(severity)};
            String message =
                    PropertiesHandler.getMessage(AlarmSeverity.class,
                            "AlarmSeverity.IllegalSeverity", severityParam);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Compare this object to another AlarmSeverity object and return an indication
     * of their relative ordering. This ordering uses the severity value, so a
     * higher severity value orders after a lower one.
     * 
     * @param other
     *            the AlarmSeverity object to which this object is to be
     *            compared
     * @return the difference of the severity values of this object and the
     *         other object, or -1 if the other object is not an
     *         AlarmSeverity.
     */
    public int compareTo(Object other)
    {
        // A null or non-AlarmSeverity argument gives -1 rather than an exception.
        int cmp = -1;
        if (other instanceof AlarmSeverity)
        {
            AlarmSeverity severity = (AlarmSeverity)other;
            /* the severity values give the comparison we want so we just
             * compute their difference. */
            cmp = mySeverity - severity.mySeverity;
        }
        return cmp;
    }

    /**
     * This method retrieves the severity value of this <CODE>AlarmSeverity</CODE>
     * object.
     * 
     * @return a int value representing the alarm's severity
     */
    public int getSeverity()  
    {
        return mySeverity;
    }

    /**
     * This method retrieves the severity value of this <CODE>AlarmSeverity</CODE>
     * object as an Integer object. This is provided to support passing the
     * severity to PropertyEditors which operate on the Object itself and no
     * simple types.
     * 
     * @return an Integer value representing the alarm's severity
     */
    public Integer getIntSeverity()  
    {
        return myIntSeverity;
    }

    /**
	 * This method returns the constant name of the AlarmSeverity instance,
	 * for example <code>CRITICAL_SEVERITY</code>.
	 * 
	 * @return the constant name of the severity
	 */
    public String getName()
    {
        // For ACKED this reads index 7 and for UNKNOWN index 0.
        return ALARM_SEVERITIES[getIndex(mySeverity)];
    }

    /**
     * Gets the localized description of the AlarmSeverity instance
     * @return a String description of the alarm severity
     */
    public String getLocalizedName()
    {
        return getLocalizedName(mySeverity);
    }

    /**
     * Gets the standard string description of the AlarmSeverity instance. Useful
     * when the PropertiesHandler and hence localization can't be performed yet. In
     * general, the <code>getLocalizedName()</code> method should be used as it
     * takes advantage of the localization capabilities of the PropertiesHandler.
     * Of course, if you are passing a string to the PropertiesHandler for
     * formatting into a message, the standard string or the native form
     * (<code>getName</code>) might be acceptable.
     * 
     * @return a String description of the alarm severity
     */
	public String toString()
	{
		// SEVERITIES must stay parallel to ALARM_SEVERITIES because both are indexed through
		// getIndex.
		return SEVERITIES[getIndex(mySeverity)];
	}

	/**
	 * Creates a new instance of the AlarmSeverity class.
	 * 
	 * @param severity
	 *            an int alarm severity value
	 */
    protected AlarmSeverity(int severity) 
    {
        mySeverity = severity;
        // The severity is boxed once here, so getIntSeverity returns the same Integer on every
        // call.
        myIntSeverity = Integer.valueOf(severity);
    }

	/**
	 * Common code for methods to find the index for a severity value.
	 * 
	 * @param newSeverity
	 *            the int severity value to find the index for
	 * @return the index into the severities arrays
	 */
	private static int getIndex(int newSeverity)
	{
		int index = 0;

		switch (newSeverity)
		{
		case UNKNOWN:
			index = UNKNOWN_INDEX;
			break;
		case ACKED:
			index = ACKED_INDEX;
			break;
		default:
            // For 1..6 the index equals the value, because ALARM_SEVERITIES puts INDETERMINATE at
            // 1 through CLEARED at 6. For example, MAJOR (4) gives "MAJOR_SEVERITY". Changing
            // either the constants or the array order breaks this mapping.
            if ((newSeverity >= INDETERMINATE) && (newSeverity <= CLEARED))
            {
                index = newSeverity;
            }
            else
            {
                // Any other value, such as 0 or 7, falls back to the unknown entry.
                index = UNKNOWN_INDEX;
            }
			break;
		}
		return index;
	}

	/**
	 * Override the <code>equals</code> method to check if instances of
	 * AlarmSeverity are "equal". Since the AlarmSeverity instances are cached
	 * and reused, the instances can be compared with ==. However, in case two
	 * are used somehow where the AlarmSeverity for UnknownSeverity i used in
	 * both the equals method is used to compare severity values. This does
	 * mean that typically equals and == will return the same result.
	 * 
	 * @param other
	 *            Another object to test for equality.
	 * @return <code>true</code> if this object is the same as the obj
	 *         argument; <code>false</code> otherwise.
	 */
	public boolean equals(Object other)
	{
		boolean result = this == other;
		if (!result && (other instanceof AlarmSeverity))
		{
			// Equality is by severity value, which matches hashCode returning mySeverity.
			result = ((AlarmSeverity) other).getSeverity() == this.mySeverity;
		}

		return result;
	}

	/**
	 * <p>
	 * Override the <code>hashCode</code> method to provide a hash code for
	 * this AlarmSeverity instance. This method comforms to the contract of the
	 * hashCode method for objects. Thus when two AlarmSeverity instances are
	 * equal, their hashCodes will be equal.
	 * </p>
	 * <p>
	 * The default AlarmSeverity implementation returns a value based solely on
	 * the severity value which works fine because instances with the same type
	 * are equals.
	 * 
	 * @return a hash code value for this AlarmSeverity
	 */
	public int hashCode()
	{
		return mySeverity;
	}

	/**
	 * Returns an array of all the supported Alarm severities.
	 * <p>
	 * 
	 * @return
	 *         The Alarm Severities that are supported by OSS/J  
	 */
	public static short[] getAllSupportedSeverities() {
		// Only the five graded severities 1..5 are listed. UNKNOWN, CLEARED and ACKED are left
		// out, and all values fit in a short.
		return new short[] { ((Integer)(INDETERMINATE)).shortValue(), 
							 ((Integer)(WARNING)).shortValue(), 
							 ((Integer)(MINOR)).shortValue(),
							 ((Integer)(MAJOR)).shortValue(),
							 ((Integer)(CRITICAL)).shortValue()
		};
	}
}
