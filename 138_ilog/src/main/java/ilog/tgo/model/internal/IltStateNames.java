/*
 * Holds the dotted state and secondary-state names used by the tgo model, and translates older
 * flat names into them. Many names are built when the class initializes, by joining a family root
 * such as "Bellcore" with ".SecState." and a suffix. A static block then fills five lookup tables:
 * one general table and one for each of four secondary-state families. Each table maps legacy
 * spellings to the dotted names. GetCompatibilityName picks one table from the runtime type of the
 * state it is given, looks up the name, and returns the input unchanged when no entry exists.
 * Every member is static and the class is abstract, so it is used only through the class name.
 */
package ilog.tgo.model.internal;

import ilog.tgo.model.IltBellcore;
import ilog.tgo.model.IltMisc;
import ilog.tgo.model.IltPerformance;
import ilog.tgo.model.IltSAN;
import ilog.tgo.model.IltState;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines state names constants and provides methods to get names with default
 * case.
 * 
 */
abstract public class IltStateNames {
    /**
     * Root of the OSI names. The next two fields are built from it when the class initializes,
     * giving "OSI." and "OSI.State". These fields are not final, but the derived strings are
     * computed only once. Assigning a new value to OSI later leaves them as they are.
     */
    public static String OSI = "OSI";
    /**
     * Shared by the OSI status keys below: PROCEDURAL_STATUS is this prefix plus "Procedural",
     * which gives "OSI.Procedural". Keep it above the fields that concatenate it, because the
     * compiler rejects a plain forward reference to it in a static initializer.
     */
    public static String OSI_STATE_PREFIX = OSI + ".";
    /**
     * The general table returns this value for the legacy key "OSIState".
     */
    public static String OSI_STATE = OSI_STATE_PREFIX + "State";
    
    /**
     * Unlike the status keys further down, the three OSI attribute names Operational, Usage and
     * Administrative carry no "OSI." prefix. None of them is a key in any compatibility table, so
     * GetCompatibilityName returns them as given.
     */
    public static String OPERATIONAL_STATE="Operational";
    // OperationalState values
    public static String OPERATIONAL_STATE_DISABLED="Disabled";
    /**
     * Values like this are bare words with no prefix, so the same text can serve several
     * attributes. "Disabled" is also SONET_STATE_DISABLED and the suffix of
     * BELLCORE_SECSTATE_DISABLED.
     */
    public static String OPERATIONAL_STATE_ENABLED="Enabled";
    
    public static String USAGE_STATE="Usage";
    // UsageState values
    public static String USAGE_STATE_IDLE="Idle";
    public static String USAGE_STATE_ACTIVE="Active";
    /**
     * "Busy" here is a plain value. BELLCORE_SECSTATE_BUSY uses the same word only as a suffix, so
     * its full text is "Bellcore.SecState.Busy" and the two strings never compare equal.
     */
    public static String USAGE_STATE_BUSY="Busy";
    
    public static String ADMINISTRATIVE_STATE="Administrative";
    // AdministrativeState values
    public static String ADMINISTRATIVE_STATE_UNLOCKED="Unlocked";
    public static String ADMINISTRATIVE_STATE_SHUTTING_DOWN="ShuttingDown";
    /**
     * "Locked" is also the text of SONET_PROTECTION_LOCKED. A value alone does not tell which
     * attribute it belongs to.
     */
    public static String ADMINISTRATIVE_STATE_LOCKED="Locked";
            
    /* Procedural (status) */
    public static String PROCEDURAL_STATUS = OSI_STATE_PREFIX  + "Procedural";
    // ProceduralStatus values:
    public static String PROCEDURAL_STATUS_INITIALIZATION_REQUIRED = "InitializationRequired";
    /**
     * Procedural values, like the other OSI status values below, are plain words. Only the
     * attribute keys such as PROCEDURAL_STATUS carry the "OSI." prefix, and none of these values
     * has an entry in the tables.
     */
    public static String PROCEDURAL_STATUS_INITIALIZING = "Initializing";
    public static String PROCEDURAL_STATUS_TERMINATING = "Terminating";
    public static String PROCEDURAL_STATUS_REPORTING = "Reporting";
    
    /* Availability (status) */
    public static String AVAILABILITY_STATUS = OSI_STATE_PREFIX  + "Availability";
    // AvailabilityStatus values:
    public static String AVAILABILITY_STATUS_IN_TEST = "InTest";
    /**
     * Availability values belong with AVAILABILITY_STATUS, "OSI.Availability". The general table
     * maps the legacy bare key "Availability" to that dotted key. "Failed" has the same text as
     * SNMP_STATE_FAILED.
     */
    public static String AVAILABILITY_STATUS_FAILED = "Failed";
    public static String AVAILABILITY_STATUS_POWER_OFF = "PowerOff";
    public static String AVAILABILITY_STATUS_OFF_DUTY = "OffDuty";
    public static String AVAILABILITY_STATUS_DEGRADED = "Degraded";
    public static String AVAILABILITY_STATUS_NOT_INSTALLED = "NotInstalled";
    public static String AVAILABILITY_STATUS_DEPENDENCY = "Dependency";
    public static String AVAILABILITY_STATUS_OFF_LINE = "OffLine";
    public static String AVAILABILITY_STATUS_LOG_FULL = "LogFull";
    // Control (status)
    public static String CONTROL_STATUS = OSI_STATE_PREFIX  + "Control";
    // ControlStatus values
    public static String CONTROL_STATUS_SUBJECT_TO_TEST = "SubjectToTest";
    /**
     * Control values belong with CONTROL_STATUS, "OSI.Control". The legacy key "Control" is
     * translated, but the values themselves keep their bare form.
     */
    public static String CONTROL_STATUS_RESERVED_FOR_TEST = "ReservedForTest";
    public static String CONTROL_STATUS_PART_OF_SERVICES_LOCKED = "PartOfServicesLocked";
    public static String CONTROL_STATUS_SUSPENDED = "Suspended";
    // Standby (status)
    public static String STANDBY_STATUS = OSI_STATE_PREFIX  + "Standby";
    // StandbyStatus values
    public static String STANDBY_STATUS_IN_STANDBY = "InStandby";
    /**
     * Standby values for "OSI.Standby". ColdStandby, WarmStandby, HotStandby and ProvidingService
     * also appear as Bellcore secondary names, where the prefix is added, for example
     * "Bellcore.SecState.ColdStandby".
     */
    public static String STANDBY_STATUS_COLD_STANDBY = "ColdStandby";
    public static String STANDBY_STATUS_WARM_STANDBY = "WarmStandby";
    public static String STANDBY_STATUS_HOT_STANDBY = "HotStandby";
    public static String STANDBY_STATUS_PROVIDING_SERVICE = "ProvidingService";
    // Repair (status)
    public static String REPAIR_STATUS = OSI_STATE_PREFIX  + "Repair";
    // RepairStatus values
    public static String REPAIR_STATUS_UNDER_REPAIR = "UnderRepair";
    
