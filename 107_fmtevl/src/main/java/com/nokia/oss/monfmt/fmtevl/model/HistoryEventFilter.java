package com.nokia.oss.monfmt.fmtevl.model;

/**
 * An interface which allow management to differentiate between desktop
 * instances i.e to get filterstate of historyAlarms instance.
 */
public interface HistoryEventFilter extends EventFilter {

}
