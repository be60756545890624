package ilog.tgo.model;

import ilog.cpl.service.IlpContext;
import ilog.tgo.mapper.state.IltOSIStateSystemMapper;
import ilog.tgo.model.internal.IltAggregateState;
import ilog.tgo.model.internal.IltAggregateStateValue;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateSystemInfo;
import ilog.tgo.model.internal.IltStateValueChangeNotifier;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class defines the primary states.
 */

public class IltOSI {
  static {
    // Trace.BeginInit and Trace.EndInit bracket this class's static initialisation. Static
    // initialisers run in textual order, so every field initialiser placed between the two blocks
    // runs inside the bracket.
    Trace.BeginInit(IltOSI.class);
  }

  static IltStateSystemInfo stateSystemInfo = new IltStateSystemInfo(IltOSI.class, IltrString.Osi_States);

  static {
    Trace.EndInit(IltOSI.class);
  }

  /**
   * Every member is static, so no instance is needed. The constructor is protected, which still
   * allows subclasses.
   */
  protected IltOSI() {
  }

  //--------------------------------------------------------------------------------------------
  // Begin: derived state paths
  //--------------------------------------------------------------------------------------------

  /**
   * Returns the path of the operational state.
   */
  public static IltStatePath GetOperationalStatePath() {
    // The getter returns null until buildStateSystem has assigned the path. StateSystem() builds
    // only when stateSystem is still null. So a getter called while a build is under way, or after
    // a build stopped part way, returns whatever has been assigned so far, possibly null.
    if (operationalStatePath == null)
      // Create the state system, if necessary:
      StateSystem();
    return operationalStatePath;
  }

  /**
   * Returns the path of the usage state.
   */
  public static IltStatePath GetUsageStatePath() {
    if (usageStatePath == null)
      // Create the state system, if necessary:
      StateSystem();
    return usageStatePath;
  }

  /**
   * Returns the path of the administrative state.
   */
  public static IltStatePath GetAdministrativeStatePath() {
    if (administrativeStatePath == null)
      // Create the state system, if necessary:
      StateSystem();
    return administrativeStatePath;
  }

  /**
   * Returns the path of the procedural status.
   */
  public static IltStatePath GetProceduralStatePath() {
    if (proceduralStatePath == null)
      // Create the state system, if necessary:
      StateSystem();
    return proceduralStatePath;
  }

  /**
   * Returns the path of the availability status.
   */
  public static IltStatePath GetAvailabilityStatePath() {
    if (availabilityStatePath == null)
      // Create the state system, if necessary:
      StateSystem();
    return availabilityStatePath;
  }

  /**
   * Returns the path of the control status.
   */
  public static IltStatePath GetControlStatePath() {
    if (controlStatePath == null)
      // Create the state system, if necessary:
      StateSystem();
    return controlStatePath;
  }

  /**
   * Returns the path of the standby status.
   */
  public static IltStatePath GetStandbyStatePath() {
    if (standbyStatePath == null)
      // Create the state system, if necessary:
      StateSystem();
    return standbyStatePath;
  }

  /**
   * Returns the path of the repair status.
   */
  public static IltStatePath GetRepairStatePath() {
    if (repairStatePath == null)
      // Create the state system, if necessary:
      StateSystem();
    return repairStatePath;
  }

  // The derived paths:
  private static IltStatePath operationalStatePath;
  private static IltStatePath usageStatePath;
  private static IltStatePath administrativeStatePath;
  private static IltStatePath proceduralStatePath;
  private static IltStatePath availabilityStatePath;
  private static IltStatePath controlStatePath;
  private static IltStatePath standbyStatePath;
  private static IltStatePath repairStatePath;

  //--------------------------------------------------------------------------------------------
  // End: derived state paths
  //--------------------------------------------------------------------------------------------

  //--------------------------------------------------------------------------------------------
  // Begin: class Repair
  //--------------------------------------------------------------------------------------------

  /**
   * The set of state values for representing the OSI state named "Repair".
   */
  public static class Repair extends IltSymbolicState {
    static {
      // The state constants are created first and metainfo after them, all within this trace
      // bracket. The same layout repeats in each nested state class below.
      Trace.BeginInit(Repair.class);
    }