    /**
     * Root of the Bellcore names. BELLCORE_STATE and BELLCORE_SECSTATE_PREFIX are built from it
     * during class initialization, giving "Bellcore.State" and "Bellcore.SecState.".
     */
    public static String BELLCORE = "Bellcore";
    public static String BELLCORE_STATE = BELLCORE + ".State";
    /**
     * Bellcore primary values are bare words, like the OSI values. The tables hold no entry for
     * them.
     */
    public static String BELLCORE_STATE_DISABLED_IDLE = "DisabledIdle";
    public static String BELLCORE_STATE_ENABLED_IDLE = "EnabledIdle";
    public static String BELLCORE_STATE_ENABLED_ACTIVE = "EnabledActive";
    /**
     * Every Bellcore secondary name below is this prefix plus a suffix. The legacy keys in
     * BellcoreCompatibilityNames are those suffixes alone, so "Busy" maps to
     * "Bellcore.SecState.Busy".
     */
    public static String BELLCORE_SECSTATE_PREFIX = BELLCORE + ".SecState.";
    public static String BELLCORE_SECSTATE_BLOCKED = 
            BELLCORE_SECSTATE_PREFIX  + "Blocked";
    public static String BELLCORE_SECSTATE_BUSY = BELLCORE_SECSTATE_PREFIX  + "Busy";
    public static String BELLCORE_SECSTATE_COMBINED = BELLCORE_SECSTATE_PREFIX  + "Combined";
    public static String BELLCORE_SECSTATE_DIAGNOSTIC = BELLCORE_SECSTATE_PREFIX  + "Diagnostic";
    public static String BELLCORE_SECSTATE_DISCONNECTED = BELLCORE_SECSTATE_PREFIX  + "Disconnected";
    public static String BELLCORE_SECSTATE_DISABLED = BELLCORE_SECSTATE_PREFIX  + "Disabled";
    public static String BELLCORE_SECSTATE_EXERCISE = BELLCORE_SECSTATE_PREFIX  + "Exercise";
    public static String BELLCORE_SECSTATE_FACILITY_FAILURE = BELLCORE_SECSTATE_PREFIX  + "FacilityFailure";
    public static String BELLCORE_SECSTATE_FAR_END_PROCESSOR_OUTAGE = BELLCORE_SECSTATE_PREFIX  + "FarEndProcessorOutage";
    public static String BELLCORE_SECSTATE_FAULT = BELLCORE_SECSTATE_PREFIX  + "Fault";
    public static String BELLCORE_SECSTATE_FORCED = BELLCORE_SECSTATE_PREFIX  + "Forced";
    public static String BELLCORE_SECSTATE_IDLE = BELLCORE_SECSTATE_PREFIX  + "Idle";
    public static String BELLCORE_SECSTATE_IDLE_RECEIVE = BELLCORE_SECSTATE_PREFIX  + "IdleReceive";
    public static String BELLCORE_SECSTATE_IDLE_TRANSMIT = BELLCORE_SECSTATE_PREFIX  + "IdleTransmit";
    public static String BELLCORE_SECSTATE_INHIBIT_IN_PROGRESS = BELLCORE_SECSTATE_PREFIX  + "InhibitInProgress";
    public static String BELLCORE_SECSTATE_LOCKED_OUT = BELLCORE_SECSTATE_PREFIX  + "LockedOut";
    public static String BELLCORE_SECSTATE_LOOPBACK_TEST = BELLCORE_SECSTATE_PREFIX  + "LoopbackTest";
    public static String BELLCORE_SECSTATE_MISMATCH_OF_EQUIPMENT = BELLCORE_SECSTATE_PREFIX  + "MismatchOfEquipment";
    public static String BELLCORE_SECSTATE_MONITOR = BELLCORE_SECSTATE_PREFIX  + "Monitor";
    public static String BELLCORE_SECSTATE_MAINTENANCE = BELLCORE_SECSTATE_PREFIX  + "Maintenance";
    public static String BELLCORE_SECSTATE_MAINTENANCE_LIMITED = BELLCORE_SECSTATE_PREFIX + "MaintenanceLimited";
    public static String BELLCORE_SECSTATE_OVERFLOW = BELLCORE_SECSTATE_PREFIX+"Overflow";
    public static String BELLCORE_SECSTATE_PERFORMANCE_MONITOR_INHIBITED = BELLCORE_SECSTATE_PREFIX+"PerformanceMonitorInhibited";
    /**
     * "Power" is also a Performance suffix. Which dotted name a caller gets depends on the table
     * chosen by state type, not on the word.
     */
    public static String BELLCORE_SECSTATE_POWER = BELLCORE_SECSTATE_PREFIX+"Power";
    public static String BELLCORE_SECSTATE_PRE_POST_SERVICE = BELLCORE_SECSTATE_PREFIX+"PrePostService";
    public static String BELLCORE_SECSTATE_PROTECTION_RELEASE_INHIBITED = BELLCORE_SECSTATE_PREFIX+"ProtectionReleaseInhibited";
    public static String BELLCORE_SECSTATE_PROTECTION_SWITCH_EXERCISE = BELLCORE_SECSTATE_PREFIX+"ProtectionSwitchExercise";
    public static String BELLCORE_SECSTATE_PROTECTION_SWITCH_INHIBITED = BELLCORE_SECSTATE_PREFIX+"ProtectionSwitchInhibited";
    public static String BELLCORE_SECSTATE_PROTOCOL = BELLCORE_SECSTATE_PREFIX+"Protocol";
    public static String BELLCORE_SECSTATE_PROVIDING_SERVICE = BELLCORE_SECSTATE_PREFIX  + "ProvidingService";
    public static String BELLCORE_SECSTATE_REARRANGEMENT = BELLCORE_SECSTATE_PREFIX+"Rearrangement";
    public static String BELLCORE_SECSTATE_RED_LINED = BELLCORE_SECSTATE_PREFIX+"RedLined";
    public static String BELLCORE_SECSTATE_SUSPEND_BOTH = BELLCORE_SECSTATE_PREFIX+"SuspendBoth";
    public static String BELLCORE_SECSTATE_SUPPORTED_ENTITY_ABSENT = BELLCORE_SECSTATE_PREFIX+"SupportedEntityAbsent";
    public static String BELLCORE_SECSTATE_SUPPORTED_ENTITY_EXISTS = BELLCORE_SECSTATE_PREFIX+"SupportedEntityExists";
    public static String BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT = BELLCORE_SECSTATE_PREFIX+"SupportingEntityAbsent";
    public static String BELLCORE_SECSTATE_SUPPORTING_ENTITY_OUTAGE = BELLCORE_SECSTATE_PREFIX+"SupportingEntityOutage";
    public static String BELLCORE_SECSTATE_SUPPORTING_ENTITY_SWAPPED = BELLCORE_SECSTATE_PREFIX+"SupportingEntitySwapped";
    public static String BELLCORE_SECSTATE_SUSPEND_ORIGINATION = BELLCORE_SECSTATE_PREFIX+"SuspendOrigination";
    public static String BELLCORE_SECSTATE_SUSPEND_TERMINATION = BELLCORE_SECSTATE_PREFIX+"SuspendTermination";
    /**
     * The three standby constants use the same prefix form as the rest of this family, so their
     * text starts with "Bellcore.SecState.".
     */
    public static String BELLCORE_SECSTATE_COLD_STANDBY = BELLCORE_SECSTATE_PREFIX + "ColdStandby";
    public static String BELLCORE_SECSTATE_WARM_STANDBY = BELLCORE_SECSTATE_PREFIX + "WarmStandby";
    public static String BELLCORE_SECSTATE_HOT_STANDBY = BELLCORE_SECSTATE_PREFIX + "HotStandby";
    public static String BELLCORE_SECSTATE_STANDBY_INHIBITED = BELLCORE_SECSTATE_PREFIX+"StandbyInhibited";
    public static String BELLCORE_SECSTATE_STANDBY_SWITCHED = BELLCORE_SECSTATE_PREFIX+"StandbySwitched";
    public static String BELLCORE_SECSTATE_SWITCHED_SYSTEM_ACTIVITY = BELLCORE_SECSTATE_PREFIX+"SwitchedSystemActivity";
    public static String BELLCORE_SECSTATE_SOFTWARE_TRANSFER_INHIBITED = BELLCORE_SECSTATE_PREFIX+"SoftwareTransferInhibited";
    public static String BELLCORE_SECSTATE_SOFTWARE_TRANSFER_ONLY = BELLCORE_SECSTATE_PREFIX+"SoftwareTransferOnly";
    public static String BELLCORE_SECSTATE_SOFTWARE_DOWNLOADING = BELLCORE_SECSTATE_PREFIX+"SoftwareDownloading";
    public static String BELLCORE_SECSTATE_SOFTWARE_UPLOADING = BELLCORE_SECSTATE_PREFIX+"SoftwareUploading";
    public static String BELLCORE_SECSTATE_TRANSFERRED = BELLCORE_SECSTATE_PREFIX+"Transferred";
    public static String BELLCORE_SECSTATE_TERMINATED_BOTH = BELLCORE_SECSTATE_PREFIX+"TerminatedBoth";
    public static String BELLCORE_SECSTATE_TERMINATED_FROM = BELLCORE_SECSTATE_PREFIX+"TerminatedFrom";
    public static String BELLCORE_SECSTATE_TERMINATED_TO = BELLCORE_SECSTATE_PREFIX+"TerminatedTo";
    public static String BELLCORE_SECSTATE_TEST = BELLCORE_SECSTATE_PREFIX+"Test";
    public static String BELLCORE_SECSTATE_TEST_FAILURE = BELLCORE_SECSTATE_PREFIX+"TestFailure";
    public static String BELLCORE_SECSTATE_UNASSIGNED = BELLCORE_SECSTATE_PREFIX+"Unassigned";
    public static String BELLCORE_SECSTATE_UNEQUIPPED = BELLCORE_SECSTATE_PREFIX+"Unequipped";
    /**
     * Last Bellcore secondary name. Its legacy key "Working" is the final entry in the Bellcore
     * table.
     */
    public static String BELLCORE_SECSTATE_WORKING = BELLCORE_SECSTATE_PREFIX + "Working";
    /**
     * SONET
     */
    public static String SONET = "SONET";
    public static String BISONET = "BISONET";
    /**
     * Written as a literal rather than built from SONET, so assigning a new value to SONET leaves
     * this and the three keys after it unchanged. The general table maps the legacy key
     * "SONETState" to "SONET.State".
     */
    public static String SONET_STATE = "SONET.State";
    public static String SONET_REVERSE_STATE = "SONET.ReverseState";
    /**
     * The general table maps the legacy keys "FromProtections" and "ToProtections" to these dotted
     * keys.
     */
    public static String SONET_FROM_PROTECTIONS = "SONET.FromProtections";
    public static String SONET_TO_PROTECTIONS = "SONET.ToProtections";
    /**
     * SONET state values are bare words. "Disabled" and "Active" share their text with OSI values,
     * and none of the SONET values is translated by any table.
     */
    public static String SONET_STATE_DISABLED = "Disabled";
    public static String SONET_STATE_INACTIVE = "Inactive";
    public static String SONET_STATE_ACTIVE = "Active";
    public static String SONET_STATE_ACTIVE_PROTECTING = "ActiveProtecting";
    public static String SONET_STATE_TROUBLED_PROTECTED = "TroubledProtected";
    public static String SONET_STATE_TROUBLED_UNPROTECTED = "TroubledUnprotected";
    /**
     * Protection values are also bare. They get no table entries, so they pass through
     * GetCompatibilityName unchanged.
     */
    public static String SONET_PROTECTION = "Protection";
    public static String SONET_PROTECTION_LOCKED ="Locked";
    public static String SONET_PROTECTION_EXERCISOR = "Exercisor";
    public static String SONET_PROTECTION_WAIT_TO_RESTORE = "WaitToRestore";
    public static String SONET_PROTECTION_FORCED_SWITCH = "ForcedSwitch";
    public static String SONET_PROTECTION_MANUAL_SWITCH = "ManualSwitch";
    public static String SONET_PROTECTION_PENDING = "Pending";
    
