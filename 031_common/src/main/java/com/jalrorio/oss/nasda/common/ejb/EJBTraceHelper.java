/*
 * Names the system properties that switch EJB and context tracing, and reads or sets the
 * method-trace and performance switches.
 */
package com.jalrorio.oss.nasda.common.ejb;

public class EJBTraceHelper {
	public final static String PERFORMANCE_TRACE = "com.jalrorio.oss.nasda.ejb.performance";
	public final static String METHOD_TRACE = "com.jalrorio.oss.nasda.ejb.trace";
	public final static String CTX_METHOD_TRACE = "com.jalrorio.oss.nasda.ctx.trace";
	public final static String USE_ENC = "com.jalrorio.oss.nasda.ejb.enc";
	public static boolean isTraceEnabled() {
		return Boolean.getBoolean(METHOD_TRACE);
	}
	
	/**
	 * Returns the state before the change, so enablePerformanceProxy(true) returns false when the
	 * property was unset.
	 */
	public static boolean enablePerformanceProxy(boolean flag) {
		boolean isEnabled = isPerformanceProxyEnabled();
		System.setProperty(PERFORMANCE_TRACE, String.valueOf(flag));
		return isEnabled;
	}
	
	/**
	 * Like enablePerformanceProxy, but for the method-trace switch.
	 */
	public static boolean enableTraceProxy(boolean flag) {
		boolean isEnabled = isTraceEnabled();
		System.setProperty(METHOD_TRACE, String.valueOf(flag));
		return isEnabled;
	}
	
	public static boolean isPerformanceProxyEnabled() {
		return Boolean.getBoolean(PERFORMANCE_TRACE);
	}
}