    // Some states, defined as static objects:
    public static Repair UnderRepair = new Repair(
        IltStateNames.REPAIR_STATUS_UNDER_REPAIR,
        IltrString.Repair_Status_Under_Repair, "ilog.tgo.Repair_Status_Under_Repair");

    // The state meta-information:
    public static IltStateInfo metainfo = new IltStateInfo(Repair.class, IltrString.Repair_Status);

    static {
      Trace.EndInit(Repair.class);
    }

    /**
     * An instance made with this constructor is not one of the values added in buildStateSystem.
     * equals in State compares these values by identity, so such an instance never matches a
     * registered constant.
     */
    public Repair() {
    }

    public Repair(String name, String description, String stringKey) {
      super(name, description, stringKey, null);
    }

    @Override
    public void list(IlpContext context,  IltStateListing listing,  Object scope) {
      // Adds one listing line: the localised label of the status, followed by this value's
      // description in the given context.
      listing.addLine(
          IltrString.getString("ilog.tgo.Repair_Status", IltrString.Repair_Status, context),
          getDescription(context));
    }
  }

  //--------------------------------------------------------------------------------------------
  // End: class Repair
  //--------------------------------------------------------------------------------------------

  //--------------------------------------------------------------------------------------------
  // Begin: class Standby
  //--------------------------------------------------------------------------------------------

  /**
   * The set of state values for representing the OSI state named "Standby".
   */
  public static class Standby extends IltSymbolicState {
    static {
      Trace.BeginInit(Standby.class);
    }

    // Some states, defined as static objects:
    public static Standby InStandby = new Standby(
        IltStateNames.STANDBY_STATUS_IN_STANDBY,
        IltrString.Standby_Status_In_Standby, "ilog.tgo.Standby_Status_In_Standby");
    public static Standby ColdStandby = new Standby(
        IltStateNames.STANDBY_STATUS_COLD_STANDBY,
        IltrString.Standby_Status_Cold_Standby, "ilog.tgo.Standby_Status_Cold_Standby");
    public static Standby WarmStandby = new Standby(
        IltStateNames.STANDBY_STATUS_WARM_STANDBY,
        IltrString.Standby_Status_Warm_Standby, "ilog.tgo.Standby_Status_Warm_Standby");
    public static Standby HotStandby = new Standby(
        IltStateNames.STANDBY_STATUS_HOT_STANDBY,
        IltrString.Standby_Status_Hot_Standby, "ilog.tgo.Standby_Status_Hot_Standby");
    public static Standby ProvidingService = new Standby(
        IltStateNames.STANDBY_STATUS_PROVIDING_SERVICE,
        IltrString.Standby_Status_Providing_Service, "ilog.tgo.Standby_Status_Providing_Service");

    // The state meta-information:
    public static IltStateInfo metainfo = new IltStateInfo(Standby.class, IltrString.Standby_Status);

    static {
      Trace.EndInit(Standby.class);
    }

    public Standby() {
    }

    public Standby(String name, String description, String stringKey) {
      super(name, description, stringKey, null);
    }

    @Override
    public void list(IlpContext context,  IltStateListing listing,  Object scope) {
      listing.addLine(
          IltrString.getString("ilog.tgo.Standby_Status", IltrString.Standby_Status, context),
          getDescription(context));
    }
  }

  //--------------------------------------------------------------------------------------------
  // End: class Standby
  //--------------------------------------------------------------------------------------------

  //--------------------------------------------------------------------------------------------
  // Begin: class Control
  //--------------------------------------------------------------------------------------------

  /**
   * The set of state values for representing the OSI state named "Control".
   */
  public static class Control extends IltSymbolicState {
    static {
      Trace.BeginInit(Control.class);
    }

    // Some states, defined as static objects:
    public static Control SubjectToTest = new Control(
        IltStateNames.CONTROL_STATUS_SUBJECT_TO_TEST,
        IltrString.Control_Status_Subject_To_Test, "ilog.tgo.Control_Status_Subject_To_Test");
    public static Control ReservedForTest = new Control(
        IltStateNames.CONTROL_STATUS_RESERVED_FOR_TEST,
        IltrString.Control_Status_Reserved_For_Test, "ilog.tgo.Control_Status_Reserved_For_Test");
    public static Control PartOfServicesLocked = new Control(
        IltStateNames.CONTROL_STATUS_PART_OF_SERVICES_LOCKED,
        IltrString.Control_Status_Part_of_Services_Locked, "ilog.tgo.Control_Status_Part_of_Services_Locked");
    public static Control Suspended = new Control(
        IltStateNames.CONTROL_STATUS_SUSPENDED,
        IltrString.Control_Status_Suspended, "ilog.tgo.Control_Status_Suspended");