    /**
     * Value for the legacy key "AlarmState" in the general table.
     */
    public static String ALARM = "Alarm";
    public static String ALARM_LOSS_OF_CONNECTIVITY = "LossOfConnectivity";
    public static String ALARM_NOT_REPORTING = "NotReporting";
    /**
     * None of the alarm sub-names from here to the trap name has a table entry, so
     * GetCompatibilityName passes them through unchanged.
     */
    public static String ALARM_RAW_SEVERITIES = "Raw";
    public static String ALARM_IMPACT_SEVERITIES = "Impact";
    public static String ALARM_NEW_ALARMS = "New";
    public static String ALARM_ACK_ALARMS = "Acknowledged";
    // TrapState
    public static String TRAP = "Trap";
    
    
    /**
     * Root of the Misc names. MISC_SECSTATE_PREFIX is built from it and becomes "Misc.SecState.".
     */
    public static String MISC = "Misc";
    /**
     * Misc secondary names are this prefix plus a suffix. MiscCompatibilityNames accepts two
     * legacy spellings for each one: the bare suffix, and the suffix after "Misc_". Both
     * "DoorAjar" and "Misc_DoorAjar" give "Misc.SecState.DoorAjar".
     */
    public static String MISC_SECSTATE_PREFIX = MISC + ".SecState.";
    public static String MISC_SECSTATE_SOFTWARE_UPLOAD = MISC_SECSTATE_PREFIX  + "SoftwareUpload";
    public static String MISC_SECSTATE_SOFTWARE_DOWNLOAD = MISC_SECSTATE_PREFIX  + "SoftwareDownload";
    public static String MISC_SECSTATE_SOFTWARE_LIMIT_EXCEEDED = MISC_SECSTATE_PREFIX  + "SoftwareLimitExceeded";
    public static String MISC_SECSTATE_MISMATCHED_CARD = MISC_SECSTATE_PREFIX  + "MismatchedCard";
    public static String MISC_SECSTATE_UNKNOWN_CARD = MISC_SECSTATE_PREFIX  + "UnknownCard";
    public static String MISC_SECSTATE_DOOR_AJAR = MISC_SECSTATE_PREFIX  + "DoorAjar";
    public static String MISC_SECSTATE_LOW_TEMPERATURE_WARNING = MISC_SECSTATE_PREFIX + "LowTemperatureWarning";
    public static String MISC_SECSTATE_HIGH_TEMPERATURE_WARNING = MISC_SECSTATE_PREFIX + "HighTemperatureWarning";
    public static String MISC_SECSTATE_TEST_PASSED = MISC_SECSTATE_PREFIX+"TestPassed";
    public static String MISC_SECSTATE_TEST_FAILED = MISC_SECSTATE_PREFIX+"TestFailed";
    public static String MISC_SECSTATE_THRESHOLD_CROSSING = 
        MISC_SECSTATE_PREFIX  + "ThresholdCrossing";
    
    public static String MISC_SECSTATE_PLAN_TO_REMOVE = MISC_SECSTATE_PREFIX + "PlanToRemove";
    /**
     * REPAIR_STATUS_UNDER_REPAIR holds the bare word "UnderRepair". A state that is not a Misc
     * SecState, asking for "UnderRepair", gets that bare word back, because the general table has
     * no such key.
     */
    public static String MISC_SECSTATE_UNDER_REPAIR = MISC_SECSTATE_PREFIX + "UnderRepair";
    
