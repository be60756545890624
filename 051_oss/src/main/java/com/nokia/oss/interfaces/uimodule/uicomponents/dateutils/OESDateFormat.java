/*
 * A SimpleDateFormat fixed to the pattern year-month-day, then 24-hour hours, minutes and seconds.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.dateutils;

import java.text.SimpleDateFormat;

/**
 * DateFormat for OES Interface
 * 
 */
public class OESDateFormat extends SimpleDateFormat {

	public OESDateFormat() {
		super("yyyy-MM-dd HH:mm:ss");
	}
}