    // The state meta-information:
    public static IltStateInfo metainfo = new IltStateInfo(Control.class, IltrString.Control_Status);

    static {
      Trace.EndInit(Control.class);
    }

    public Control() {
    }

    public Control(String name, String description, String stringKey) {
      super(name, description, stringKey, null);
    }

    @Override
    public void list(IlpContext context,  IltStateListing listing,  Object scope) {
      listing.addLine(
          IltrString.getString("ilog.tgo.Control_Status", IltrString.Control_Status, context),
          getDescription(context));
    }
  }

  //--------------------------------------------------------------------------------------------
  // End: class Control
  //--------------------------------------------------------------------------------------------

  //--------------------------------------------------------------------------------------------
  // Begin: class Availability
  //--------------------------------------------------------------------------------------------

  /**
   * The set of state values for representing the OSI state named "Availability".
   */
  public static class Availability extends IltSymbolicState {
    static {
      Trace.BeginInit(Availability.class);
    }

    // Some states, defined as static objects:
    public static Availability InTest = new Availability(
        IltStateNames.AVAILABILITY_STATUS_IN_TEST,
        IltrString.Availability_Status_In_Test, "ilog.tgo.Availability_Status_In_Test");
    public static Availability Failed = new Availability(
        IltStateNames.AVAILABILITY_STATUS_FAILED,
        IltrString.Availability_Status_Failed, "ilog.tgo.Availability_Status_Failed");
    public static Availability PowerOff = new Availability(
        IltStateNames.AVAILABILITY_STATUS_POWER_OFF,
        IltrString.Availability_Status_Power_Off, "ilog.tgo.Availability_Status_Power_Off");
    public static Availability OffDuty = new Availability(
        IltStateNames.AVAILABILITY_STATUS_OFF_DUTY,
        IltrString.Availability_Status_Off_Duty, "ilog.tgo.Availability_Status_Off_Duty");
    public static Availability Degraded = new Availability(
        IltStateNames.AVAILABILITY_STATUS_DEGRADED,
        IltrString.Availability_Status_Degraded, "ilog.tgo.Availability_Status_Degraded");
    public static Availability NotInstalled = new Availability(
        IltStateNames.AVAILABILITY_STATUS_NOT_INSTALLED,
        IltrString.Availability_Status_Not_Installed, "ilog.tgo.Availability_Status_Not_Installed");
    public static Availability Dependency = new Availability(
        IltStateNames.AVAILABILITY_STATUS_DEPENDENCY,
        IltrString.Availability_Status_Dependency, "ilog.tgo.Availability_Status_Dependency");
    public static Availability OffLine = new Availability(
        IltStateNames.AVAILABILITY_STATUS_OFF_LINE,
        IltrString.Availability_Status_Off_Line, "ilog.tgo.Availability_Status_Off_Line");
    public static Availability LogFull = new Availability(
        IltStateNames.AVAILABILITY_STATUS_LOG_FULL,
        IltrString.Availability_Status_Log_Full, "ilog.tgo.Availability_Status_Log_Full");

    // The state meta-information:
    public static IltStateInfo metainfo = new IltStateInfo(Availability.class, IltrString.Availability_Status);

    static {
      Trace.EndInit(Availability.class);
    }

    public Availability() {
    }

    public Availability(String name, String description, String stringKey) {
      super(name, description, stringKey, null);
    }

    @Override
    public void list(IlpContext context,  IltStateListing listing,  Object scope) {
      listing.addLine(
          IltrString.getString("ilog.tgo.Availability_Status", IltrString.Availability_Status, context),
          getDescription(context));
    }
  }

  //--------------------------------------------------------------------------------------------
  // End: class Availability
  //--------------------------------------------------------------------------------------------

  //--------------------------------------------------------------------------------------------
  // Begin: class Procedural
  //--------------------------------------------------------------------------------------------

  /**
   * The set of state values for representing the OSI state named "Procedural".
   */
  public static class Procedural extends IltSymbolicState {
    static {
      Trace.BeginInit(Procedural.class);
    }

