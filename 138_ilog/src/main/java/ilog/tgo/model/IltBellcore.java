/*
 * Defines the Bellcore state set and builds the state system that holds it. The nested State class
 * holds three primary values and SecState holds the secondary states, each created in its class's
 * static block. The first StateSystem() call creates the system and caches it in a static field.
 * It then fills the system through registerStates: it adds one symbolic state holding the three
 * primary values and a primary path over that state, then every secondary state and three other
 * state systems, and finally initializes the mapper. GetPrimaryStatePath reads back the first
 * primary path, building the system first if no earlier call has.
 */
package ilog.tgo.model;

import ilog.tgo.mapper.state.IltBellcoreStateSystemMapper;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStateNames;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.model.internal.IltStateSystemInfo;
import ilog.tgo.resource.internal.IltrString;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;

import java.util.Collection;
import java.util.Iterator;

/**
 * The IltBellcore class represents the Bellcore state space ...
 */
public class IltBellcore {
    //---------------------------------------------------------------------
    // Common members
    //---------------------------------------------------------------------

    static IltStateSystemInfo stateSystemInfo;

    static {
        // The Trace calls name this class and bracket the creation of stateSystemInfo. This block
        // runs once, when IltBellcore is first initialized, for example by the first call to any
        // of its static methods, including the empty ForceInit.
        Trace.BeginInit(IltBellcore.class);
        // stateSystemInfo pairs this class with a resource string. It is built eagerly, when the
        // class initializes, unlike stateSystem, which is only built on the first StateSystem()
        // call.
        stateSystemInfo = new IltStateSystemInfo(IltBellcore.class, IltrString.Bellcore_States);
        Trace.EndInit(IltBellcore.class);
    }

    /**
     * The constructor is protected, so only this package and subclasses can create instances.
     * Every member shown is static, so no instance is needed to use the state set.
     */
    protected IltBellcore() {
    }
    //---------------------------------------------------------------------
    // State system members
    //---------------------------------------------------------------------
    private static IltStateSystem stateSystem;

    /**
     * Lazy accessor for the shared state system. The first call creates and fills it; every later
     * call returns the cached object unchanged. Nothing shown ever resets the field to null.
     */
    public static IltStateSystem StateSystem() {
        if (stateSystem == null) {
            // The field must be assigned before registerStates runs. registerStates calls
            // StateSystem() itself, and because the field is already non-null, that nested call
            // returns this same object. If the order were reversed, it would create another system
            // and recurse without end.
            stateSystem = IltStateSystem.New(IltStateNames.BELLCORE, new IltBellcoreStateSystemMapper());
            // The return comes after registration, so the first caller receives a fully filled
            // system. If registerStates throws, the field stays set. Later calls then return the
            // partly filled system without running registration again.
            registerStates();
        }
        return stateSystem;
    }

    //---------------------------------------------------------------------
    // State paths members
    //---------------------------------------------------------------------
    /**
     * @return The primary state path.
     */
    public static IltStatePath GetPrimaryStatePath() {
        // Calling StateSystem() here builds and fills the system if no earlier call has done so.
        // The method therefore never sees a system without its primary path.
        Collection primaryStates = StateSystem().getPrimaryStates();
        if (!primaryStates.isEmpty()) {
            // The loop body returns on its first pass, so the result is the first path the
            // collection's iterator yields. When the only primary path is the one added in
            // registerStates, that path is the one returned.
            for (Iterator i = primaryStates.iterator(); i.hasNext();) {
                return (IltStatePath) i.next();
            }
        }
        // Reached only when the primary-state collection is empty. Callers must handle a null
        // result.
        return null;
    }

