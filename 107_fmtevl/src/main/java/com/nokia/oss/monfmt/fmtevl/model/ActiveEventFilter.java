/*
 * Marker subtype of EventFilter with no members of its own.
 */
package com.nokia.oss.monfmt.fmtevl.model;

public interface ActiveEventFilter extends EventFilter {

}