    /**
     * Root of the Performance names. PERFORMANCE_SECSTATE_PREFIX is built from it and becomes
     * "Performance.SecState.".
     */
    public static String PERFORMANCE = "Performance";
    /**
     * Performance legacy keys take only one form: "Performance_SecState_" plus the suffix. Misc
     * also accepts the bare suffix and Bellcore uses only the bare suffix. For example,
     * "Performance_SecState_In_Kb" becomes "Performance.SecState.In_Kb".
     */
    public static String PERFORMANCE_SECSTATE_PREFIX = PERFORMANCE + ".SecState.";
    public static String PERFORMANCE_SECSTATE_INPUT = 
        PERFORMANCE_SECSTATE_PREFIX  + "Input";
    public static String PERFORMANCE_SECSTATE_IN = 
        PERFORMANCE_SECSTATE_PREFIX  + "In";
    /**
     * The unit part stays joined by an underscore. Translation from the legacy key changes only
     * the two separators before the suffix into dots.
     */
    public static String PERFORMANCE_SECSTATE_IN_KB = 
        PERFORMANCE_SECSTATE_PREFIX  + "In_Kb";
    public static String PERFORMANCE_SECSTATE_IN_MB = 
        PERFORMANCE_SECSTATE_PREFIX  + "In_Mb";
    public static String PERFORMANCE_SECSTATE_IN_GB = 
        PERFORMANCE_SECSTATE_PREFIX  + "In_Gb";
    public static String PERFORMANCE_SECSTATE_OUTPUT = 
        PERFORMANCE_SECSTATE_PREFIX  + "Output";
    public static String PERFORMANCE_SECSTATE_OUT = 
        PERFORMANCE_SECSTATE_PREFIX  + "Out";
    public static String PERFORMANCE_SECSTATE_OUT_KB = 
        PERFORMANCE_SECSTATE_PREFIX  + "Out_Kb";
    public static String PERFORMANCE_SECSTATE_OUT_MB = 
        PERFORMANCE_SECSTATE_PREFIX  + "Out_Mb";
    public static String PERFORMANCE_SECSTATE_OUT_GB = 
        PERFORMANCE_SECSTATE_PREFIX  + "Out_Gb";
    public static String PERFORMANCE_SECSTATE_PRINT = 
        PERFORMANCE_SECSTATE_PREFIX  + "Print";
    public static String PERFORMANCE_SECSTATE_GENERIC = 
        PERFORMANCE_SECSTATE_PREFIX  + "Generic";
    /**
     * With a Performance SecState, the bare word "Power" is returned unchanged because only
     * "Performance_SecState_Power" is a key. With a Bellcore SecState, the same bare word gives
     * "Bellcore.SecState.Power".
     */
    public static String PERFORMANCE_SECSTATE_POWER = 
        PERFORMANCE_SECSTATE_PREFIX  + "Power";
    public static String PERFORMANCE_SECSTATE_TEMPERATURE = 
        PERFORMANCE_SECSTATE_PREFIX  + "Temperature";
    /**
     * "Bandwidth" is also a SAN suffix. The two dotted names differ only in their family prefix.
     */
    public static String PERFORMANCE_SECSTATE_BANDWIDTH = 
        PERFORMANCE_SECSTATE_PREFIX  + "Bandwidth";

    /* SNMP primary state  */
    public static String SNMP = "SNMP";
    /**
     * SNMP_STATE is "SNMP.State". The general table reaches it from two legacy keys, "SNMPState"
     * and "SNMP Primary State".
     */
    public static String SNMP_STATE = SNMP + ".State";
    // StateType values
    public static String SNMP_STATE_UP = "Up";
    public static String SNMP_STATE_DOWN = "Down";
    public static String SNMP_STATE_TESTING = "Testing";
    public static String SNMP_STATE_SHUTDOWN = "Shutdown";
    public static String SNMP_STATE_FAILED = "Failed";
    // Interface
    public static String SNMP_INTERFACE_INOCTETS = SNMP + ".Interface.InOctets";
    public static String SNMP_INTERFACE_IN_UCAST_PKTS = 
        SNMP + ".Interface.InUcastPkts";
    public static String SNMP_INTERFACE_IN_NUCAST_PKTS = 
        SNMP + ".Interface.InNUcastPkts";
    public static String SNMP_INTERFACE_IN_DISCARDS = 
        SNMP + ".Interface.InDiscards";
    public static String SNMP_INTERFACE_IN_ERRORS = 
        SNMP + ".Interface.InErrors";
    public static String SNMP_INTERFACE_IN_UNKNOWN_PROTOS = 
        SNMP + ".Interface.InUnknownProtos";
    public static String SNMP_INTERFACE_OUT_OCTETS = 
        SNMP + ".Interface.OutOctets";
    public static String SNMP_INTERFACE_OUT_UCAST_PKTS = 
        SNMP + ".Interface.OutUcastPkts";
    public static String SNMP_INTERFACE_OUT_NUCAST_PKTS = 
        SNMP + ".Interface.OutNUcastPkts";
    public static String SNMP_INTERFACE_OUT_DISCARDS = 
        SNMP + ".Interface.OutDiscards";
    public static String SNMP_INTERFACE_OUT_ERRORS = 
        SNMP + ".Interface.OutErrors";
    /* IP */
    public static String SNMP_IP_FORWARDING =     SNMP + ".IP.Forwarding";
    public static String SNMP_IP_IN_RECEIVES =    SNMP + ".IP.InReceives";
    public static String SNMP_IP_IN_HDR_ERRORS =  SNMP + ".IP.InHdrErrors";
    public static String SNMP_IP_IN_ADDR_ERRORS = SNMP + ".IP.InAddrErrors";
    public static String SNMP_IP_FORW_DATAGRAMS = SNMP + ".IP.ForwDatagrams";
    public static String SNMP_IP_IN_UNKNOWN_PROTOCOLS = 
        SNMP + ".IP.InUnknownProtos";
    public static String SNMP_IP_IN_DISCARDS =    SNMP + ".IP.InDiscards";
    public static String SNMP_IP_IN_DELIVERS =    SNMP + ".IP.InDelivers";
    public static String SNMP_IP_OUT_REQUESTS =   SNMP + ".IP.OutRequests";
    public static String SNMP_IP_OUT_DISCARDS =   SNMP + ".IP.OutDiscards";
    /**
     * The stored text is "SNMP.IP.OutNoRoutes", and the legacy key "SNMP_IP_OutNoRoutes" matches
     * that text rather than the field name.
     */
    public static String SNMP_IP_OUT_NO_ROUTE =   SNMP + ".IP.OutNoRoutes";
    /* ICMP */
    public static String SNMP_ICMP_IN_MSGS =    SNMP + ".ICMP.InMsgs";
    /**
     * ICMP counters have four legacy keys in the general table, for example "SNMP_ICMP_OutMsgs".
     */
    public static String SNMP_ICMP_OUT_MSGS =   SNMP + ".ICMP.OutMsgs";
    public static String SNMP_ICMP_IN_ERRORS =  SNMP + ".ICMP.InErrors";
    public static String SNMP_ICMP_OUT_ERRORS = SNMP + ".ICMP.OutErrors";
    /* TCP */
    public static String SNMP_TCP_CONNECTIONS = 
        SNMP + ".TCP.CurrentEstablished";
    /**
     * SNMP_TCP_CONNECTIONS, just above, holds "SNMP.TCP.CurrentEstablished". It is reached from
     * the legacy key "SNMP_TCP_CurrentEstablished".
     */
    public static String SNMP_TCP_IN_SEGS =   SNMP + ".TCP.InSegs";
    public static String SNMP_TCP_OUT_SEGS =  SNMP + ".TCP.OutSegs";
    public static String SNMP_TCP_IN_ERRORS = SNMP + ".TCP.InErrors";
    public static String SNMP_TCP_RETRANSEGS = SNMP + ".TCP.RetranSegs";
    /* UDP */
    public static String SNMP_UDP_IN_DATAGRAMS =  SNMP + ".UDP.InDatagrams";
    /**
     * UDP counters have three legacy keys, for example "SNMP_UDP_OutDatagrams" maps to
     * "SNMP.UDP.OutDatagrams".
     */
    public static String SNMP_UDP_OUT_DATAGRAMS = SNMP + ".UDP.OutDatagrams";
    public static String SNMP_UDP_IN_ERRORS = SNMP + ".UDP.InErrors";
    /* EGP */
    public static String SNMP_EGP_IN_MSGS =   SNMP + ".EGP.InMsgs";
    /**
     * EGP counters have four legacy keys in the general table.
     */
    public static String SNMP_EGP_OUT_MSGS =  SNMP + ".EGP.OutMsgs";
    public static String SNMP_EGP_IN_ERRORS = SNMP + ".EGP.InErrors";
    public static String SNMP_EGP_OUT_ERRORS = SNMP + ".EGP.OutErrors";
    /* SNMP */
    public static String SNMP_SNMP_IN_PKTS =  SNMP + ".SNMP.InPkts";
    /**
     * The SNMP group under the SNMP root gives names like "SNMP.SNMP.OutPkts", reached from
     * "SNMP_SNMP_OutPkts".
     */
    public static String SNMP_SNMP_OUT_PKTS = SNMP + ".SNMP.OutPkts";    
    