    //---------------------------------------------------------------------
    // Internal methods
    //---------------------------------------------------------------------
    /**
     * Filling the state system with informations concerning the Bellcore states.
     */
    private static void registerStates() {
        // This nested call returns the object that StateSystem() has just stored in the field, not
        // a new system. This holds only because the caller assigns the field before calling here.
        IltStateSystem stateSystem = StateSystem();
        //
        // State
        //
        IltSymbolicState state = new IltSymbolicState(IltStateNames.BELLCORE_STATE, IltrString.Bellcore_State, "ilog.tgo.Bellcore_State", null);
        // The state is registered with IltSymbolicState.metainfo, the metainfo of the superclass,
        // not with State.metainfo or SecState.metainfo.
        IltSymbolicState.metainfo.addState(state);
        //
        // State values
        //
        state.add(State.DisabledIdle);
        state.add(State.EnabledIdle);
        state.add(State.EnabledActive);
        // The container is added to the system only after its three values are attached. This
        // means the system receives the state already complete.
        stateSystem.add(state);
        // This is the only primary path that registerStates adds. GetPrimaryStatePath reads it
        // back.
        stateSystem.addPrimaryStatePath(new IltStatePath(null, state));
        //
        // Secondary states
        //
        stateSystem.add(SecState.Blocked);
        stateSystem.add(SecState.Busy);
        stateSystem.add(SecState.Combined);
        stateSystem.add(SecState.Diagnostic);
        stateSystem.add(SecState.Disconnected);
        stateSystem.add(SecState.Disabled);
        stateSystem.add(SecState.Exercise);
        stateSystem.add(SecState.FacilityFailure);
        stateSystem.add(SecState.FarEndProcessorOutage);
        stateSystem.add(SecState.Fault);
        stateSystem.add(SecState.Forced);
        stateSystem.add(SecState.Idle);
        stateSystem.add(SecState.IdleReceive);
        stateSystem.add(SecState.IdleTransmit);
        stateSystem.add(SecState.InhibitInProgress);
        stateSystem.add(SecState.LockedOut);
        stateSystem.add(SecState.LoopbackTest);
        stateSystem.add(SecState.MismatchOfEquipment);
        stateSystem.add(SecState.Monitor);
        stateSystem.add(SecState.Maintenance);
        stateSystem.add(SecState.MaintenanceLimited);
        stateSystem.add(SecState.Overflow);
        stateSystem.add(SecState.PerformanceMonitorInhibited);
        stateSystem.add(SecState.Power);
        stateSystem.add(SecState.ProtectionReleaseInhibited);
        stateSystem.add(SecState.ProtectionSwitchExercise);
        stateSystem.add(SecState.ProtectionSwitchInhibited);
        stateSystem.add(SecState.Protocol);
        stateSystem.add(SecState.ProvidingService);
        stateSystem.add(SecState.Rearrangement);
        stateSystem.add(SecState.RedLined);
        stateSystem.add(SecState.SuspendBoth);
        stateSystem.add(SecState.SupportedEntityAbsent);
        stateSystem.add(SecState.SupportedEntityExists);
        stateSystem.add(SecState.SupportingEntityAbsent);
        stateSystem.add(SecState.SupportingEntityOutage);
        stateSystem.add(SecState.SupportingEntitySwapped);
        stateSystem.add(SecState.SuspendOrigination);
        stateSystem.add(SecState.SuspendTermination);
        stateSystem.add(SecState.ColdStandby);
        stateSystem.add(SecState.WarmStandby);
        stateSystem.add(SecState.HotStandby);
        stateSystem.add(SecState.StandbyInhibited);
        stateSystem.add(SecState.StandbySwitched);
        stateSystem.add(SecState.SwitchedSystemActivity);
        stateSystem.add(SecState.SoftwareTransferInhibited);
        stateSystem.add(SecState.SoftwareTransferOnly);
        stateSystem.add(SecState.SoftwareDownloading);
        stateSystem.add(SecState.SoftwareUploading);
        stateSystem.add(SecState.Transferred);
        stateSystem.add(SecState.TerminatedBoth);
        stateSystem.add(SecState.TerminatedFrom);
        stateSystem.add(SecState.TerminatedTo);
        stateSystem.add(SecState.Test);
        stateSystem.add(SecState.TestFailure);
        stateSystem.add(SecState.Working);
        stateSystem.add(SecState.Unassigned);
        stateSystem.add(SecState.PrePostService);
        stateSystem.add(SecState.Unequipped);
        //
        // Other systems
        //
        stateSystem.useStateSystem(IltMisc.StateSystem());
        stateSystem.useStateSystem(IltPerformance.StateSystem());
        stateSystem.useStateSystem(IltSAN.StateSystem());
        //
        // Mapper initialization
        //
        IltBellcoreStateSystemMapper mapper = ((IltBellcoreStateSystemMapper)((IltBaseSystem) stateSystem).getMapper());
        // The mapper is initialized last, once every primary value, secondary state and used state
        // system has been added to the system.
        mapper.initialize();
    }

