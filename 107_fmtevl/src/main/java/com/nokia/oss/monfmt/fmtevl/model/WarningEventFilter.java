package com.nokia.oss.monfmt.fmtevl.model;

/**
 * An interface which allows management to differentiate between desktop
 * instances i.e to get filterstate of warning alarms instance.
 */
public interface WarningEventFilter extends EventFilter {

}