    // Some states, defined as static objects:
    public static Procedural InitializationRequired = new Procedural(
        IltStateNames.PROCEDURAL_STATUS_INITIALIZATION_REQUIRED,
        IltrString.Procedural_Status_Initialization_Required, "ilog.tgo.Procedural_Status_Initialization_Required");
    public static Procedural Initializing = new Procedural(
        IltStateNames.PROCEDURAL_STATUS_INITIALIZING,
        IltrString.Procedural_Status_Initializing, "ilog.tgo.Procedural_Status_Initializing");
    public static Procedural Terminating = new Procedural(
        IltStateNames.PROCEDURAL_STATUS_TERMINATING,
        IltrString.Procedural_Status_Terminating, "ilog.tgo.Procedural_Status_Terminating");
    public static Procedural Reporting = new Procedural(
        IltStateNames.PROCEDURAL_STATUS_REPORTING,
        IltrString.Procedural_Status_Reporting, "ilog.tgo.Procedural_Status_Reporting");

    // The state meta-information:
    public static IltStateInfo metainfo = new IltStateInfo(Procedural.class, IltrString.Procedural_Status);

    static {
      Trace.EndInit(Procedural.class);
    }

    public Procedural() {
    }

    public Procedural(String name, String description, String stringKey) {
      super(name, description, stringKey, null);
    }

    @Override
    public void list(IlpContext context,  IltStateListing listing,  Object scope) {
      listing.addLine(
          IltrString.getString("ilog.tgo.Procedural_Status", IltrString.Procedural_Status, context),
          getDescription(context));
    }
  }

  //--------------------------------------------------------------------------------------------
  // End: class Procedural
  //--------------------------------------------------------------------------------------------

  //--------------------------------------------------------------------------------------------
  // Begin: class State
  //--------------------------------------------------------------------------------------------

  /**
   * The set of state values for representing the primary states of the OSI model.
   */
  public static class State extends IltState implements Cloneable {
    /**
     * The set of state values for representing the OSI state named "Operational".
     */
    public static class Operational extends IltSymbolicState
        implements IltSymbolicStateValue {
      static {
        Trace.BeginInit(Operational.class);
      }

      // Some states, defined as static objects:
      public static Operational Disabled = new Operational(
    	  IltStateNames.OPERATIONAL_STATE_DISABLED,
          IltrString.Operational_State_Disabled, "ilog.tgo.Operational_State_Disabled");
      public static Operational Enabled = new Operational(
    	  IltStateNames.OPERATIONAL_STATE_ENABLED,
          IltrString.Operational_State_Enabled, "ilog.tgo.Operational_State_Enabled");

      // The state meta-information:
      public static IltStateInfo metainfo = new IltStateInfo(Operational.class, IltrString.Operational_State);

      static {
        Trace.EndInit(Operational.class);
      }

      public Operational() {
      }

      public Operational(String name, String description, String stringKey) {
        super(name, description, stringKey, null);
      }

      @Override
      public void list(IlpContext context,  IltStateListing listing,  Object scope) {
        // Adds one listing line: the localised Operational label, followed by this value's
        // description. State.list calls this first for a whole State.
        listing.addLine(
            IltrString.getString("ilog.tgo.Operational_State", IltrString.Operational_State, context),
            getDescription(context));
      }
    }

    /**
     * The set of state values for representing the OSI state named "Usage".
     */
    public static class Usage extends IltSymbolicState
        implements IltSymbolicStateValue {
      static {
        Trace.BeginInit(Usage.class);
      }

      // Some states, defined as static objects:
      public static Usage Idle = new Usage(
          IltStateNames.USAGE_STATE_IDLE,
          IltrString.Usage_State_Idle, "ilog.tgo.Usage_State_Idle");
      public static Usage Active = new Usage(
          IltStateNames.USAGE_STATE_ACTIVE,
          IltrString.Usage_State_Active, "ilog.tgo.Usage_State_Active");
      public static Usage Busy = new Usage(
          IltStateNames.USAGE_STATE_BUSY,
          IltrString.Usage_State_Busy, "ilog.tgo.Usage_State_Busy");

      // The state meta-information:
      public static IltStateInfo metainfo = new IltStateInfo(Usage.class, IltrString.Usage_State);

      static {
        Trace.EndInit(Usage.class);
      }

      public Usage() {
      }

      public Usage(String name, String description, String stringKey) {
        super(name, description, stringKey, null);
      }

      @Override
      public void list(IlpContext context,  IltStateListing listing,  Object scope) {
        listing.addLine(
            IltrString.getString("ilog.tgo.Usage_State", IltrString.Usage_State, context),
            getDescription(context));
      }
    }

