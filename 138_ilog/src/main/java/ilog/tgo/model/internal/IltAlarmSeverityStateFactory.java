/*
 * Creates the alarm severity state for a given severity.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltAlarmSeverity;

public interface IltAlarmSeverityStateFactory {
  IltAlarmSeverityState create(IltAlarmSeverity s);
}