    /**
     * Primary states
     */
    public static class State extends IltSymbolicState implements IltSymbolicStateValue {

        /**
         * The three value fields are not final. They stay null until State's static block runs on
         * first use of the class, and nothing shown reassigns them afterwards.
         */
        public static State DisabledIdle;

        public static State EnabledIdle;

        public static State EnabledActive;
        // Misc

        public static IltStateInfo metainfo;

        static {
            // Each value takes its name from IltStateNames and its description from IltrString,
            // with a key built by the pattern "ilog.tgo." plus the IltrString constant's name.
            Trace.BeginInit(State.class);
            DisabledIdle = new State(IltStateNames.BELLCORE_STATE_DISABLED_IDLE, IltrString.Bellcore_State_Disabled_Idle, "ilog.tgo.Bellcore_State_Disabled_Idle");
            EnabledIdle = new State(IltStateNames.BELLCORE_STATE_ENABLED_IDLE, IltrString.Bellcore_State_Enabled_Idle, "ilog.tgo.Bellcore_State_Enabled_Idle");
            EnabledActive = new State(IltStateNames.BELLCORE_STATE_ENABLED_ACTIVE, IltrString.Bellcore_State_Enabled_Active, "ilog.tgo.Bellcore_State_Enabled_Active");
            // metainfo is built after the three values, with the primary-state resource string as
            // its description.
            metainfo = new IltStateInfo(State.class, IltrString.Primary_State);
            Trace.EndInit(State.class);
        }

        /**
         * The no-argument constructor implicitly runs IltSymbolicState's no-argument constructor.
         * No name, description or key is set here.
         */
        public State() {
        }

        /**
         * Passes null as the fourth superclass argument, matching the container state built in
         * registerStates.
         */
        public State(String name, String description, String key) {
            super(name, description, key, null);
        }
    }

    /**
     * Secondary States
     */
    public static class SecState extends IltSymbolicState {

        /**
         * The 59 constant fields below are not final. Each stays null until the static block
         * assigns it on the first use of SecState.
         */
        public static SecState Blocked;

        public static SecState Busy;

        public static SecState Combined;

        public static SecState Diagnostic;

        public static SecState Disconnected;

        public static SecState Disabled;

        public static SecState Exercise;

        public static SecState FacilityFailure;

        public static SecState FarEndProcessorOutage;

        public static SecState Fault;

        public static SecState Forced;

        public static SecState Idle;

        public static SecState IdleReceive;

        public static SecState IdleTransmit;

        public static SecState InhibitInProgress;

        public static SecState LockedOut;

        public static SecState LoopbackTest;

        public static SecState MismatchOfEquipment;

        public static SecState Monitor;

        public static SecState Maintenance;

        public static SecState MaintenanceLimited;

        public static SecState Overflow;

        public static SecState PerformanceMonitorInhibited;

        public static SecState Power;

        public static SecState PrePostService;

        public static SecState ProtectionReleaseInhibited;

        public static SecState ProtectionSwitchExercise;

        public static SecState ProtectionSwitchInhibited;

        public static SecState Protocol;

        public static SecState ProvidingService;

        public static SecState Rearrangement;

        public static SecState RedLined;

        public static SecState SuspendBoth;

        public static SecState SupportedEntityAbsent;

        public static SecState SupportedEntityExists;

        public static SecState SupportingEntityAbsent;

        public static SecState SupportingEntityOutage;

        public static SecState SupportingEntitySwapped;

        public static SecState SuspendOrigination;

        public static SecState SuspendTermination;