    /**
     * The set of state values for representing the OSI state named "Administrative".
     */
    public static class Administrative extends IltSymbolicState
        implements IltSymbolicStateValue {
      static {
        Trace.BeginInit(Administrative.class);
      }

      // Some states, defined as static objects:
      public static Administrative Unlocked = new Administrative(
          IltStateNames.ADMINISTRATIVE_STATE_UNLOCKED,
          IltrString.Administrative_State_Unlocked, "ilog.tgo.Administrative_State_Unlocked");
      public static Administrative ShuttingDown = new Administrative(
          IltStateNames.ADMINISTRATIVE_STATE_SHUTTING_DOWN,
          IltrString.Administrative_State_Shutting_Down, "ilog.tgo.Administrative_State_Shutting_Down");
      public static Administrative Locked = new Administrative(
          IltStateNames.ADMINISTRATIVE_STATE_LOCKED,
          IltrString.Administrative_State_Locked, "ilog.tgo.Administrative_State_Locked");

      // The state meta-information:
      public static IltStateInfo metainfo = new IltStateInfo(Administrative.class, IltrString.Administrative_State);

      static {
        Trace.EndInit(Administrative.class);
      }

      public Administrative() {
      }

      public Administrative(String name, String description, String stringKey) {
        super(name, description, stringKey, null);
      }

      @Override
      public void list(IlpContext context,  IltStateListing listing,  Object scope) {
        listing.addLine(
            IltrString.getString("ilog.tgo.Administrative_State", IltrString.Administrative_State, context),
            getDescription(context));
      }
    }

    static {
      Trace.BeginInit(State.class);
    }

    // The state meta-information:
    public static IltStateInfo metainfo = new IltStateInfo(State.class, IltrString.State);

    static {
      Trace.EndInit(State.class);
    }

    // Internal representation:
    private IltAggregateStateValue value;
    private Operational operationalState;
    private Usage usageState;
    private Administrative administrativeState;
    private IltStateValueChangeNotifier notifier;

    /**
     * Returns the aggregate state value holding the primary states.
     */
    public IltAggregateStateValue getValue() {
      return value;
    }

    /**
     * Specifies the {@link IltStateValueChangeNotifier} to trigger when this state value changes something.
     * @param notifier The notifier. May be NULL.
     */
    public void setNotifier(IltStateValueChangeNotifier notifier) {
      // A new notifier takes effect from the next setter call. Passing null stops notifications.
      this.notifier = notifier;
    }

    /**
     * Returns whether a notifier was set.
     */
    private boolean hasNotifier() {
      return notifier != null;
    }

    /**
     * Returns the operational state.
     * 
     * @return The operational state.
     */
    public Operational getOperationalState() {
      return operationalState;
    }

    /**
     * Changes the operational state.
     */
    public void setOperationalState(Operational state) {
      // startChangingObjectState runs before the change and endChangingObjectState runs in
      // finally. So every start has a matching end, even if value.set or fireObjectStateSet
      // throws. With no notifier set, the value is stored silently.
      boolean notificationEnabled = hasNotifier();
      if (notificationEnabled)
        notifier.startChangingObjectState();
      try {
        // The typed field is written before the aggregate. If value.set throws,
        // getOperationalState already returns the new state while the aggregate still holds the
        // old one.
        operationalState = state;
        IltStatePath path = IltOSI.GetOperationalStatePath();
        // The key is the Operational sub-state object that ends the path. Calling the path getter
        // may build the whole state system on first use.
        value.set(path.getLastPathComponent(), state);
        // The event fires only after both stores, so listeners read the new value from either the
        // field or the aggregate.
        if (notificationEnabled)
          notifier.fireObjectStateSet(path, state);
      } finally {
        if (notificationEnabled)
          notifier.endChangingObjectState();
      }
    }

    /**
     * Returns the usage state.
     * 
     * @return The usage state.
     */
    public Usage getUsageState() {
      return usageState;
    }

