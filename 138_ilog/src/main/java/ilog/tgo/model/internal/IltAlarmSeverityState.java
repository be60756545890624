/*
 * Aggregate state for one alarm severity whose two children are a new-alarm count state and an
 * acknowledged-alarm count state. Both child states are created once when the class loads and are
 * registered in IltLimitedNumericState's metainfo. Every instance shares these same two objects,
 * so instances differ only in their names and severity.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltLimitedNumericState;
import ilog.tgo.model.IltStateInfo;
import ilog.tgo.util.Trace;

/**
 * The state object to represent alarm severity.
 */
public class IltAlarmSeverityState extends IltAggregateState {
  // protected
  protected static IltLimitedNumericState NewAlarms;
  protected static IltLimitedNumericState AckAlarms;

  // Static initialization
  static {
    Trace.BeginInit(IltAlarmSeverityState.class);
    metainfo = new IltStateInfo(IltAlarmSeverityState.class, "IltAlarmSeverityState");
    NewAlarms = new IltLimitedNumericState(IltStateNames.ALARM_NEW_ALARMS, null, null, null, null, false, new Integer(0), true);
    AckAlarms = new IltLimitedNumericState(IltStateNames.ALARM_ACK_ALARMS, null, null, null, null, false, new Integer(0), true);
    IltLimitedNumericState.metainfo.addState(NewAlarms);
    IltLimitedNumericState.metainfo.addState(AckAlarms);
    Trace.EndInit(IltAlarmSeverityState.class);
  }

  // Constructor
  public IltAlarmSeverityState(String name, String altName, String desc, IltAlarmSeverity severity) {
    super(name, altName, desc);
    this.severity = severity;
    this.newAlarmState = NewAlarms;
    // Each constructor call adds the same shared instances to its own state table.
    add(this.newAlarmState);
    this.acknowledgedAlarmState = AckAlarms;
    add(this.acknowledgedAlarmState);
  }

  // accessors
  public IltLimitedNumericState getNewAlarmState() {
    return newAlarmState;
  }

  public IltLimitedNumericState getAcknowledgedAlarmState() {
    return acknowledgedAlarmState;
  }

  public IltAlarmSeverity getSeverity() {
    return severity;
  }

  /**
   * Returns a string representation of this state.
   */
  public String toString() {
    StringBuffer rv = new StringBuffer("<IltAlarmSeverityState> ");
    // Severity
    rv.append("[Severity] = ");
    // Requires a non-null severity, because its name is read directly.
    rv.append(severity.getName());
    rv.append("\n");
    // Aggregate
    rv.append(super.toString());
    return rv.toString();
  }

  // fields
  private IltAlarmSeverity severity;
  private IltLimitedNumericState newAlarmState;
  private IltLimitedNumericState acknowledgedAlarmState;

  // Metainfo instance
  public static IltStateInfo metainfo;
}
