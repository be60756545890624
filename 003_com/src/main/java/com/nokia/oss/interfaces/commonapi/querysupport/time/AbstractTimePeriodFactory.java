package com.nokia.oss.interfaces.commonapi.querysupport.time;

import com.nokia.oss.interfaces.commonapi.querysupport.TimePeriodValue;

public abstract class AbstractTimePeriodFactory {

	/**
	 * Cached after the first successful load. The system property is read only while this is null,
	 * so changing FACTORY_PROP later has no effect.
	 */
	private static AbstractTimePeriodFactory theFactory = null; 
	
	/**
	 * System property for implementing class
	 */
	public final static String FACTORY_PROP = "com.nokia.oss.interfaces.commonapi.querysupport.time.AbstractTimePeriodFactory";
	/**
	 * Default value (implementing class) for TimePeriodValue and tool of its usage
	 */
	public static final String DEFAULT_FACTORY = "com.nokia.oss.common.time.TimePeriodFactory";
	/**
	 * Returns a TimePeriodValue instance.
	 */
	public abstract TimePeriodValue getTimePeriod();
		
	/**
	 * Returns the factory instance, or throws IllegalArgumentException if
	 * the class named by the system property FACTORY_PROP (or DEFAULT_FACTORY
	 * when it is not set) cannot be instantiated.
	 */
    public static AbstractTimePeriodFactory getInstance() {
        
    	if (theFactory == null) {
			String prop = System.getProperty(FACTORY_PROP);
			if ( prop == null) {
				prop = DEFAULT_FACTORY;
			}
			try {
				// The named class needs a public no-argument constructor and must extend this
				// class. A wrong type raises ClassCastException, which the catch below turns into
				// IllegalArgumentException.
				theFactory = (AbstractTimePeriodFactory)Class.forName(prop).newInstance();
			} catch (Throwable t) {
				// Only the message is carried over and the cause is dropped. The message may be
				// null, for example when the class is not found on some platforms.
				throw new IllegalArgumentException(t.getMessage());
			}
		}
		return theFactory;
    }
}