    /**
     * Changes the usage state.
     */
    public void setUsageState(Usage state) {
      // This uses the same bracket and store order as setOperationalState, keyed by the Usage
      // sub-state.
      boolean notificationEnabled = hasNotifier();
      if (notificationEnabled)
        notifier.startChangingObjectState();
      try {
        usageState = state;
        IltStatePath path = IltOSI.GetUsageStatePath();
        value.set(path.getLastPathComponent(), state);
        if (notificationEnabled)
          notifier.fireObjectStateSet(path, state);
      } finally {
        if (notificationEnabled)
          notifier.endChangingObjectState();
      }
    }

    /**
     * Returns the administrative state.
     * 
     * @return The administrative state.
     */
    public Administrative getAdministrativeState() {
      return administrativeState;
    }

    /**
     * Changes the administrative state.
     */
    public void setAdministrativeState(Administrative state) {
      // This uses the same bracket and store order as setOperationalState, keyed by the
      // Administrative sub-state.
      boolean notificationEnabled = hasNotifier();
      if (notificationEnabled)
        notifier.startChangingObjectState();
      try {
        administrativeState = state;
        IltStatePath path = IltOSI.GetAdministrativeStatePath();
        value.set(path.getLastPathComponent(), state);
        if (notificationEnabled)
          notifier.fireObjectStateSet(path, state);
      } finally {
        if (notificationEnabled)
          notifier.endChangingObjectState();
      }
    }

    /**
     * Constructs a State instance with the specified primary states.
     */
    public State(Operational operational, Usage usage, Administrative administrative) {
      super(null, IltrString.Primary_State, "ilog.tgo.Primary_State");
      // value must exist before the setters run, because each setter writes into it. The notifier
      // is still null at this point, so construction fires no events.
      value = new IltAggregateStateValue();
      setOperationalState(operational);
      setUsageState(usage);
      setAdministrativeState(administrative);
    }

    public State(IltAggregateStateValue value) {
      super(null, IltrString.Primary_State, "ilog.tgo.Primary_State");
      // The given aggregate is kept, not copied. Later setter calls on this State write into the
      // caller's aggregate. The typed fields are read only once, here, so entries changed directly
      // in the aggregate later are not reflected in the getters.
      this.value = value;
      // The cast throws ClassCastException if the entry under the Operational key is not an
      // Operational.
      operationalState = (Operational)this.value.get(IltOSI.GetOperationalStatePath().getLastPathComponent());
      usageState = (Usage)this.value.get(IltOSI.GetUsageStatePath().getLastPathComponent());
      administrativeState = (Administrative)this.value.get(IltOSI.GetAdministrativeStatePath().getLastPathComponent());
    }

    @Override
    public void list(IlpContext context,  IltStateListing listing,  Object scope) {
      // All three states must be non-null, or this throws NullPointerException. They are listed in
      // the order operational, usage, administrative.
      operationalState.list(context, listing, scope);
      usageState.list(context, listing, scope);
      administrativeState.list(context, listing, scope);
    }

    /** Clones this State. Notifying is disabled in the cloned state. */
    @Override
    public Object clone () {
      State copy;
      try {
        copy = (State)super.clone();
        // The aggregate is cloned so that setters on the copy do not change the original. The
        // three symbolic values are shared by reference instead, which keeps the identity test in
        // equals true between a clone and its original.
        copy.value = (IltAggregateStateValue)value.clone();
        copy.operationalState = operationalState;
        copy.usageState = usageState;
        copy.administrativeState = administrativeState;
        copy.notifier = null; // Notifying is not enabled for cloned states.
        return copy;
      } catch (CloneNotSupportedException ex) {
        // State implements Cloneable. This turns the checked exception into an unchecked error, so
        // callers of clone need not handle it.
        throw new InternalError();
      }
    }

    /** Returns if other is an equivalent instance of State. */
    @Override
    public boolean equals (Object other) {
      if (other instanceof State) {
        State otherState = (State)other;
        // These are reference comparisons. They match the static constants, such as
        // Operational.Enabled, that are shared by every State. A separately constructed value with
        // the same name compares unequal. Neither value nor notifier is compared, so a clone
        // equals its original.
        return (operationalState == otherState.operationalState) &&
            (usageState == otherState.usageState) &&
            (administrativeState == otherState.administrativeState);
      }
      return false;
    }
  }

  //--------------------------------------------------------------------------------------------
  // End: class State
  //--------------------------------------------------------------------------------------------

