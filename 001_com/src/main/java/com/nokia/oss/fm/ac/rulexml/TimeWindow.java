/*
 * Builds a NameRelation for a time window; both constructors forward their arguments to the
 * parent, then call setNameType with "timeWindow" and "seconds".
 */
package com.nokia.oss.fm.ac.rulexml;

public class TimeWindow extends NameRelation {
	

	  public TimeWindow(String[] name, String timeWindow) {
	    super(name, timeWindow);
	    setNameType("timeWindow", "seconds");
	  }

	  public TimeWindow(String [] name, String timeWindow, boolean isRegularExpression) {
	    super(name, timeWindow, isRegularExpression);
	    setNameType("timeWindow", "seconds");
	  }
}