        public static SecState ColdStandby;

        public static SecState WarmStandby;

        public static SecState HotStandby;

        public static SecState StandbyInhibited;

        public static SecState StandbySwitched;

        public static SecState SwitchedSystemActivity;

        public static SecState SoftwareTransferInhibited;

        public static SecState SoftwareTransferOnly;

        public static SecState SoftwareDownloading;

        public static SecState SoftwareUploading;

        public static SecState Transferred;

        public static SecState TerminatedBoth;

        public static SecState TerminatedFrom;

        public static SecState TerminatedTo;

        public static SecState Test;

        public static SecState TestFailure;

        public static SecState Unassigned;

        public static SecState Unequipped;

        public static SecState Working;

        public static IltStateInfo metainfo;

        static {
            // Every constant is built the same way: a name from IltStateNames, a description from
            // IltrString, and the key "ilog.tgo." plus that IltrString constant's name. A copied
            // line with one part left unchanged would give two constants a shared name or key.
            Trace.BeginInit(SecState.class);
            Blocked = new SecState(IltStateNames.BELLCORE_SECSTATE_BLOCKED, IltrString.Bellcore_SecState_Blocked, "ilog.tgo.Bellcore_SecState_Blocked");
            Busy = new SecState(IltStateNames.BELLCORE_SECSTATE_BUSY, IltrString.Bellcore_SecState_Busy, "ilog.tgo.Bellcore_SecState_Busy");
            Combined = new SecState(IltStateNames.BELLCORE_SECSTATE_COMBINED, IltrString.Bellcore_SecState_Combined, "ilog.tgo.Bellcore_SecState_Combined");
            Diagnostic = new SecState(IltStateNames.BELLCORE_SECSTATE_DIAGNOSTIC, IltrString.Bellcore_SecState_Diagnostic, "ilog.tgo.Bellcore_SecState_Diagnostic");
            Disconnected = new SecState(IltStateNames.BELLCORE_SECSTATE_DISCONNECTED, IltrString.Bellcore_SecState_Disconnected, "ilog.tgo.Bellcore_SecState_Disconnected");
            Disabled = new SecState(IltStateNames.BELLCORE_SECSTATE_DISABLED, IltrString.Bellcore_SecState_Disabled, "ilog.tgo.Bellcore_SecState_Disabled");
            Exercise = new SecState(IltStateNames.BELLCORE_SECSTATE_EXERCISE, IltrString.Bellcore_SecState_Exercise, "ilog.tgo.Bellcore_SecState_Exercise");
            FacilityFailure = new SecState(IltStateNames.BELLCORE_SECSTATE_FACILITY_FAILURE, IltrString.Bellcore_SecState_Facility_Failure, "ilog.tgo.Bellcore_SecState_Facility_Failure");
            FarEndProcessorOutage = new SecState(IltStateNames.BELLCORE_SECSTATE_FAR_END_PROCESSOR_OUTAGE, IltrString.Bellcore_SecState_Far_End_Processor_Outage, "ilog.tgo.Bellcore_SecState_Far_End_Processor_Outage");
            Fault = new SecState(IltStateNames.BELLCORE_SECSTATE_FAULT, IltrString.Bellcore_SecState_Fault, "ilog.tgo.Bellcore_SecState_Fault");
            Forced = new SecState(IltStateNames.BELLCORE_SECSTATE_FORCED, IltrString.Bellcore_SecState_Forced, "ilog.tgo.Bellcore_SecState_Forced");
            Idle = new SecState(IltStateNames.BELLCORE_SECSTATE_IDLE, IltrString.Bellcore_SecState_Idle, "ilog.tgo.Bellcore_SecState_Idle");
            IdleReceive = new SecState(IltStateNames.BELLCORE_SECSTATE_IDLE_RECEIVE, IltrString.Bellcore_SecState_Idle_Receive, "ilog.tgo.Bellcore_SecState_Idle_Receive");
            IdleTransmit = new SecState(IltStateNames.BELLCORE_SECSTATE_IDLE_TRANSMIT, IltrString.Bellcore_SecState_Idle_Transmit, "ilog.tgo.Bellcore_SecState_Idle_Transmit");
            InhibitInProgress = new SecState(IltStateNames.BELLCORE_SECSTATE_INHIBIT_IN_PROGRESS, IltrString.Bellcore_SecState_Inhibit_In_Progress, "ilog.tgo.Bellcore_SecState_Inhibit_In_Progress");
            LockedOut = new SecState(IltStateNames.BELLCORE_SECSTATE_LOCKED_OUT, IltrString.Bellcore_SecState_Locked_Out, "ilog.tgo.Bellcore_SecState_Locked_Out");
            LoopbackTest = new SecState(IltStateNames.BELLCORE_SECSTATE_LOOPBACK_TEST, IltrString.Bellcore_SecState_Loopback_Test, "ilog.tgo.Bellcore_SecState_Loopback_Test");
            MismatchOfEquipment = new SecState(IltStateNames.BELLCORE_SECSTATE_MISMATCH_OF_EQUIPMENT, IltrString.Bellcore_SecState_Mismatch_Of_Equipment, "ilog.tgo.Bellcore_SecState_Mismatch_Of_Equipment");
            Monitor = new SecState(IltStateNames.BELLCORE_SECSTATE_MONITOR, IltrString.Bellcore_SecState_Monitor, "ilog.tgo.Bellcore_SecState_Monitor");
            Maintenance = new SecState(IltStateNames.BELLCORE_SECSTATE_MAINTENANCE, IltrString.Bellcore_SecState_Maintenance, "ilog.tgo.Bellcore_SecState_Maintenance");
            MaintenanceLimited = new SecState(IltStateNames.BELLCORE_SECSTATE_MAINTENANCE_LIMITED, IltrString.Bellcore_SecState_Maintenance_Limited, "ilog.tgo.Bellcore_SecState_Maintenance_Limited");
            Overflow = new SecState(IltStateNames.BELLCORE_SECSTATE_OVERFLOW, IltrString.Bellcore_SecState_Overflow, "ilog.tgo.Bellcore_SecState_Overflow");
            PerformanceMonitorInhibited = new SecState(IltStateNames.BELLCORE_SECSTATE_PERFORMANCE_MONITOR_INHIBITED, IltrString.Bellcore_SecState_Performance_Monitor_Inhibited, "ilog.tgo.Bellcore_SecState_Performance_Monitor_Inhibited");
            Power = new SecState(IltStateNames.BELLCORE_SECSTATE_POWER, IltrString.Bellcore_SecState_Power, "ilog.tgo.Bellcore_SecState_Power");
            // PrePostService is created here, between Power and ProtectionReleaseInhibited,
            // matching its field position. registerStates adds it near the end, though, so
            // creation order and registration order differ.
            PrePostService = new SecState(IltStateNames.BELLCORE_SECSTATE_PRE_POST_SERVICE, IltrString.Bellcore_SecState_Pre_Post_Service, "ilog.tgo.Bellcore_SecState_Pre_Post_Service");
            ProtectionReleaseInhibited = new SecState(IltStateNames.BELLCORE_SECSTATE_PROTECTION_RELEASE_INHIBITED, IltrString.Bellcore_SecState_Protection_Release_Inhibited, "ilog.tgo.Bellcore_SecState_Protection_Release_Inhibited");
            ProtectionSwitchExercise = new SecState(IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_EXERCISE, IltrString.Bellcore_SecState_Protection_Switch_Exercise, "ilog.tgo.Bellcore_SecState_Protection_Switch_Exercise");
            ProtectionSwitchInhibited = new SecState(IltStateNames.BELLCORE_SECSTATE_PROTECTION_SWITCH_INHIBITED, IltrString.Bellcore_SecState_Protection_Switch_Inhibited, "ilog.tgo.Bellcore_SecState_Protection_Switch_Inhibited");
            Protocol = new SecState(IltStateNames.BELLCORE_SECSTATE_PROTOCOL, IltrString.Bellcore_SecState_Protocol, "ilog.tgo.Bellcore_SecState_Protocol");
            ProvidingService = new SecState(IltStateNames.BELLCORE_SECSTATE_PROVIDING_SERVICE, IltrString.Bellcore_SecState_Providing_Service, "ilog.tgo.Bellcore_SecState_Providing_Service");
            Rearrangement = new SecState(IltStateNames.BELLCORE_SECSTATE_REARRANGEMENT, IltrString.Bellcore_SecState_Rearrangement, "ilog.tgo.Bellcore_SecState_Rearrangement");
            RedLined = new SecState(IltStateNames.BELLCORE_SECSTATE_RED_LINED, IltrString.Bellcore_SecState_Red_Lined, "ilog.tgo.Bellcore_SecState_Red_Lined");
            SuspendBoth = new SecState(IltStateNames.BELLCORE_SECSTATE_SUSPEND_BOTH, IltrString.Bellcore_SecState_Suspend_Both, "ilog.tgo.Bellcore_SecState_Suspend_Both");
            SupportedEntityAbsent = new SecState(IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_ABSENT, IltrString.Bellcore_SecState_Supported_Entity_Absent, "ilog.tgo.Bellcore_SecState_Supported_Entity_Absent");
            SupportedEntityExists = new SecState(IltStateNames.BELLCORE_SECSTATE_SUPPORTED_ENTITY_EXISTS, IltrString.Bellcore_SecState_Supported_Entity_Exists, "ilog.tgo.Bellcore_SecState_Supported_Entity_Exists");
            SupportingEntityAbsent = new SecState(IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT, IltrString.Bellcore_SecState_Supporting_Entity_Absent, "ilog.tgo.Bellcore_SecState_Supporting_Entity_Absent");
            SupportingEntityOutage = new SecState(IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_OUTAGE, IltrString.Bellcore_SecState_Supporting_Entity_Outage, "ilog.tgo.Bellcore_SecState_Supporting_Entity_Outage");
            SupportingEntitySwapped = new SecState(IltStateNames.BELLCORE_SECSTATE_SUPPORTING_ENTITY_SWAPPED, IltrString.Bellcore_SecState_Supporting_Entity_Swapped, "ilog.tgo.Bellcore_SecState_Supporting_Entity_Swapped");
            SuspendOrigination = new SecState(IltStateNames.BELLCORE_SECSTATE_SUSPEND_ORIGINATION, IltrString.Bellcore_SecState_Suspend_Origination, "ilog.tgo.Bellcore_SecState_Suspend_Origination");
            SuspendTermination = new SecState(IltStateNames.BELLCORE_SECSTATE_SUSPEND_TERMINATION, IltrString.Bellcore_SecState_Suspend_Termination, "ilog.tgo.Bellcore_SecState_Suspend_Termination");
            ColdStandby = new SecState(IltStateNames.BELLCORE_SECSTATE_COLD_STANDBY, IltrString.Bellcore_SecState_Cold_Standby, "ilog.tgo.Bellcore_SecState_Cold_Standby");
            WarmStandby = new SecState(IltStateNames.BELLCORE_SECSTATE_WARM_STANDBY, IltrString.Bellcore_SecState_Warm_Standby, "ilog.tgo.Bellcore_SecState_Warm_Standby");
            HotStandby = new SecState(IltStateNames.BELLCORE_SECSTATE_HOT_STANDBY, IltrString.Bellcore_SecState_Hot_Standby, "ilog.tgo.Bellcore_SecState_Hot_Standby");
            StandbyInhibited = new SecState(IltStateNames.BELLCORE_SECSTATE_STANDBY_INHIBITED, IltrString.Bellcore_SecState_Standby_Inhibited, "ilog.tgo.Bellcore_SecState_Standby_Inhibited");
            StandbySwitched = new SecState(IltStateNames.BELLCORE_SECSTATE_STANDBY_SWITCHED, IltrString.Bellcore_SecState_Standby_Switched, "ilog.tgo.Bellcore_SecState_Standby_Switched");
            SwitchedSystemActivity = new SecState(IltStateNames.BELLCORE_SECSTATE_SWITCHED_SYSTEM_ACTIVITY, IltrString.Bellcore_SecState_Switched_System_Activity, "ilog.tgo.Bellcore_SecState_Switched_System_Activity");
            SoftwareTransferInhibited = new SecState(IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_INHIBITED, IltrString.Bellcore_SecState_Software_Transfer_Inhibited, "ilog.tgo.Bellcore_SecState_Software_Transfer_Inhibited");
            SoftwareTransferOnly = new SecState(IltStateNames.BELLCORE_SECSTATE_SOFTWARE_TRANSFER_ONLY, IltrString.Bellcore_SecState_Software_Transfer_Only, "ilog.tgo.Bellcore_SecState_Software_Transfer_Only");
            SoftwareDownloading = new SecState(IltStateNames.BELLCORE_SECSTATE_SOFTWARE_DOWNLOADING, IltrString.Bellcore_SecState_Software_Downloading, "ilog.tgo.Bellcore_SecState_Software_Downloading");
            SoftwareUploading = new SecState(IltStateNames.BELLCORE_SECSTATE_SOFTWARE_UPLOADING, IltrString.Bellcore_SecState_Software_Uploading, "ilog.tgo.Bellcore_SecState_Software_Uploading");
            Transferred = new SecState(IltStateNames.BELLCORE_SECSTATE_TRANSFERRED, IltrString.Bellcore_SecState_Transferred, "ilog.tgo.Bellcore_SecState_Transferred");
            TerminatedBoth = new SecState(IltStateNames.BELLCORE_SECSTATE_TERMINATED_BOTH, IltrString.Bellcore_SecState_Terminated_Both, "ilog.tgo.Bellcore_SecState_Terminated_Both");
            TerminatedFrom = new SecState(IltStateNames.BELLCORE_SECSTATE_TERMINATED_FROM, IltrString.Bellcore_SecState_Terminated_From, "ilog.tgo.Bellcore_SecState_Terminated_From");
            TerminatedTo = new SecState(IltStateNames.BELLCORE_SECSTATE_TERMINATED_TO, IltrString.Bellcore_SecState_Terminated_To, "ilog.tgo.Bellcore_SecState_Terminated_To");
            Test = new SecState(IltStateNames.BELLCORE_SECSTATE_TEST, IltrString.Bellcore_SecState_Test, "ilog.tgo.Bellcore_SecState_Test");
            TestFailure = new SecState(IltStateNames.BELLCORE_SECSTATE_TEST_FAILURE, IltrString.Bellcore_SecState_Test_Failure, "ilog.tgo.Bellcore_SecState_Test_Failure");
            Unassigned = new SecState(IltStateNames.BELLCORE_SECSTATE_UNASSIGNED, IltrString.Bellcore_SecState_Unassigned, "ilog.tgo.Bellcore_SecState_Unassigned");
            Unequipped = new SecState(IltStateNames.BELLCORE_SECSTATE_UNEQUIPPED, IltrString.Bellcore_SecState_Unequipped, "ilog.tgo.Bellcore_SecState_Unequipped");
            Working = new SecState(IltStateNames.BELLCORE_SECSTATE_WORKING, IltrString.Bellcore_SecState_Working, "ilog.tgo.Bellcore_SecState_Working");

            // metainfo is built only after all 59 constants exist, with the secondary-state
            // resource string as its description.
            metainfo = new IltStateInfo(SecState.class, IltrString.Secondary_State);
            Trace.EndInit(SecState.class);
        }

        /**
         * The no-argument constructor implicitly runs IltSymbolicState's no-argument constructor.
         * No name, description or key is set here.
         */
        public SecState() {
        }

        /**
         * Passes null as the fourth superclass argument, as State does, so both kinds of state are
         * built the same way.
         */
        public SecState(String name, String description, String key) {
            super(name, description, key, null);
        }
    }

    //---------------------------------------------------------------------
    // Forced Initialization
    //---------------------------------------------------------------------
    // Does nothing: the state system is initialized lazily by the first
    // StateSystem() call.
    public static void ForceInit(IltForceClassInit fic) {
    }
}