  //--------------------------------------------------------------------------------------------
  // Begin: class main state system factory
  //--------------------------------------------------------------------------------------------

  // The main state system:
  private static IltStateSystem stateSystem;

  /**
   * Creates and returns the main (singleton) state system.
   */
  public static IltStateSystem StateSystem() {
    // stateSystem is assigned before buildStateSystem runs, and buildStateSystem calls
    // StateSystem() again. That second call finds the field set and returns it instead of
    // recursing. Moving the assignment after the build would make the two calls recurse endlessly.
    // If the build throws, the field stays set and the build is not retried.
    if (stateSystem == null) {
      // The main state system:
      stateSystem = IltStateSystem.New(IltStateNames.OSI, new IltOSIStateSystemMapper());

      // Create the main states:
      buildStateSystem();
    }
    return stateSystem;
  }

  /**
   * Returns the primary state path of the state system
   * "OSI". This is a shortcut for
   * <code>IltOSI.StateSystem().getPrimaryStates().iterator().next()</code>.
   */
  public static IltStatePath GetPrimaryStatePath() {
    // When several primary paths exist, the collection's iteration order decides which one is
    // returned. An empty collection gives null.
    Collection primaryStatePaths = IltOSI.StateSystem().getPrimaryStates();
    if (!primaryStatePaths.isEmpty()) {
      Iterator primaryStatePathsIterator = primaryStatePaths.iterator();
      if (primaryStatePathsIterator.hasNext())
        return (IltStatePath)primaryStatePathsIterator.next();
    }
    return null;
  }