    /* SAN Secondary States */
    public static String SAN = "SAN";
    /**
     * SAN secondary names are this prefix plus a suffix. Only the "SAN_SecState_" legacy form is
     * in SANCompatibilityNames, so "SAN_SecState_CPU" yields "SAN.SecState.CPU", while a bare
     * "CPU" comes back unchanged.
     */
    public static String SAN_SECSTATE_PREFIX = SAN + ".SecState.";
    public static String SAN_SECSTATE_IO = 
        SAN_SECSTATE_PREFIX  + "IO";
    public static String SAN_SECSTATE_Allocated = 
        SAN_SECSTATE_PREFIX  + "Allocated";
    public static String SAN_SECSTATE_Available = 
        SAN_SECSTATE_PREFIX  + "Available";
    public static String SAN_SECSTATE_BackRecovery = 
        SAN_SECSTATE_PREFIX  + "BackRecovery";
    public static String SAN_SECSTATE_Bandwidth = 
        SAN_SECSTATE_PREFIX  + "Bandwidth";
    public static String SAN_SECSTATE_Capacity = 
        SAN_SECSTATE_PREFIX  + "Capacity";
    public static String SAN_SECSTATE_CapacityUtilization = 
        SAN_SECSTATE_PREFIX  + "CapacityUtilization";
    public static String SAN_SECSTATE_CPU = 
        SAN_SECSTATE_PREFIX  + "CPU";
    public static String SAN_SECSTATE_DataAccessDelay = 
        SAN_SECSTATE_PREFIX  + "DataAccessDelay";
    public static String SAN_SECSTATE_Fragmentation = 
        SAN_SECSTATE_PREFIX  + "Fragmentation";
    public static String SAN_SECSTATE_LostData = 
        SAN_SECSTATE_PREFIX  + "LostData";
    public static String SAN_SECSTATE_Usage = 
        SAN_SECSTATE_PREFIX  + "Usage";

    /**
     * General table. It is consulted for any state that is not one of the four SecState types
     * checked in GetCompatibilityName, including a null state. The number passed to each
     * constructor is only a starting capacity, and each HashMap grows as entries are added.
     */
    protected static Map CompatibilityNames = new HashMap(8);
    /**
     * Bellcore table, used only when the state is an IltBellcore.SecState. Its keys are the bare
     * Bellcore suffixes.
     */
    protected static Map BellcoreCompatibilityNames = new HashMap(40);
    /**
     * Misc table, used only for an IltMisc.SecState. It holds two keys for each dotted name.
     */
    protected static Map MiscCompatibilityNames = new HashMap(25);
    /**
     * Performance table, used only for an IltPerformance.SecState, with keys of the form
     * "Performance_SecState_" plus the suffix.
     */
    protected static Map PerformanceCompatibilityNames = new HashMap(20);
    /**
     * SAN table, used only for an IltSAN.SecState, with keys of the form "SAN_SecState_" plus the
     * suffix.
     */
    protected static Map SANCompatibilityNames = new HashMap(10);
    
    static {
        // Static initializers run in source order, so this runs after every field above has its
        // value. The five maps must already exist at this point. Moving this block above their
        // declarations would make the first put throw a NullPointerException during class
        // initialization.
        InitializeCompatibilityTables();
    }

    /**
     * Returns the current name for a legacy name, choosing the table from the runtime class of
     * state. The checks run in the order below and stop at the first match, so each call searches
     * exactly one table. With an IltBellcore.SecState, "Busy" gives "Bellcore.SecState.Busy". With
     * any other non-SecState state, "Busy" finds nothing in the general table and comes back as
     * "Busy".
     */
    public static String GetCompatibilityName(IltState state, String name) {
        Object oName = null;
        // instanceof is false for null, so a null state skips all four branches and uses the
        // general table.
        if (state instanceof IltBellcore.SecState) {
            oName = BellcoreCompatibilityNames.get(name);
        }
        else if (state instanceof IltMisc.SecState) {
            // A Misc SecState accepts both the bare and the "Misc_" spelling; "Misc_TestPassed"
            // gives "Misc.SecState.TestPassed".
            oName = MiscCompatibilityNames.get(name);
        }
        else if (state instanceof IltPerformance.SecState) {
            // A Performance SecState accepts only the "Performance_SecState_" spelling. A bare
            // suffix falls through unchanged.
            oName = PerformanceCompatibilityNames.get(name);
        }
        else if (state instanceof IltSAN.SecState) {
            // A SAN SecState likewise accepts only the "SAN_SecState_" spelling.
            oName = SANCompatibilityNames.get(name);
        } else {
            // This path also serves primary states. For example, a state outside the four types
            // asking for "OSIState" gets "OSI.State", while asking for "Busy" gets "Busy" back.
            oName = CompatibilityNames.get(name);
        }
        // Falls back to the input when the key is absent, so unknown names pass through unchanged.
        // A null name also comes back as null, since HashMap accepts a null key and none is
        // stored. The cast holds because every value put in these tables here is a String
        // constant.
        return (oName == null) ? name : (String)oName;
    }

