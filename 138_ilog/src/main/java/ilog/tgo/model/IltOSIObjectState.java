/*
 * Keeps an object's OSI state in three parts and mirrors each into the inherited state value
 * table. The primary state has operational, usage and administrative parts, the secondary statuses
 * are held in a list, and there is an alarm state. The primary and alarm objects are written into
 * the table at construction and get this object as their notifier. Statuses are written into the
 * table under a per-category path with a null value. The general has, set and clear methods
 * dispatch on the kind of state given, and bulk changes are bracketed by startChangingObjectState
 * and endChangingObjectState.
 */
package ilog.tgo.model;

import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateValueChangeNotifier;
import ilog.tgo.model.internal.IltStateValueTable;
import ilog.tgo.util.Trace;

import java.util.Enumeration;
import java.util.Vector;
import java.util.logging.Level;

public class IltOSIObjectState extends IltObjectState
implements Cloneable {
  // metainfo
  public static IltObjectStateInfo metainfo;
  static {
    // The metainfo descriptor is built between the Trace init markers, once, when the class loads.
    Trace.BeginInit(IltOSIObjectState.class);
    metainfo = new IltObjectStateInfo(IltOSIObjectState.class,
                                      "OSI-based states");
    Trace.EndInit(IltOSIObjectState.class);
  }

  private IltOSI.State osiState;
  private Vector statuses;
  private IltAlarm.State alarmState;

  /**
   * Shared by every instance and created lazily: it stays null until the first GetDefaultState
   * call or a SetDefaultState(null).
   */
  private static IltOSI.State defaultState; // the default OSI state value

  public static IltOSI.State GetDefaultState() {
    if (defaultState == null)
      initDefaultState();
    return defaultState;

  }

  /**
   * A null argument restores the built-in default instead of storing null, so GetDefaultState
   * never returns null.
   */
  public static void SetDefaultState(IltOSI.State _defaultState) {
    if (_defaultState != null)
      defaultState = _defaultState;
    else
      initDefaultState();
  }

  /**
   * Built-in default: Enabled, Idle, Unlocked.
   */
  private static void initDefaultState() {
    defaultState = new IltOSI.State(IltOSI.State.Operational.Enabled,
                                    IltOSI.State.Usage.Idle,
                                    IltOSI.State.Administrative.Unlocked);
  }

  /**
   * Works on a clone of the given state, which must not be null. Its value and a fresh alarm
   * state's value are written into the base table at the primary and alarm paths before both
   * objects get this instance as notifier.
   */
  public IltOSIObjectState(IltOSI.State state) {
    super(IltOSI.StateSystem(), IltAlarm.GetAlarmSystem());
    osiState = (IltOSI.State)state.clone();
    statuses = new Vector();
    alarmState = new IltAlarm.State();
    super.set(IltOSI.GetPrimaryStatePath(), osiState.getValue());
    super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
    osiState.setNotifier(this);
    alarmState.setNotifier(this);
  }

  /**
   * Starts from the shared default state, which is Enabled, Idle and Unlocked unless
   * SetDefaultState changed it.
   */
  public IltOSIObjectState() {
    this(GetDefaultState());
  }

  /**
   * The clone's primary and alarm objects are built from the aggregate values already in the
   * clone's table when those exist. Otherwise this object's own are cloned and written into the
   * table. In both branches the new objects get the clone as notifier, so their changes report to
   * the clone and not to this object.
   */
  public Object clone() {
    try {
      IltOSIObjectState clone = (IltOSIObjectState)super.clone();
      // now clone the state
      IltStateValueTable stateValues = clone.getStateValueTable();
      if (stateValues.has(IltOSI.GetPrimaryStatePath())) {
        // retrieve the state from the base values
        IltAggregateStateValue _osiState =
          clone.getAggregate(IltOSI.GetPrimaryStatePath());
        clone.osiState = new IltOSI.State(_osiState);
      }
      else {
        clone.osiState = (IltOSI.State)osiState.clone();
        clone.set(IltOSI.GetPrimaryStatePath(), clone.osiState.getValue());
      }
      if (stateValues.has(IltAlarm.GetAlarmSystem().getAlarmStatePath())) {
        IltAggregateStateValue _alarmState =
          clone.getAggregate(IltAlarm.GetAlarmSystem().getAlarmStatePath());
        clone.alarmState = new IltAlarm.State(_alarmState);
      }
      else {
        clone.alarmState = (IltAlarm.State)alarmState.clone();
        clone.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), clone.alarmState.getValue());
      }
      clone.osiState.setNotifier(clone);
      clone.alarmState.setNotifier(clone);
      // Vector.clone copies the list but shares the status objects, so adding or removing a status
      // on one object leaves the other's list unchanged.
      clone.statuses = (Vector)statuses.clone();
      return clone;
    }
    catch(CloneNotSupportedException e) {
      // Cannot be reached while the class implements Cloneable, as it does here.
      throw new InternalError();
    }
  }

  public IltOSI.State getState() {
    return osiState;
  }

  /**
   * The three parts are copied into the existing primary object instead of replacing it, so the
   * object registered in the constructor and its notifier are kept. A null argument means the
   * default state. The bracket groups the three part updates into one object-state change.
   */
  public void setState(IltOSI.State state) {
    startChangingObjectState();
    try {
      IltOSI.State _state =
        (state == null) ? GetDefaultState() : state;
      osiState.setOperationalState(_state.getOperationalState());
      osiState.setUsageState(_state.getUsageState());
      osiState.setAdministrativeState(_state.getAdministrativeState());
    }
    finally {
      endChangingObjectState();
    }
  }

  /**
   * Maps a status to the parent path of its category. Any other status, for example an
   * IltMisc.SecState, gives null and is then stored in the table under the status itself.
   */
  private IltStatePath getStatePath(IltState state) {
    IltStatePath path = null;
    if (state instanceof IltOSI.Procedural)
      path = IltOSI.GetProceduralStatePath();
    else if (state instanceof IltOSI.Availability)
      path = IltOSI.GetAvailabilityStatePath();
    else if (state instanceof IltOSI.Control)
      path = IltOSI.GetControlStatePath();
    else if (state instanceof IltOSI.Standby)
      path = IltOSI.GetStandbyStatePath();
    else if (state instanceof IltOSI.Repair)
      path = IltOSI.GetRepairStatePath();
    return path;
  }

  public boolean hasStatus(IltState status) {
    return statuses.contains(status);
  }

  /**
   * A status already in the list returns true and changes nothing. Otherwise it is appended and
   * set in the table with a null value, under parent path plus status when getStatePath finds a
   * category, and the base set's result is returned.
   */
  public boolean addStatus(IltState status) {
    if (statuses.contains(status))
      return true;
    else {
      statuses.addElement(status);
      IltStatePath path = getStatePath(status);
      if (path != null)
        return super.set(new IltStatePath(path, status), null);
      else
        return super.set(status, null);
    }
  }

  /**
   * The table entry is cleared whatever the list holds; the result only says whether the status
   * was in the list.
   */
  public boolean removeStatus(IltState status) {
    IltStatePath path = getStatePath(status);
    if (path != null)
      super.clear(new IltStatePath(path, status));
    else
      super.clear(status);
    return statuses.removeElement(status);
  }

  /**
   * Each entry is cleared while enumerating, and the list is emptied in one step afterwards, so
   * the list is not changed during the loop. The whole pass is one grouped change.
   */
  public void removeAllStatuses() {
    startChangingObjectState();
    try {
      for (Enumeration e = statuses.elements();
           e.hasMoreElements(); ) {
        IltState status = (IltState)e.nextElement();
        IltStatePath path = getStatePath(status);
        if (path != null)
          super.clear(new IltStatePath(path, status));
        else
          super.clear(status);
      }
      statuses.removeAllElements();
    }
    finally {
      endChangingObjectState();
    }
  }

  public Enumeration getStatuses() {
    return statuses.elements();
  }

  /**
   * The parameter shadows the field, so the loop reads the given enumeration while addStatus
   * updates the field. Duplicates in the input are added once, since addStatus skips them.
   */
  public void setStatuses(Enumeration statuses) {
    startChangingObjectState();
    try {
      removeAllStatuses();
      while(statuses.hasMoreElements()) {
        addStatus((IltState)statuses.nextElement());
      }
    }
    finally {
      endChangingObjectState();
    }
  }

  public IltState getAlarmState() {
    return alarmState;
  }

  /**
   * Moves the notifier from the old alarm object to a clone of the new one. The old object is
   * detached first so it no longer reports here, and the table value is written before the
   * notifier is attached. With no previous alarm object this instance becomes the notifier. The
   * argument must not be null.
   */
  public void setAlarmState(IltAlarm.State state) {
    IltStateValueChangeNotifier notifier = null;
    if (alarmState == null)
      notifier = this;
    else {
      notifier = alarmState.getNotifier();
      alarmState.setNotifier(null);
    }
    alarmState = (IltAlarm.State)state.clone();
    super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(),
              alarmState.getValue());
    alarmState.setNotifier(notifier);
  }

  /**
   * The whole primary state and the alarm state compare with equals. The three primary parts
   * compare by reference with the current part, and OSI category statuses and IltMisc.SecState are
   * looked up in the status list. Anything else is checked in the base table only if it belongs to
   * one of this object's state systems; otherwise it is logged at INFO and reported absent.
   */
  public boolean has(IltState state) {
    if (state instanceof IltOSI.State)
      return osiState.equals(state);
    else if (state instanceof IltOSI.State.Operational)
      return state == osiState.getOperationalState();
    else if (state instanceof IltOSI.State.Usage)
      return state == osiState.getUsageState();
    else if (state instanceof IltOSI.State.Administrative)
      return state == osiState.getAdministrativeState();
    else if ((state instanceof IltOSI.Procedural)
             || (state instanceof IltOSI.Availability)
             || (state instanceof IltOSI.Control)
             || (state instanceof IltOSI.Standby)
             || (state instanceof IltOSI.Repair)
             || (state instanceof IltMisc.SecState))
      return hasStatus(state);
    else if (state instanceof IltAlarm.State)
      return alarmState.equals(state);
    else {
      boolean res = false;
      if (this.isInSystems(state))
        res = super.has(state);
      else if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO))
        IltModelLoggers.ilog_tgo_model_state.log(Level.INFO,
                                                 "IltOSIObjectState.has({0}): bad state",
                                                 new Object[] {state.getName()});
      return res;
    }
  }

  /**
   * Returns whether the value was already present, computed before the change. For example,
   * setting a Usage value that is the same object as the current usage gives true, yet the setter
   * still runs. Statuses return addStatus's result and other states return the base set's. A state
   * outside this object's systems is logged and gives false.
   */
  public boolean set(IltState state) {
    boolean res = false;
    if (state instanceof IltOSI.State) {
      res = osiState.equals(state);
      setState((IltOSI.State)state);
    }
    else if (state instanceof IltOSI.State.Operational) {
      res = (state == osiState.getOperationalState());
      osiState.setOperationalState((IltOSI.State.Operational)state);
    }
    else if (state instanceof IltOSI.State.Usage) {
      res = (state == osiState.getUsageState());
      osiState.setUsageState((IltOSI.State.Usage)state);
    }
    else if (state instanceof IltOSI.State.Administrative) {
      res = (state == osiState.getAdministrativeState());
      osiState.setAdministrativeState((IltOSI.State.Administrative)state);
    }
    else if ((state instanceof IltOSI.Procedural)
             || (state instanceof IltOSI.Availability)
             || (state instanceof IltOSI.Control)
             || (state instanceof IltOSI.Standby)
             || (state instanceof IltOSI.Repair)
             || (state instanceof IltMisc.SecState))
      res = addStatus(state);
    else if (state instanceof IltAlarm.State) {
      res = alarmState.equals(state);
      setAlarmState((IltAlarm.State)state);
    }
    else {
      if (this.isInSystems(state))
        res = super.set(state);
      else {
        if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO))
          IltModelLoggers.ilog_tgo_model_state.log(Level.INFO,
                                                   "IltOSIObjectState.set({0}): bad state",
                                                   new Object[] {state.getName()});
        res = false;
      }
    }
    return res;
  }

  /**
   * Clearing a primary part sets that part back to the default state's value rather than removing
   * it, and clearing the whole primary state restores the default. The result says whether the
   * cleared value was current. The alarm state is reset in place and a cleared event fired.
   * Everything runs as one grouped change.
   */
  public boolean clear(IltState state) {
    boolean res = false;
    startChangingObjectState();
    try {
      if (state instanceof IltOSI.State) {
        res = osiState.equals(state);
        setState(null);
      }
      else if (state instanceof IltOSI.State.Operational) {
        res = (state == osiState.getOperationalState());
        set(GetDefaultState().getOperationalState());
      }
      else if (state instanceof IltOSI.State.Usage) {
        res = (state == osiState.getUsageState());
        set(GetDefaultState().getUsageState());
      }
      else if (state instanceof IltOSI.State.Administrative) {
        res = (state == osiState.getAdministrativeState());
        set(GetDefaultState().getAdministrativeState());
      }
      else if ((state instanceof IltOSI.Procedural)
               || (state instanceof IltOSI.Availability)
               || (state instanceof IltOSI.Control)
               || (state instanceof IltOSI.Standby)
               || (state instanceof IltOSI.Repair)
               || (state instanceof IltMisc.SecState))
        res = removeStatus(state);
      else if (state instanceof IltAlarm.State) {
        res = alarmState.equals(state);
        alarmState.reset();
        fireObjectStateClearedForState(state);
      }
      else {
        if (this.isInSystems(state))
          res = super.clear(state);
        else {
          if (IltModelLoggers.ilog_tgo_model_state.isLoggable(Level.INFO))
            IltModelLoggers.ilog_tgo_model_state.log(Level.INFO,
                                                     "IltOSIObjectState.clear({0}): bad state",
                                                     new Object[] {state.getName()});
          res = false;
        }
      }
    }
    finally {
      endChangingObjectState();
    }
    return res;
  }

  /**
   * Statuses and alarm are cleared first and the base reset runs next. After that the primary and
   * alarm values are written into the table again as in the constructor, the primary state goes
   * back to default and one change event is fired, all inside one grouped change.
   */
  public void reset() {
    startChangingObjectState();
    try {
      removeAllStatuses();
      clear(alarmState);
      super.reset();
      super.set(IltOSI.GetPrimaryStatePath(), osiState.getValue());
      setState(null);
      super.set(IltAlarm.GetAlarmSystem().getAlarmStatePath(), alarmState.getValue());
      fireObjectStateChanged();
    }
    finally {
      endChangingObjectState();
    }
  }

  /**
   * The primary state is the OSI state object itself.
   */
  public IltState getPrimaryState() {
    return getState();
  }
}