  private static void buildStateSystem() {
    // This returns the system just assigned in StateSystem(); it does not create a second one.
    IltStateSystem ss = StateSystem();

    // Add an empty aggregate state as base:
    IltAggregateState osiState = new IltAggregateState(
        IltStateNames.OSI_STATE,
        IltrString.Osi_States, "ilog.tgo.Osi_States");
    // All classes that contain IltState objects can now be referenced as 
    // metadata objects:
    IltAggregateState.metainfo.addState(osiState);
    // A null parent makes the OSI aggregate a root path. The Operational, Usage and Administrative
    // paths below use it as their parent.
    IltStatePath osiStatePath = new IltStatePath(null, osiState);
    ss.add(osiState);
    // This is the only primary path registered here, so GetPrimaryStatePath returns it unless
    // other code adds more.
    ss.addPrimaryStatePath(osiStatePath);

    // Add the Operational sub-state:
    IltSymbolicState state;
    state = new IltSymbolicState(IltStateNames.OPERATIONAL_STATE, IltrString.Operational_State, "ilog.tgo.Operational_State", null);
    // All classes that contain IltState objects can now be referenced as 
    // metadata objects:
    IltSymbolicState.metainfo.addState(state);
    // The last component of this path is this state object. The State setters and the
    // State(IltAggregateStateValue) constructor use it as the key into the aggregate value.
    operationalStatePath = new IltStatePath(osiStatePath, state);
    // Now define the state values as constants and register them:
    state.add(State.Operational.Disabled);
    state.add(State.Operational.Enabled);
    ss.add(osiStatePath, state);

    // Add the Usage sub-state:
    state = new IltSymbolicState(IltStateNames.USAGE_STATE, IltrString.Usage_State, "ilog.tgo.Usage_State", null);
    // All classes that contain IltState objects can now be referenced as 
    // metadata objects:
    IltSymbolicState.metainfo.addState(state);
    usageStatePath = new IltStatePath(osiStatePath, state);
    // Now define the state values as constants and register them:
    state.add(State.Usage.Idle);
    state.add(State.Usage.Active);
    state.add(State.Usage.Busy);
    ss.add(osiStatePath, state);

    // Add the Administrative sub-state:
    state = new IltSymbolicState(IltStateNames.ADMINISTRATIVE_STATE, IltrString.Administrative_State, "ilog.tgo.Administrative_State", null);
    // All classes that contain IltState objects can now be referenced as 
    // metadata objects:
    IltSymbolicState.metainfo.addState(state);
    administrativeStatePath = new IltStatePath(osiStatePath, state);
    // Now define the state values as constants and register them:
    state.add(State.Administrative.Unlocked);
    state.add(State.Administrative.ShuttingDown);
    state.add(State.Administrative.Locked);
    ss.add(osiStatePath, state);

    // Add the Procedural status:
    IltAggregateState proceduralState = new IltAggregateState(
        IltStateNames.PROCEDURAL_STATUS,
        IltrString.Procedural_Status, "ilog.tgo.Procedural_Status");
    // All classes that contain IltState objects can now be referenced as 
    // metadata objects:
    IltAggregateState.metainfo.addState(proceduralState);
    // Unlike the three primary sub-states, each status gets a null parent. It is added with
    // ss.add(state) and so sits at the top level of the system, not under the OSI aggregate.
    proceduralStatePath = new IltStatePath(null, proceduralState);
    // Now define the state values as constants and register them:
    proceduralState.add(Procedural.InitializationRequired);
    proceduralState.add(Procedural.Initializing);
    proceduralState.add(Procedural.Terminating);
    proceduralState.add(Procedural.Reporting);
    ss.add(proceduralState);

    // Add the Availability status:
    IltAggregateState availabilityState = new IltAggregateState(
        IltStateNames.AVAILABILITY_STATUS,
        IltrString.Availability_Status, "ilog.tgo.Availability_Status");
    // All classes that contain IltState objects can now be referenced as 
    // metadata objects:
    IltAggregateState.metainfo.addState(availabilityState);
    availabilityStatePath = new IltStatePath(null, availabilityState);
    // Now define the state values as constants and register them:
    availabilityState.add(Availability.InTest);
    availabilityState.add(Availability.Failed);
    availabilityState.add(Availability.PowerOff);
    availabilityState.add(Availability.OffDuty);
    availabilityState.add(Availability.Degraded);
    availabilityState.add(Availability.NotInstalled);
    availabilityState.add(Availability.Dependency);
    availabilityState.add(Availability.OffLine);
    availabilityState.add(Availability.LogFull);
    ss.add(availabilityState);

    // Add the Control status:
    IltAggregateState controlState = new IltAggregateState(
        IltStateNames.CONTROL_STATUS,
        IltrString.Control_Status, "ilog.tgo.Control_Status");
    // All classes that contain IltState objects can now be referenced as 
    // metadata objects:
    IltAggregateState.metainfo.addState(controlState);
    controlStatePath = new IltStatePath(null, controlState);
    // Now define the state values as constants and register them:
    controlState.add(Control.SubjectToTest);
    controlState.add(Control.ReservedForTest);
    controlState.add(Control.PartOfServicesLocked);
    controlState.add(Control.Suspended);
    ss.add(controlState);

    // Add the Standby status:
    IltAggregateState standbyState = new IltAggregateState(
        IltStateNames.STANDBY_STATUS,
        IltrString.Standby_Status, "ilog.tgo.Standby_Status");
    // All classes that contain IltState objects can now be referenced as 
    // metadata objects:
    IltAggregateState.metainfo.addState(standbyState);
    standbyStatePath = new IltStatePath(null, standbyState);
    // Now define the state values as constants and register them:
    standbyState.add(Standby.InStandby);
    standbyState.add(Standby.ColdStandby);
    standbyState.add(Standby.WarmStandby);
    standbyState.add(Standby.HotStandby);
    standbyState.add(Standby.ProvidingService);
    ss.add(standbyState);

    // Add the Repair status:
    IltAggregateState repairState = new IltAggregateState(
        IltStateNames.REPAIR_STATUS,
        IltrString.Repair_Status, "ilog.tgo.Repair_Status");
    // All classes that contain IltState objects can now be referenced as 
    // metadata objects:
    IltAggregateState.metainfo.addState(repairState);
    repairStatePath = new IltStatePath(null, repairState);
    // Now define the state values as constants and register them:
    repairState.add(Repair.UnderRepair);
    ss.add(repairState);

    // Add the states from other state systems:
    ss.useStateSystem(IltMisc.StateSystem());
    ss.useStateSystem(IltPerformance.StateSystem());
    ss.useStateSystem(IltSAN.StateSystem());

    // Initialize the mapper:
    ((IltOSIStateSystemMapper)((IltBaseSystem)ss).getMapper()).initialize();

  }

  //--------------------------------------------------------------------------------------------
  // End: class main state system factory
  //--------------------------------------------------------------------------------------------

  /**
   * Does nothing for this class.
   */
  public static void ForceInit(IltForceClassInit forces) {
  }

}