    /**
     * Fills the five tables from the constants above. The static block calls it once. A later call
     * would put the same keys again, overwriting each value with whatever its constant holds at
     * that time.
     */
    protected static void InitializeCompatibilityTables() {
        // AlarmState
        CompatibilityNames.put("AlarmState", ALARM);
        // The tables keep the String that each constant holds at this moment. Reassigning a
        // constant after class initialization therefore does not change what GetCompatibilityName
        // returns.
        CompatibilityNames.put("TrapState", TRAP);
        /* OSIState */
        CompatibilityNames.put("OSIState", OSI_STATE);
        // Primary-state keys for each family sit in the general table, which is the one reached
        // for states that are not SecState types.
        CompatibilityNames.put("BellcoreState", BELLCORE_STATE);
        CompatibilityNames.put("SNMPState", SNMP_STATE);
        CompatibilityNames.put("SONETState", SONET_STATE);
        CompatibilityNames.put("SONETReverseState", SONET_REVERSE_STATE);
        CompatibilityNames.put("FromProtections", SONET_FROM_PROTECTIONS);
        CompatibilityNames.put("ToProtections", SONET_TO_PROTECTIONS);
        /* OSI State values */
        CompatibilityNames.put("Procedural", PROCEDURAL_STATUS);
        // Legacy bare status words map to the "OSI."-prefixed attribute keys, so "Availability"
        // gives "OSI.Availability".
        CompatibilityNames.put("Availability", AVAILABILITY_STATUS);
        CompatibilityNames.put("Control", CONTROL_STATUS);
        CompatibilityNames.put("Standby", STANDBY_STATUS);
        CompatibilityNames.put("Repair", REPAIR_STATUS);
        // A second legacy key for SNMP_STATE. This key and "SNMPState" both give "SNMP.State".
        CompatibilityNames.put("SNMP Primary State", SNMP_STATE);
        // SNMP value keys drop their "SNMP_State_" part, so "SNMP_State_Down" gives the bare
        // "Down".
        CompatibilityNames.put("SNMP_State_Up", SNMP_STATE_UP);
        CompatibilityNames.put("SNMP_State_Down", SNMP_STATE_DOWN);
        CompatibilityNames.put("SNMP_State_Testing", SNMP_STATE_TESTING);
        CompatibilityNames.put("SNMP_State_Shutdown", SNMP_STATE_SHUTDOWN);
        CompatibilityNames.put("SNMP_State_Failed", SNMP_STATE_FAILED);
        // Interface counter keys replace the two underscores with dots, so
        // "SNMP_Interface_InOctets" gives "SNMP.Interface.InOctets".
        CompatibilityNames.put("SNMP_Interface_InOctets", 
                               SNMP_INTERFACE_INOCTETS);
        CompatibilityNames.put("SNMP_Interface_InUcastPkts", 
                               SNMP_INTERFACE_IN_UCAST_PKTS);
        CompatibilityNames.put("SNMP_Interface_InNUcastPkts", 
                               SNMP_INTERFACE_IN_NUCAST_PKTS);
        CompatibilityNames.put("SNMP_Interface_InDiscards", 
                               SNMP_INTERFACE_IN_DISCARDS);
        CompatibilityNames.put("SNMP_Interface_InErrors", 
                               SNMP_INTERFACE_IN_ERRORS);
        CompatibilityNames.put("SNMP_Interface_InUnknownProtos", 
                      SNMP_INTERFACE_IN_UNKNOWN_PROTOS);
        CompatibilityNames.put("SNMP_Interface_OutOctets", 
                               SNMP_INTERFACE_OUT_OCTETS);
        CompatibilityNames.put("SNMP_Interface_OutUcastPkts", 
                               SNMP_INTERFACE_OUT_UCAST_PKTS);
        CompatibilityNames.put("SNMP_Interface_OutNUcastPkts", 
                               SNMP_INTERFACE_OUT_NUCAST_PKTS);
        CompatibilityNames.put("SNMP_Interface_OutDiscards", 
                               SNMP_INTERFACE_OUT_DISCARDS);
        CompatibilityNames.put("SNMP_Interface_OutErrors", 
                               SNMP_INTERFACE_OUT_ERRORS);
        // IP counter keys follow the same underscore-to-dot pattern.
        CompatibilityNames.put("SNMP_IP_Forwarding", SNMP_IP_FORWARDING);
        CompatibilityNames.put("SNMP_IP_InReceives", SNMP_IP_IN_RECEIVES);
        CompatibilityNames.put("SNMP_IP_InHdrErrors", SNMP_IP_IN_HDR_ERRORS);
        CompatibilityNames.put("SNMP_IP_InAddrErrors", SNMP_IP_IN_ADDR_ERRORS);
        CompatibilityNames.put("SNMP_IP_ForwDatagrams", 
                               SNMP_IP_FORW_DATAGRAMS);
        // The key text "InUnknownProtos" matches the stored value, not the word in the field name.
        CompatibilityNames.put("SNMP_IP_InUnknownProtos", 
                      SNMP_IP_IN_UNKNOWN_PROTOCOLS);
        CompatibilityNames.put("SNMP_IP_InDiscards", SNMP_IP_IN_DISCARDS);
        CompatibilityNames.put("SNMP_IP_InDelivers", SNMP_IP_IN_DELIVERS);
        CompatibilityNames.put("SNMP_IP_OutRequests", SNMP_IP_OUT_REQUESTS);
        CompatibilityNames.put("SNMP_IP_OutDiscards", SNMP_IP_OUT_DISCARDS);
        CompatibilityNames.put("SNMP_IP_OutNoRoutes", SNMP_IP_OUT_NO_ROUTE);
        CompatibilityNames.put("SNMP_ICMP_InMsgs", SNMP_ICMP_IN_MSGS);
        CompatibilityNames.put("SNMP_ICMP_OutMsgs", SNMP_ICMP_OUT_MSGS);
        CompatibilityNames.put("SNMP_ICMP_InErrors", SNMP_ICMP_IN_ERRORS);
        CompatibilityNames.put("SNMP_ICMP_OutErrors", SNMP_ICMP_OUT_ERRORS);
        // The legacy key carries "CurrentEstablished", the same text stored in
        // SNMP_TCP_CONNECTIONS.
        CompatibilityNames.put("SNMP_TCP_CurrentEstablished", 
                               SNMP_TCP_CONNECTIONS);
        CompatibilityNames.put("SNMP_TCP_InSegs", SNMP_TCP_IN_SEGS);
        CompatibilityNames.put("SNMP_TCP_OutSegs", SNMP_TCP_OUT_SEGS);
        CompatibilityNames.put("SNMP_TCP_InErrors", SNMP_TCP_IN_ERRORS);
        CompatibilityNames.put("SNMP_TCP_RetranSegs", SNMP_TCP_RETRANSEGS);
        CompatibilityNames.put("SNMP_UDP_InDatagrams", SNMP_UDP_IN_DATAGRAMS);
        CompatibilityNames.put("SNMP_UDP_OutDatagrams", 
                               SNMP_UDP_OUT_DATAGRAMS);
        CompatibilityNames.put("SNMP_UDP_InErrors", SNMP_UDP_IN_ERRORS);
        CompatibilityNames.put("SNMP_EGP_InMsgs", SNMP_EGP_IN_MSGS);
        CompatibilityNames.put("SNMP_EGP_OutMsgs", SNMP_EGP_OUT_MSGS);
        CompatibilityNames.put("SNMP_EGP_InErrors", SNMP_EGP_IN_ERRORS);
        CompatibilityNames.put("SNMP_EGP_OutErrors", SNMP_EGP_OUT_ERRORS);
        // The SNMP group under the SNMP root: "SNMP_SNMP_InPkts" gives "SNMP.SNMP.InPkts".
        CompatibilityNames.put("SNMP_SNMP_InPkts", SNMP_SNMP_IN_PKTS);
        CompatibilityNames.put("SNMP_SNMP_OutPkts", SNMP_SNMP_OUT_PKTS);
        
        /* Bellcore */
        BellcoreCompatibilityNames.put("Blocked", 
                                       BELLCORE_SECSTATE_BLOCKED);
        // The same word can be a key in more than one table without clashing, because each call
        // searches one table only. "Disabled" is a key here but not in the general table, so only
        // a Bellcore SecState turns it into "Bellcore.SecState.Disabled".
        BellcoreCompatibilityNames.put("Busy", 
                                       BELLCORE_SECSTATE_BUSY);
        BellcoreCompatibilityNames.put("Combined", 
                                       BELLCORE_SECSTATE_COMBINED);
        BellcoreCompatibilityNames.put("Diagnostic", 
                                       BELLCORE_SECSTATE_DIAGNOSTIC);
        BellcoreCompatibilityNames.put("Disconnected", 
                                       BELLCORE_SECSTATE_DISCONNECTED);
        BellcoreCompatibilityNames.put("Disabled", 
                                       BELLCORE_SECSTATE_DISABLED);
        BellcoreCompatibilityNames.put("Exercise", 
                                       BELLCORE_SECSTATE_EXERCISE);
        BellcoreCompatibilityNames.put("FacilityFailure", 
                                       BELLCORE_SECSTATE_FACILITY_FAILURE);
        BellcoreCompatibilityNames.put("FarEndProcessorOutage", 
                                       BELLCORE_SECSTATE_FAR_END_PROCESSOR_OUTAGE);
        BellcoreCompatibilityNames.put("Fault", 
                                       BELLCORE_SECSTATE_FAULT);
        BellcoreCompatibilityNames.put("Forced", 
                                       BELLCORE_SECSTATE_FORCED);
        BellcoreCompatibilityNames.put("Idle", 
                                       BELLCORE_SECSTATE_IDLE);
        BellcoreCompatibilityNames.put("IdleReceive", 
                                       BELLCORE_SECSTATE_IDLE_RECEIVE);
        BellcoreCompatibilityNames.put("IdleTransmit", 
                                       BELLCORE_SECSTATE_IDLE_TRANSMIT);
        BellcoreCompatibilityNames.put("InhibitInProgress", 
                                       BELLCORE_SECSTATE_INHIBIT_IN_PROGRESS);
        BellcoreCompatibilityNames.put("LockedOut", 
                                       BELLCORE_SECSTATE_LOCKED_OUT);
        BellcoreCompatibilityNames.put("LoopbackTest", 
                                       BELLCORE_SECSTATE_LOOPBACK_TEST);
        BellcoreCompatibilityNames.put("MismatchOfEquipment", 
                                       BELLCORE_SECSTATE_MISMATCH_OF_EQUIPMENT);
        BellcoreCompatibilityNames.put("Monitor", 
                                       BELLCORE_SECSTATE_MONITOR);
        BellcoreCompatibilityNames.put("Maintenance",
                                       BELLCORE_SECSTATE_MAINTENANCE);
        BellcoreCompatibilityNames.put("MaintenanceLimited", 
                                       BELLCORE_SECSTATE_MAINTENANCE_LIMITED);
        BellcoreCompatibilityNames.put("Overflow", 
                                       BELLCORE_SECSTATE_OVERFLOW);
        BellcoreCompatibilityNames.put("PerformanceMonitorInhibited", 
                                       BELLCORE_SECSTATE_PERFORMANCE_MONITOR_INHIBITED);
        BellcoreCompatibilityNames.put("Power", 
                                       BELLCORE_SECSTATE_POWER);
        BellcoreCompatibilityNames.put("PrePostService", 
                                       BELLCORE_SECSTATE_PRE_POST_SERVICE);
        BellcoreCompatibilityNames.put("ProtectionReleaseInhibited", 
                                       BELLCORE_SECSTATE_PROTECTION_RELEASE_INHIBITED);
        BellcoreCompatibilityNames.put("ProtectionSwitchExercise", 
                                       BELLCORE_SECSTATE_PROTECTION_SWITCH_EXERCISE);
        BellcoreCompatibilityNames.put("ProtectionSwitchInhibited", 
                                       BELLCORE_SECSTATE_PROTECTION_SWITCH_INHIBITED);
        BellcoreCompatibilityNames.put("Protocol", 
                                       BELLCORE_SECSTATE_PROTOCOL);
        BellcoreCompatibilityNames.put("Rearrangement", 
                                       BELLCORE_SECSTATE_REARRANGEMENT);
        BellcoreCompatibilityNames.put("RedLined", 
                                       BELLCORE_SECSTATE_RED_LINED);
        BellcoreCompatibilityNames.put("SuspendBoth", 
                                       BELLCORE_SECSTATE_SUSPEND_BOTH);
        BellcoreCompatibilityNames.put("SupportedEntityAbsent", 
                                       BELLCORE_SECSTATE_SUPPORTED_ENTITY_ABSENT);
        BellcoreCompatibilityNames.put("SupportedEntityExists", 
                                       BELLCORE_SECSTATE_SUPPORTED_ENTITY_EXISTS);
        BellcoreCompatibilityNames.put("SupportingEntityAbsent", 
                                       BELLCORE_SECSTATE_SUPPORTING_ENTITY_ABSENT);
        BellcoreCompatibilityNames.put("SupportingEntityOutage", 
                                       BELLCORE_SECSTATE_SUPPORTING_ENTITY_OUTAGE);
        BellcoreCompatibilityNames.put("SupportingEntitySwapped", 
                                       BELLCORE_SECSTATE_SUPPORTING_ENTITY_SWAPPED);
        BellcoreCompatibilityNames.put("SuspendOrigination", 
                                       BELLCORE_SECSTATE_SUSPEND_ORIGINATION);
        BellcoreCompatibilityNames.put("SuspendTermination", 
                                       BELLCORE_SECSTATE_SUSPEND_TERMINATION);
        // A Bellcore SecState asking for "ColdStandby" gets "Bellcore.SecState.ColdStandby", and
        // "HotStandby" works the same way.
        BellcoreCompatibilityNames.put("ColdStandby",BELLCORE_SECSTATE_COLD_STANDBY);
        BellcoreCompatibilityNames.put("HotStandby", BELLCORE_SECSTATE_HOT_STANDBY);
        BellcoreCompatibilityNames.put("StandbyInhibited", 
                                       BELLCORE_SECSTATE_STANDBY_INHIBITED);
        BellcoreCompatibilityNames.put("StandbySwitched", 
                                       BELLCORE_SECSTATE_STANDBY_SWITCHED);
        BellcoreCompatibilityNames.put("SwitchedSystemActivity", 
                                       BELLCORE_SECSTATE_SWITCHED_SYSTEM_ACTIVITY);
        BellcoreCompatibilityNames.put("SoftwareTransferInhibited", 
                                       BELLCORE_SECSTATE_SOFTWARE_TRANSFER_INHIBITED);
        BellcoreCompatibilityNames.put("SoftwareTransferOnly", 
                                       BELLCORE_SECSTATE_SOFTWARE_TRANSFER_ONLY);
        BellcoreCompatibilityNames.put("SoftwareDownloading", 
                                       BELLCORE_SECSTATE_SOFTWARE_DOWNLOADING);
        BellcoreCompatibilityNames.put("SoftwareUploading", 
                                       BELLCORE_SECSTATE_SOFTWARE_UPLOADING);
        BellcoreCompatibilityNames.put("Transferred", 
                                       BELLCORE_SECSTATE_TRANSFERRED);
        BellcoreCompatibilityNames.put("TerminatedBoth", 
                                       BELLCORE_SECSTATE_TERMINATED_BOTH);
        BellcoreCompatibilityNames.put("TerminatedFrom", 
                                       BELLCORE_SECSTATE_TERMINATED_FROM);
        BellcoreCompatibilityNames.put("TerminatedTo", 
                                       BELLCORE_SECSTATE_TERMINATED_TO);
        BellcoreCompatibilityNames.put("Test", 
                                       BELLCORE_SECSTATE_TEST);
        BellcoreCompatibilityNames.put("TestFailure", 
                                       BELLCORE_SECSTATE_TEST_FAILURE);
        BellcoreCompatibilityNames.put("Unassigned", 
                                       BELLCORE_SECSTATE_UNASSIGNED);
        BellcoreCompatibilityNames.put("Unequipped", 
                                       BELLCORE_SECSTATE_UNEQUIPPED);
        // Final Bellcore entry. A Bellcore SecState asking for "Working" gets
        // "Bellcore.SecState.Working".
        BellcoreCompatibilityNames.put("Working", BELLCORE_SECSTATE_WORKING);

        /* Misc.SecState */
        MiscCompatibilityNames.put("SoftwareUpload", MISC_SECSTATE_SOFTWARE_UPLOAD);
        // First Misc set, keyed by the bare suffixes.
        MiscCompatibilityNames.put("SoftwareDownload", MISC_SECSTATE_SOFTWARE_DOWNLOAD);
        MiscCompatibilityNames.put("SoftwareLimitExceeded", MISC_SECSTATE_SOFTWARE_LIMIT_EXCEEDED);
        MiscCompatibilityNames.put("MismatchedCard", MISC_SECSTATE_MISMATCHED_CARD);
        MiscCompatibilityNames.put("UnknownCard", MISC_SECSTATE_UNKNOWN_CARD);
        MiscCompatibilityNames.put("DoorAjar", MISC_SECSTATE_DOOR_AJAR);
        MiscCompatibilityNames.put("LowTemperatureWarning", MISC_SECSTATE_LOW_TEMPERATURE_WARNING);
        MiscCompatibilityNames.put("HighTemperatureWarning", MISC_SECSTATE_HIGH_TEMPERATURE_WARNING);
        MiscCompatibilityNames.put("TestPassed", MISC_SECSTATE_TEST_PASSED);
        MiscCompatibilityNames.put("TestFailed", MISC_SECSTATE_TEST_FAILED);
        MiscCompatibilityNames.put("ThresholdCrossing", MISC_SECSTATE_THRESHOLD_CROSSING);
        MiscCompatibilityNames.put("PlanToRemove", MISC_SECSTATE_PLAN_TO_REMOVE);
        MiscCompatibilityNames.put("UnderRepair", MISC_SECSTATE_UNDER_REPAIR);
        
        // Second Misc set: the same thirteen targets under keys prefixed with "Misc_", so each
        // dotted Misc name has two keys. A new Misc name needs an entry in both sets for both
        // spellings to translate.
        MiscCompatibilityNames.put("Misc_SoftwareUpload", MISC_SECSTATE_SOFTWARE_UPLOAD);
        MiscCompatibilityNames.put("Misc_SoftwareDownload", MISC_SECSTATE_SOFTWARE_DOWNLOAD);
        MiscCompatibilityNames.put("Misc_SoftwareLimitExceeded", MISC_SECSTATE_SOFTWARE_LIMIT_EXCEEDED);
        MiscCompatibilityNames.put("Misc_MismatchedCard", MISC_SECSTATE_MISMATCHED_CARD);
        MiscCompatibilityNames.put("Misc_UnknownCard", MISC_SECSTATE_UNKNOWN_CARD);
        MiscCompatibilityNames.put("Misc_DoorAjar", MISC_SECSTATE_DOOR_AJAR);
        MiscCompatibilityNames.put("Misc_LowTemperatureWarning", MISC_SECSTATE_LOW_TEMPERATURE_WARNING);
        MiscCompatibilityNames.put("Misc_HighTemperatureWarning", MISC_SECSTATE_HIGH_TEMPERATURE_WARNING);
        MiscCompatibilityNames.put("Misc_TestPassed", MISC_SECSTATE_TEST_PASSED);
        MiscCompatibilityNames.put("Misc_TestFailed", MISC_SECSTATE_TEST_FAILED);
        MiscCompatibilityNames.put("Misc_ThresholdCrossing", MISC_SECSTATE_THRESHOLD_CROSSING);
        MiscCompatibilityNames.put("Misc_PlanToRemove", MISC_SECSTATE_PLAN_TO_REMOVE);
        MiscCompatibilityNames.put("Misc_UnderRepair", MISC_SECSTATE_UNDER_REPAIR);

        
        /* Performance.SecState */
        PerformanceCompatibilityNames.put("Performance_SecState_Input", PERFORMANCE_SECSTATE_INPUT);
        // Fifteen Performance entries, each keyed by "Performance_SecState_" plus the suffix. The
        // key and value differ only in the two separators.
        PerformanceCompatibilityNames.put("Performance_SecState_In", PERFORMANCE_SECSTATE_IN);
        PerformanceCompatibilityNames.put("Performance_SecState_In_Kb", PERFORMANCE_SECSTATE_IN_KB);
        PerformanceCompatibilityNames.put("Performance_SecState_In_Mb", PERFORMANCE_SECSTATE_IN_MB);
        PerformanceCompatibilityNames.put("Performance_SecState_In_Gb", PERFORMANCE_SECSTATE_IN_GB);
        PerformanceCompatibilityNames.put("Performance_SecState_Output", PERFORMANCE_SECSTATE_OUTPUT);
        PerformanceCompatibilityNames.put("Performance_SecState_Out", PERFORMANCE_SECSTATE_OUT);
        PerformanceCompatibilityNames.put("Performance_SecState_Out_Kb", PERFORMANCE_SECSTATE_OUT_KB);
        PerformanceCompatibilityNames.put("Performance_SecState_Out_Mb", PERFORMANCE_SECSTATE_OUT_MB);
        PerformanceCompatibilityNames.put("Performance_SecState_Out_Gb", PERFORMANCE_SECSTATE_OUT_GB);
        PerformanceCompatibilityNames.put("Performance_SecState_Print", PERFORMANCE_SECSTATE_PRINT);
        PerformanceCompatibilityNames.put("Performance_SecState_Generic", PERFORMANCE_SECSTATE_GENERIC);
        PerformanceCompatibilityNames.put("Performance_SecState_Power", PERFORMANCE_SECSTATE_POWER);
        PerformanceCompatibilityNames.put("Performance_SecState_Temperature", PERFORMANCE_SECSTATE_TEMPERATURE);
        PerformanceCompatibilityNames.put("Performance_SecState_Bandwidth", PERFORMANCE_SECSTATE_BANDWIDTH);
        
        
        
        // Twelve SAN entries, one for each SAN constant, keyed by "SAN_SecState_" plus the suffix.
        // "SAN_SecState_IO" gives "SAN.SecState.IO".
        SANCompatibilityNames.put("SAN_SecState_IO", SAN_SECSTATE_IO);
        SANCompatibilityNames.put("SAN_SecState_Allocated", SAN_SECSTATE_Allocated);
        SANCompatibilityNames.put("SAN_SecState_Available", SAN_SECSTATE_Available);
        SANCompatibilityNames.put("SAN_SecState_BackRecovery", SAN_SECSTATE_BackRecovery);
        SANCompatibilityNames.put("SAN_SecState_Bandwidth", SAN_SECSTATE_Bandwidth);
        SANCompatibilityNames.put("SAN_SecState_Capacity", SAN_SECSTATE_Capacity);
        SANCompatibilityNames.put("SAN_SecState_CapacityUtilization", SAN_SECSTATE_CapacityUtilization);
        SANCompatibilityNames.put("SAN_SecState_CPU", SAN_SECSTATE_CPU);
        SANCompatibilityNames.put("SAN_SecState_DataAccessDelay", SAN_SECSTATE_DataAccessDelay);
        SANCompatibilityNames.put("SAN_SecState_Fragmentation", SAN_SECSTATE_Fragmentation);
        SANCompatibilityNames.put("SAN_SecState_LostData", SAN_SECSTATE_LostData);
        // "SAN_SecState_Usage" gives "SAN.SecState.Usage". The OSI attribute name "Usage" is a
        // different string and has no general-table key, so it passes through unchanged.
        SANCompatibilityNames.put("SAN_SecState_Usage", SAN_SECSTATE_Usage);
    }
}
