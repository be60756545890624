/*
 * Holds English display texts for network-management states, statuses, alarm severities, layers,
 * SNMP counters and traps as public static String fields, and offers a separate lookup of
 * localized messages by key. A static initializer at the end assigns the fields fixed literals
 * between Trace.BeginInit and Trace.EndInit calls, once, when the class is first initialized. The
 * fields are not final, so any code may reassign them, and later readers then see the new value.
 * The two getString methods never read or write these fields: they load the bundle named by
 * BUNDLE_NAME for a locale, given directly or taken from an IlpContext, and return the caller's
 * default when the key has no text.
 */
package ilog.tgo.resource.internal;

import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpI18NUtil;
import ilog.tgo.util.Trace;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Serves purely as a static holder. Being abstract, it cannot be instantiated with new. Because
 * its only constructor is private, no class outside this one can extend it either.
 */
public abstract class IltrString {

  /**
   * Private so that no code outside the class can construct or subclass it. The stray semicolon
   * after the body is an empty member declaration and has no effect.
   */
  private IltrString() {
  };


  //
  // OSI states and statuses
  //
  public static String Osi_States;
  /**
   * These fields have no initializers, so each one is null until the static block below assigns
   * it. Reading any field triggers class initialization first, so an ordinary caller sees the
   * literal. Code that runs inside that block and reads a field before its assignment, for example
   * through a call back into this class, would still see null. Captions such as Osi_States name a
   * whole group, while State names a single column or row.
   */
  public static String State;

  /**
   * Pattern for the OSI groups: the field without a suffix holds the group caption, such as
   * "Operational", and the suffixed fields hold the value texts shown for it.
   */
  public static String Operational_State;
  public static String Operational_State_Disabled;
  public static String Operational_State_Enabled;

  /**
   * The Idle, Active and Busy texts also appear in other groups: Idle and Busy among the secondary
   * states, Active among the SONET states. Equal literals are interned by Java, so comparing these
   * fields with == cannot tell the groups apart until one of them is reassigned.
   */
  public static String Usage_State;
  public static String Usage_State_Idle;
  public static String Usage_State_Active;
  public static String Usage_State_Busy;

  /**
   * "Locked" is also the text of SONET_Protection_Locked. Code that maps a displayed string back
   * to a field therefore needs to know which group it came from.
   */
  public static String Administrative_State;
  public static String Administrative_State_Unlocked;
  public static String Administrative_State_Shutting_Down;
  public static String Administrative_State_Locked;

  /**
   * The four procedural values are separate fields, with no combined text, so a display that shows
   * several of them must join them itself.
   */
  public static String Procedural_Status;
  public static String Procedural_Status_Initialization_Required;
  public static String Procedural_Status_Initializing;
  public static String Procedural_Status_Terminating;
  public static String Procedural_Status_Reporting;

  /**
   * Nine availability values follow the caption. They are independent strings, and nothing here
   * enforces that only one applies at a time.
   */
  public static String Availability_Status;
  public static String Availability_Status_In_Test;
  public static String Availability_Status_Failed;
  public static String Availability_Status_Power_Off;
  public static String Availability_Status_Off_Duty;
  public static String Availability_Status_Degraded;
  public static String Availability_Status_Not_Installed;
  public static String Availability_Status_Dependency;
  public static String Availability_Status_Off_Line;
  public static String Availability_Status_Log_Full;

  /**
   * Four control-status values. The field name uses "Part_of" in lower case, while its text reads
   * "Part Of".
   */
  public static String Control_Status;
  public static String Control_Status_Subject_To_Test;
  public static String Control_Status_Reserved_For_Test;
  public static String Control_Status_Part_of_Services_Locked;
  public static String Control_Status_Suspended;

  /**
   * Cold, Warm and Hot Standby, and Providing Service, have the same text as the matching
   * secondary-state fields further down.
   */
  public static String Standby_Status;
  public static String Standby_Status_In_Standby;
  public static String Standby_Status_Cold_Standby;
  public static String Standby_Status_Warm_Standby;
  public static String Standby_Status_Hot_Standby;
  public static String Standby_Status_Providing_Service;

  /**
   * Caption "Primary State" is held on its own, outside any one group's value list.
   */
  public static String Primary_State;

  /**
   * The text "Under Repair" is shared with Additional_SecState_Under_Repair.
   */
  public static String Repair_Status;
  public static String Repair_Status_Under_Repair;

  //
  // Bellcore states and statuses
  //

  public static String Bellcore_States;
  /**
   * The caption for the three primary-state values that follow. Each value combines an operational
   * word with a usage word, as in "Enabled Active".
   */
  public static String Bellcore_State;
  public static String Bellcore_State_Disabled_Idle;
  public static String Bellcore_State_Enabled_Idle;
  public static String Bellcore_State_Enabled_Active;

  /**
   * The field name is singular, but its text is the plural caption "Secondary States" over the
   * long list that follows. Several of those texts repeat OSI values, for example Busy, Idle,
   * Disabled and the standby ones.
   */
  public static String Secondary_State;
  public static String Bellcore_SecState_Blocked;
  public static String Bellcore_SecState_Busy;
  public static String Bellcore_SecState_Combined;
  public static String Bellcore_SecState_Diagnostic;
  public static String Bellcore_SecState_Disconnected;
  public static String Bellcore_SecState_Disabled;
  public static String Bellcore_SecState_Exercise;
  public static String Bellcore_SecState_Facility_Failure;
  public static String Bellcore_SecState_Far_End_Processor_Outage;
  public static String Bellcore_SecState_Fault;
  public static String Bellcore_SecState_Forced;
  /**
   * Idle, Idle Receive and Idle Transmit are three distinct fields and three distinct texts. A
   * prefix match on "Idle" would catch all three.
   */
  public static String Bellcore_SecState_Idle;
  public static String Bellcore_SecState_Idle_Receive;
  public static String Bellcore_SecState_Idle_Transmit;
  public static String Bellcore_SecState_Inhibit_In_Progress;
  public static String Bellcore_SecState_Locked_Out;
  public static String Bellcore_SecState_Loopback_Test;
  public static String Bellcore_SecState_Mismatch_Of_Equipment;
  public static String Bellcore_SecState_Monitor;
  public static String Bellcore_SecState_Maintenance;
  public static String Bellcore_SecState_Maintenance_Limited;
  public static String Bellcore_SecState_Overflow;
  public static String Bellcore_SecState_Performance_Monitor_Inhibited;
  /**
   * "Power" is also the text of Performance_SecState_Power.
   */
  public static String Bellcore_SecState_Power;
  public static String Bellcore_SecState_Pre_Post_Service;
  public static String Bellcore_SecState_Protection_Release_Inhibited;
  public static String Bellcore_SecState_Protection_Switch_Exercise;
  public static String Bellcore_SecState_Protection_Switch_Inhibited;
  public static String Bellcore_SecState_Protocol;
  /**
   * Same text as Standby_Status_Providing_Service.
   */
  public static String Bellcore_SecState_Providing_Service;
  public static String Bellcore_SecState_Rearrangement;
  public static String Bellcore_SecState_Red_Lined;
  public static String Bellcore_SecState_Suspend_Both;
  public static String Bellcore_SecState_Supported_Entity_Absent;
  public static String Bellcore_SecState_Supported_Entity_Exists;
  public static String Bellcore_SecState_Supporting_Entity_Absent;
  public static String Bellcore_SecState_Supporting_Entity_Outage;
  public static String Bellcore_SecState_Supporting_Entity_Swapped;
  public static String Bellcore_SecState_Suspend_Origination;
  public static String Bellcore_SecState_Suspend_Termination;
  /**
   * These three standby texts equal Standby_Status_Cold_Standby, _Warm_Standby and _Hot_Standby.
   */
  public static String Bellcore_SecState_Cold_Standby;
  public static String Bellcore_SecState_Warm_Standby;
  public static String Bellcore_SecState_Hot_Standby;
  /**
   * Standby Inhibited and Standby Switched are separate from the standby levels above them.
   */
  public static String Bellcore_SecState_Standby_Inhibited;
  public static String Bellcore_SecState_Standby_Switched;
  public static String Bellcore_SecState_Switched_System_Activity;
  public static String Bellcore_SecState_Software_Transfer_Inhibited;
  public static String Bellcore_SecState_Software_Transfer_Only;
  public static String Bellcore_SecState_Software_Downloading;
  public static String Bellcore_SecState_Software_Uploading;
  public static String Bellcore_SecState_Transferred;
  public static String Bellcore_SecState_Terminated_Both;
  public static String Bellcore_SecState_Terminated_From;
  public static String Bellcore_SecState_Terminated_To;
  public static String Bellcore_SecState_Test;
  public static String Bellcore_SecState_Test_Failure;
  public static String Bellcore_SecState_Unassigned;
  public static String Bellcore_SecState_Unequipped;
  public static String Bellcore_SecState_Working;

  //
  // Performance Secondary States
  //
  public static String Performance_SecState_Input;
  /**
   * Input and Output are captions. In and Out, with their Kb, Mb and Gb variants, are the shorter
   * labels, one for each unit.
   */
  public static String Performance_SecState_In;
  public static String Performance_SecState_In_Kb;
  public static String Performance_SecState_In_Mb;
  public static String Performance_SecState_In_Gb;
  public static String Performance_SecState_Output;
  public static String Performance_SecState_Out;
  public static String Performance_SecState_Out_Kb;
  public static String Performance_SecState_Out_Mb;
  public static String Performance_SecState_Out_Gb;
  public static String Performance_SecState_Print;
  /**
   * Generic, Power, Temperature and Bandwidth are single labels, with no unit variants.
   */
  public static String Performance_SecState_Generic;
  public static String Performance_SecState_Power;
  public static String Performance_SecState_Temperature;
  /**
   * "Bandwidth" is also the text of SAN_SecState_Bandwidth.
   */
  public static String Performance_SecState_Bandwidth;

  //
  // Additional Secondary States for Storage Area Network
  //
  public static String SAN_SecState_IO;
  /**
   * The SAN labels are in sentence case ("Back recovery", "Lost data"). Most other groups use
   * title case.
   */
  public static String SAN_SecState_Allocated;
  public static String SAN_SecState_Available;
  public static String SAN_SecState_BackRecovery;
  public static String SAN_SecState_Bandwidth;
  public static String SAN_SecState_Capacity;
  public static String SAN_SecState_CapacityUtilization;
  public static String SAN_SecState_CPU;
  public static String SAN_SecState_DataAccessDelay;
  public static String SAN_SecState_Fragmentation;
  public static String SAN_SecState_LostData;
  /**
   * "Usage" equals the Usage_State caption text.
   */
  public static String SAN_SecState_Usage;

  //
  // Additional Secondary States
  //
  public static String Additional_Secondary_States;
  /**
   * Additional_Secondary_States holds the plural caption. This singular field names one such
   * state.
   */
  public static String Additional_SecState;
  public static String Additional_SecState_Software_Upload;
  public static String Additional_SecState_Software_Download;
  public static String Additional_SecState_Software_Limit_Exceeded;
  public static String Additional_SecState_Mismatched_Card;
  public static String Additional_SecState_Unknown_Card;
  /**
   * Hardware and environment conditions, such as a door or a temperature, sit beside software and
   * test results in the same flat list.
   */
  public static String Additional_SecState_Door_Ajar;
  public static String Additional_SecState_Low_Temperature_Warning;
  public static String Additional_SecState_High_Temperature_Warning;
  public static String Additional_SecState_Test_Passed;
  public static String Additional_SecState_Test_Failed;
  public static String Additional_SecState_Threshold_Crossing;
  public static String Additional_SecState_Plan_To_Remove;
  /**
   * Same text as Repair_Status_Under_Repair.
   */
  public static String Additional_SecState_Under_Repair;

  //
  // SONET states
  //
  public static String SONET_States;
  /**
   * Separate captions exist for the state and for the reverse state. Both draw on the same six
   * value texts below.
   */
  public static String SONET_State;
  public static String SONET_Reverse_State;

  /**
   * "Disabled" and "Active" repeat texts from the OSI and secondary groups.
   */
  public static String SONET_State_Disabled;
  public static String SONET_State_Inactive;
  public static String SONET_State_Active;
  public static String SONET_State_Active_Protecting;
  public static String SONET_State_Troubled_Protected;
  public static String SONET_State_Troubled_Unprotected;

  /**
   * The caption for the protection values. "Locked" is shared with Administrative_State_Locked.
   */
  public static String SONET_Protection;
  public static String SONET_Protection_Locked;
  public static String SONET_Protection_Exercisor;
  /**
   * The field name ends in Wait_To_Rest, but the assigned text is "Wait to Restore". Search by
   * field name, not by text, when changing it.
   */
  public static String SONET_Protection_Wait_To_Rest;
  public static String SONET_Protection_Forced_Switch;
  public static String SONET_Protection_Manual_Switch;
  public static String SONET_Protection_Pending;

  //
  // BiSONET states
  //
  public static String BiSONET_States;

  //
  // Alarm states
  //

  public static String Alarm_States;
  /**
   * The label and its tooltip field start with the same text, so they can be reassigned separately
   * later.
   */
  public static String Alarm_NewAlarms;
  public static String Alarm_NewAlarms_ToolTip;
  public static String Alarm_AckAlarms;
  public static String Alarm_OutstandingAlarms;

  /**
   * These are pattern strings with {0} and {1} placeholders in java.text.MessageFormat style.
   * Formatting the outstanding pattern with the arguments 3 and 5 gives "New: 3    Outstanding:
   * 5".
   */
  public static String Alarm_NewSummary_ToolTip_Format;
  /**
   * This pattern uses only {1}. A caller must pass at least two arguments, with the value it wants
   * shown in the second slot.
   */
  public static String Alarm_AckSummary_ToolTip_Format;
  public static String Alarm_OutstandingSummary_ToolTip_Format;

  /**
   * Text shown in place of a count. It is assigned "-" rather than a digit.
   */
  public static String Alarm_ZeroCount;

  /**
   * The full severity names. The short forms below match them field by field.
   */
  public static String Alarm_Critical;
  public static String Alarm_Major;
  public static String Alarm_Minor;
  public static String Alarm_Warning;
  public static String Alarm_Unknown;
  public static String Alarm_Cleared;

  /**
   * Major is "M" and Minor is "m", so they differ only in case. Any comparison or lookup of these
   * short forms must be case-sensitive.
   */
  public static String Alarm_Critical_Short;
  public static String Alarm_Major_Short;
  public static String Alarm_Minor_Short;
  public static String Alarm_Warning_Short;
  public static String Alarm_Unknown_Short;
  public static String Alarm_Cleared_Short;

  /**
   * Not_Reporting has a full text but Not_Responding_Short has a different name. The two pairs are
   * not named alike.
   */
  public static String Alarm_Loss_of_Connectivity;
  public static String Alarm_Not_Reporting;
  public static String Alarm_Not_Responding_Short;
  public static String Alarm_Loss_of_Connectivity_Short;

  // impact alarm severities
  public static String ImpactAlarm_CriticalHigh;
  /**
   * The High variants end in two exclamation marks and the Low variants in one. For example,
   * "Major!!" is MajorHigh and "Major!" is MajorLow.
   */
  public static String ImpactAlarm_CriticalLow;
  public static String ImpactAlarm_MajorHigh;
  public static String ImpactAlarm_MajorLow;
  public static String ImpactAlarm_MinorHigh;
  public static String ImpactAlarm_MinorLow;
  public static String ImpactAlarm_WarningHigh;
  public static String ImpactAlarm_WarningLow;
  /**
   * Unknown and Cleared have no High or Low split. Their texts equal Alarm_Unknown and
   * Alarm_Cleared.
   */
  public static String ImpactAlarm_Unknown;
  public static String ImpactAlarm_Cleared;

  //
  // Layer names
  //
  public static String Layer_FullName;
  /**
   * Layer_FullName, declared just above, is a two-placeholder pattern. The remaining fields name
   * individual layers.
   */
  public static String Layer_Insertion;
  public static String Layer_SubNetwork;
  public static String Layer_Group;
  public static String Layer_Link;
  public static String Layer_Shelf;
  public static String Layer_Main;
  public static String Layer_LabelProxy;
  public static String Layer_SecondaryStateModifiers;
  public static String Layer_AlarmBalloon;
  public static String Layer_InfoWindow;
  /**
   * Information windows and system windows are distinct layers, each with its own label.
   */
  public static String Layer_SystemWindow;
  public static String Layer_BTSAntennas;
  public static String Layer_CardItems;
  public static String Layer_ShelfItems;
  public static String Layer_Ports;
  /**
   * The Standalone variants are separate from the plain CardItems and ShelfItems labels, so
   * changing one does not change the other.
   */
  public static String Layer_StandaloneCards;
  public static String Layer_StandaloneCardItems;
  public static String Layer_StandaloneShelfItems;

  //
  // SNMP States
  //

  public static String SNMP_States;
  /**
   * The SNMP caption "SNMP State" is separate from the generic Primary_State text.
   */
  public static String SNMP_Primary_State;
  public static String SNMP_State_Up;
  public static String SNMP_State_Down;
  public static String SNMP_State_Testing;

  /**
   * Shutdown and Failed are declared apart from Up, Down and Testing. Together the five form the
   * SNMP primary-state values.
   */
  public static String SNMP_State_Shutdown;
  public static String SNMP_State_Failed;

  // View menu - info view items
  public static String SNMP_System;
  /**
   * Labels for the system group's description, contact and location entries shown in the info
   * view.
   */
  public static String SNMP_System_Description;
  public static String SNMP_System_Contact;
  public static String SNMP_System_Location;

  /**
   * Interface counter labels. The In and Out sets mirror each other, except that In also has an
   * unknown-protocol entry.
   */
  public static String SNMP_Interface_InOctets;
  public static String SNMP_Interface_InUcastPkts;
  public static String SNMP_Interface_InNUcastPkts;
  public static String SNMP_Interface_InDiscards;
  public static String SNMP_Interface_InErrors;
  public static String SNMP_Interface_InUnknownProtos;
  public static String SNMP_Interface_OutOctets;
  public static String SNMP_Interface_OutUcastPkts;
  public static String SNMP_Interface_OutNUcastPkts;
  public static String SNMP_Interface_OutDiscards;
  public static String SNMP_Interface_OutErrors;

  /**
   * IP counter labels. Forwarding is a setting, while the rest are counts.
   */
  public static String SNMP_IP_Forwarding;
  public static String SNMP_IP_InReceives;
  public static String SNMP_IP_InHdrErrors;
  public static String SNMP_IP_InAddrErrors;
  public static String SNMP_IP_ForwDatagrams;
  public static String SNMP_IP_InUnknownProtos;
  public static String SNMP_IP_InDiscards;
  public static String SNMP_IP_InDelivers;
  public static String SNMP_IP_OutRequests;
  public static String SNMP_IP_OutDiscards;
  public static String SNMP_IP_OutNoRoutes;

  /**
   * ICMP counter labels: in and out messages and errors.
   */
  public static String SNMP_ICMP_InMsgs;
  public static String SNMP_ICMP_OutMsgs;
  public static String SNMP_ICMP_InErrors;
  public static String SNMP_ICMP_OutErrors;

  /**
   * TCP labels. CurrentEstablished is shown as "TCP Connections".
   */
  public static String SNMP_TCP_CurrentEstablished;
  public static String SNMP_TCP_InSegs;
  public static String SNMP_TCP_OutSegs;
  public static String SNMP_TCP_InErrors;
  public static String SNMP_TCP_RetranSegs;

  /**
   * UDP labels. InDatagrams reads "UDP Datagrams", without the word "In".
   */
  public static String SNMP_UDP_InDatagrams;
  public static String SNMP_UDP_OutDatagrams;
  public static String SNMP_UDP_InErrors;

  /**
   * EGP counter labels, mirrored for in and out.
   */
  public static String SNMP_EGP_InMsgs;
  public static String SNMP_EGP_OutMsgs;
  public static String SNMP_EGP_InErrors;
  public static String SNMP_EGP_OutErrors;

  /**
   * Packet-count labels for SNMP itself.
   */
  public static String SNMP_SNMP_InPkts;
  public static String SNMP_SNMP_OutPkts;

  //
  // SNMP TRAP STATEs
  //

  public static String Trap_States;
  /**
   * Full trap names. Each one has a two-letter short form below.
   */
  public static String Trap_LinkFailure;
  public static String Trap_AuthenticationFailure;
  public static String Trap_EGPNeighborLoss;
  public static String Trap_ColdStart;
  public static String Trap_WarmStart;

  /**
   * The short codes do not always use the first letters of the full name. EGPNeighborLoss is "NL".
   */
  public static String Trap_LinkFailure_Short;
  public static String Trap_AuthenticationFailure_Short;
  public static String Trap_EGPNeighborLoss_Short;
  public static String Trap_ColdStart_Short;
  public static String Trap_WarmStart_Short;

  /*
   * Iltr MenuItem tooltips
   */

  public static String Container_Expand;
  /**
   * Expand and Collapse are tooltip texts for container menu items.
   */
  public static String Container_Collapse;

  //
  // Alarm types and trend indications
  //

  public static String Alarm_Type_CommunicationsAlarm;
  /**
   * The ten alarm type labels are in sentence case.
   */
  public static String Alarm_Type_ProcessingErrorAlarm;
  public static String Alarm_Type_EnvironmentalAlarm;
  public static String Alarm_Type_QualityOfServiceAlarm;
  public static String Alarm_Type_EquipmentAlarm;
  public static String Alarm_Type_IntegrityViolation;
  public static String Alarm_Type_SecurityViolation;
  public static String Alarm_Type_TimeDomainViolation;
  public static String Alarm_Type_OperationalViolation;
  public static String Alarm_Type_PhysicalViolation;
  /**
   * Three trend labels: less severe, no change and more severe.
   */
  public static String Alarm_TrendIndication_LessSevere;
  public static String Alarm_TrendIndication_NoChange;
  public static String Alarm_TrendIndication_MoreSevere;
  
  /**
   * The base name of the bundle that getString loads. It is a compile-time constant, so other
   * classes that read it get the inlined value, which does not trigger this class's static
   * initializer.
   */
  public static final String BUNDLE_NAME = "ilog.tgo.messages.JTGOMessages"; //$NON-NLS-1$

  /**
   * Gets the localized message corresponding to the given key.
   * @param key the key that identifies the message to return.
   * @param defaultValue the value returned when the key cannot be found.
   * @return the localized message string corresponding to the given key that is stored
   * in the resource bundle associated with the given locale.
   */
  public static String getString(String key,
      String defaultValue, Locale locale) {
    // The bundle comes from IlpI18NUtil for BUNDLE_NAME and the given locale, with a fixed third
    // argument. The call is outside the try block, so any exception it raises reaches the caller.
    ResourceBundle resourceBundle = IlpI18NUtil.getResourceBundle(
        BUNDLE_NAME,
        locale,
        "ILOG JTGO");

    // get the string
    try {
      // ResourceBundle.getString throws MissingResourceException for an absent key, which is
      // handled below. It throws NullPointerException for a null key and ClassCastException for a
      // value that is not a String, and neither of those is caught.
      String value = resourceBundle.getString(key);
      // A null result is replaced by the caller's default, the same as a missing key.
      if (value == null) {
        value = defaultValue;
      }
      // The text comes back as stored in the bundle. This method applies no placeholder
      // formatting.
      return value;
    } catch (MissingResourceException e) {
      // A missing key yields defaultValue. For example, key "x" with default "y" and no "x" in the
      // bundle returns "y". If defaultValue is null, null is returned.
      return defaultValue;
    }
  }
  
  /**
   * Delegates to the Locale overload with the context's locale. A null context makes
   * context.getLocale() throw NullPointerException before any lookup happens.
   */
  public static String getString(String key, String defaultValue, 
      IlpContext context) {
    return getString(key, defaultValue, context.getLocale());
  }

  static {
    // Called with the class object before any field is assigned. It is paired with Trace.EndInit
    // at the end of the block.
    Trace.BeginInit (     IltrString.class                               );
    // The assignments are independent literals, and none of them reads another field, so their
    // order has no effect on the results.
    Osi_States                               = "OSI States and Statuses";
    State                                    =     "State";

    //
    // OSI states and statuses
    //
    Operational_State                        =     "Operational";
    // The values pair with the declarations above. Only the text is set here, and captions and
    // values get no separate handling.
    Operational_State_Disabled                       =     "Disabled";
    Operational_State_Enabled                    =     "Enabled";

    Usage_State                                        =     "Usage";
    Usage_State_Idle                         =     "Idle";
    Usage_State_Active                               =     "Active";
    Usage_State_Busy                         =     "Busy";

    Administrative_State                     =     "Administrative";
    Administrative_State_Unlocked                    =     "Unlocked";
    Administrative_State_Shutting_Down               =     "Shutting Down";
    Administrative_State_Locked                      =     "Locked";

    Procedural_Status                        =     "Procedural";
    Procedural_Status_Initialization_Required        =     "Initialization Required";
    Procedural_Status_Initializing           =     "Initializing";
    Procedural_Status_Terminating                    =     "Terminating";
    Procedural_Status_Reporting                      =     "Reporting";

    Availability_Status                            =     "Availability";
    Availability_Status_In_Test                      =     "In Test";
    Availability_Status_Failed                    =     "Failed";
    Availability_Status_Power_Off            =     "Power Off";
    Availability_Status_Off_Duty             =     "Off Duty";
    Availability_Status_Degraded                      =     "Degraded";
    Availability_Status_Not_Installed                =     "Not Installed";
    Availability_Status_Dependency                    =     "Dependency";
    Availability_Status_Off_Line                     =     "Off Line";
    Availability_Status_Log_Full             =     "Log Full";

    Control_Status              =     "Control";
    Control_Status_Subject_To_Test                   =     "Subject To Test";
    Control_Status_Reserved_For_Test          =     "Reserved For Test";
    Control_Status_Part_of_Services_Locked   =     "Part Of Services Locked";
    Control_Status_Suspended                                  =     "Suspended";

    Standby_Status                                   =     "Standby";
    // "In Standby" stays separate from the three standby levels below it.
    Standby_Status_In_Standby          =     "In Standby";
    Standby_Status_Cold_Standby                              =     "Cold Standby";
    Standby_Status_Warm_Standby                              =     "Warm Standby";
    Standby_Status_Hot_Standby                               =     "Hot Standby";
    Standby_Status_Providing_Service                =     "Providing Service";

    Primary_State                            =     "Primary State";

    Repair_Status                            =     "Repair";
    Repair_Status_Under_Repair             =         "Under Repair";

    //
    // Bellcore states and statuses
    //
    Bellcore_States                          =     "Bellcore Primary and Secondary States";
    // From here the literals fill the secondary-state list. Several of them repeat earlier texts,
    // which become interned references to the same String objects.
    Bellcore_State                           =     "Bellcore State";
    Bellcore_State_Disabled_Idle                  =     "Disabled Idle";
    Bellcore_State_Enabled_Idle                  =     "Enabled Idle";
    Bellcore_State_Enabled_Active                  =     "Enabled Active";

    Secondary_State                                  =     "Secondary States";
    Bellcore_SecState_Blocked                              =     "Blocked";
    Bellcore_SecState_Busy                                   =     "Busy";
    Bellcore_SecState_Combined                               =     "Combined";
    Bellcore_SecState_Diagnostic                             =     "Diagnostic";
    Bellcore_SecState_Disconnected                           =     "Disconnected";
    Bellcore_SecState_Disabled                                 =     "Disabled";
    Bellcore_SecState_Exercise                               =     "Exercise";
    Bellcore_SecState_Facility_Failure                       =     "Facility Failure";
    Bellcore_SecState_Far_End_Processor_Outage    =     "Far End Processor Outage";
    Bellcore_SecState_Fault                                  =     "Fault";
    Bellcore_SecState_Forced                                 =     "Forced";
    Bellcore_SecState_Idle                                   =     "Idle";
    Bellcore_SecState_Idle_Receive                           =     "Idle Receive";
    Bellcore_SecState_Idle_Transmit                          =     "Idle Transmit";
    Bellcore_SecState_Inhibit_In_Progress        =     "Inhibit In Progress";
    Bellcore_SecState_Locked_Out                             =     "Locked Out";
    Bellcore_SecState_Loopback_Test                          =     "Loopback Test";
    Bellcore_SecState_Mismatch_Of_Equipment        =     "Mismatch Of Equipment";
    Bellcore_SecState_Monitor                                =     "Monitor";
    Bellcore_SecState_Maintenance                            =     "Maintenance";
    Bellcore_SecState_Maintenance_Limited                    =     "Maintenance Limited";
    Bellcore_SecState_Overflow                               =     "Overflow";
    Bellcore_SecState_Performance_Monitor_Inhibited =     "Performance Monitor Inhibited";
    Bellcore_SecState_Power                                  =     "Power";
    // The hyphen in "Pre-Post Service" does not appear in the field name.
    Bellcore_SecState_Pre_Post_Service             =     "Pre-Post Service";
    Bellcore_SecState_Protection_Release_Inhibited =      "Protection Release Inhibited";
    Bellcore_SecState_Protection_Switch_Exercise  =      "Protection Switch Exercise";
    Bellcore_SecState_Protection_Switch_Inhibited  =      "Protection Switch Inhibited";
    Bellcore_SecState_Protocol                                     =      "Protocol";
    Bellcore_SecState_Providing_Service                      =      "Providing Service";
    Bellcore_SecState_Rearrangement                          =      "Rearrangement";
    Bellcore_SecState_Red_Lined                              =      "Red Lined";
    Bellcore_SecState_Suspend_Both                           =      "Suspend Both";
    Bellcore_SecState_Supported_Entity_Absent     =      "Supported Entity Absent";
    Bellcore_SecState_Supported_Entity_Exists     =      "Supported Entity Exists";
    Bellcore_SecState_Supporting_Entity_Absent   =      "Supporting Entity Absent";
    Bellcore_SecState_Supporting_Entity_Outage    =      "Supporting Entity Outage";
    Bellcore_SecState_Supporting_Entity_Swapped   =     "Supporting Entity Swapped";
    Bellcore_SecState_Suspend_Origination                    =     "Suspend Origination";
    Bellcore_SecState_Suspend_Termination                    =     "Suspend Termination";
    Bellcore_SecState_Cold_Standby                            =     "Cold Standby";
    Bellcore_SecState_Warm_Standby                            =     "Warm Standby";
    Bellcore_SecState_Hot_Standby                              =     "Hot Standby";
    Bellcore_SecState_Standby_Inhibited                      =     "Standby Inhibited";
    Bellcore_SecState_Standby_Switched                      =     "Standby Switched";
    Bellcore_SecState_Switched_System_Activity    =     "Switched System Activity";
    Bellcore_SecState_Software_Transfer_Inhibited =      "Software Transfer Inhibited";
    Bellcore_SecState_Software_Transfer_Only        =      "Software Transfer Only";
    Bellcore_SecState_Software_Downloading           =     "Software Downloading";
    Bellcore_SecState_Software_Uploading               =     "Software Uploading";
    Bellcore_SecState_Transferred                            =     "Transferred";
    Bellcore_SecState_Terminated_Both                      =     "Terminated Both";
    Bellcore_SecState_Terminated_From                      =     "Terminated From";
    Bellcore_SecState_Terminated_To                        =     "Terminated To";
    Bellcore_SecState_Test                                         =     "Test";
    Bellcore_SecState_Test_Failure                           =     "Test Failure";
    Bellcore_SecState_Unassigned                             =     "Unassigned";
    Bellcore_SecState_Unequipped                             =     "Unequipped";
    Bellcore_SecState_Working                                    =     "Working";

    //
    // Performance Secondary States
    //
    Performance_SecState_Input    =     "Input";
    // The unit variants follow the In and Out base words, one per unit.
    Performance_SecState_In                    =    "In";
    Performance_SecState_In_Kb           =    "In Kb";
    Performance_SecState_In_Mb           =    "In Mb";
    Performance_SecState_In_Gb           =    "In Gb";
    Performance_SecState_Output    =    "Output";
    Performance_SecState_Out                    =    "Out";
    Performance_SecState_Out_Kb           =    "Out Kb";
    Performance_SecState_Out_Mb           =    "Out Mb";
    Performance_SecState_Out_Gb           =    "Out Gb";
    Performance_SecState_Print    =    "Print";
    Performance_SecState_Generic    =    "Generic";
    Performance_SecState_Power    =    "Power";
    Performance_SecState_Temperature        =    "Temperature";
    Performance_SecState_Bandwidth    =    "Bandwidth";

    //
    // Additional Secondary States for Storage Area Network
    //
    SAN_SecState_IO                      = "I/O";
    SAN_SecState_Allocated               = "Allocated";
    SAN_SecState_Available               = "Available";
    SAN_SecState_BackRecovery            = "Back recovery";
    SAN_SecState_Bandwidth               = "Bandwidth";
    SAN_SecState_Capacity                = "Capacity";
    SAN_SecState_CapacityUtilization     = "Capacity utilization";
    SAN_SecState_CPU                     = "CPU";
    SAN_SecState_DataAccessDelay         = "Data access delay";
    SAN_SecState_Fragmentation           = "Fragmentation";
    SAN_SecState_LostData                = "Lost data";
    SAN_SecState_Usage                    =     "Usage";

    //
    // Additional Secondary States
    //
    Additional_Secondary_States = "Additional Secondary States";
    Additional_SecState = "Additional Secondary State";
    Additional_SecState_Software_Upload               = "Software Upload";
    Additional_SecState_Software_Download            = "Software Download";
    Additional_SecState_Software_Limit_Exceeded    = "Software Limit Exceeded";
    Additional_SecState_Mismatched_Card                 = "Mismatched Card";
    Additional_SecState_Unknown_Card                     = "Unknown Card";
    Additional_SecState_Door_Ajar                               = "Door Ajar";
    Additional_SecState_Low_Temperature_Warning        = "Low Temperature Warning";
    Additional_SecState_High_Temperature_Warning        = "High Temperature Warning";
    Additional_SecState_Test_Passed                            = "Test Passed";
    Additional_SecState_Test_Failed                            = "Test Failed";
    Additional_SecState_Threshold_Crossing                = "Threshold Crossing";
    Additional_SecState_Plan_To_Remove                    = "Plan To Remove";
    Additional_SecState_Under_Repair                     = "Under Repair";

    //
    // SONET states
    //
    SONET_States                                   =     "SONET States";
    SONET_State                                    =     "SONET State";
    SONET_Reverse_State                         =     "SONET Reverse State";
    SONET_State_Disabled                             =     "Disabled";
    SONET_State_Inactive               =     "Inactive";
    SONET_State_Active                                   =     "Active";
    SONET_State_Active_Protecting             =     "Active Protecting";
    SONET_State_Troubled_Protected             =     "Troubled Protected";
    SONET_State_Troubled_Unprotected       =     "Troubled Unprotected";
    SONET_Protection                                       =     "Protection";
    SONET_Protection_Locked              =     "Locked";
    SONET_Protection_Exercisor                   =     "Exercisor";
    // The text is "Wait to Restore", even though the field name ends in _Rest.
    SONET_Protection_Wait_To_Rest      =     "Wait to Restore";
    SONET_Protection_Forced_Switch                =     "Forced Switch";
    SONET_Protection_Manual_Switch              =     "Manual Switch";
    SONET_Protection_Pending                           =     "Pending";

    //
    // BiSONET states
    //
    BiSONET_States                                    =     "BiSONET States";

    //
    // Alarm states
    //

    Alarm_States                               =     "Alarm States";
    Alarm_NewAlarms                        =     "New Alarms";
    Alarm_NewAlarms_ToolTip           =     "New Alarms";
    Alarm_AckAlarms                    =     "Acknowledged Alarms";
    Alarm_OutstandingAlarms       =     "Outstanding Alarms";

    // With the arguments 3 and 5, this pattern shows "New: 3" and ignores the second argument.
    Alarm_NewSummary_ToolTip_Format         =    "New: {0}";
    // Only {1} is used here, so formatting it with 3 and 5 shows "Outstanding: 5".
    Alarm_AckSummary_ToolTip_Format         =    "Outstanding: {1}";
    // Four spaces separate the two parts of this pattern.
    Alarm_OutstandingSummary_ToolTip_Format    =    "New: {0}    Outstanding: {1}";

    // A placeholder in place of a zero count.
    Alarm_ZeroCount               =    "-";

    Alarm_Critical    =    "Critical";
    Alarm_Major            =    "Major";
    Alarm_Minor            =    "Minor";
    Alarm_Warning    =    "Warning";
    Alarm_Unknown    =    "Unknown";
    Alarm_Cleared    =    "Cleared";

    Alarm_Critical_Short    =     "C";
    // "M" and "m" are the only pair of short severity forms that differ only in case.
    Alarm_Major_Short            =     "M";
    Alarm_Minor_Short            =     "m";
    Alarm_Warning_Short    =     "W";
    Alarm_Unknown_Short    =     "u";
    Alarm_Cleared_Short    =     "";

    Alarm_Loss_of_Connectivity    =     "Loss of Connectivity";
    Alarm_Not_Reporting                =    "Not Reporting";
    // Two-letter short form of the not-responding indication.
    Alarm_Not_Responding_Short    =     "NR";
    // A single "?" is the short form of the loss-of-connectivity indication.
    Alarm_Loss_of_Connectivity_Short = "?";

    // impact alarm severities
    ImpactAlarm_CriticalHigh =  "Critical!!";
    // One exclamation mark marks a Low variant, and two mark a High variant.
    ImpactAlarm_CriticalLow  =  "Critical!";
    ImpactAlarm_MajorHigh    =  "Major!!";
    ImpactAlarm_MajorLow     =  "Major!";
    ImpactAlarm_MinorHigh    =  "Minor!!";
    ImpactAlarm_MinorLow     =  "Minor!";
    ImpactAlarm_WarningHigh  =  "Warning!!";
    ImpactAlarm_WarningLow   =  "Warning!";
    ImpactAlarm_Unknown      =  "Unknown";
    ImpactAlarm_Cleared      =  "Cleared";

    //
    // Layer names
    //
    Layer_FullName    =    "{0} for {1}";
    // The pattern "{0} for {1}" combines two names. Formatting it with "Links" and "Core" gives
    // "Links for Core".
    Layer_Insertion        =    "insertion layer";
    Layer_SubNetwork          =    "Subnetworks";
    Layer_Group                    =    "Groups";
    Layer_Link                        =    "Links";
    Layer_Shelf                      =    "Shelves";
    Layer_Main                  =    "Main layer";
    Layer_LabelProxy                =    "LabelProxy layer";
    Layer_SecondaryStateModifiers              = "Secondary State Modifiers";
    Layer_AlarmBalloon     = "Alarm balloons";
    Layer_InfoWindow                = "Information windows";
    Layer_SystemWindow            = "System windows";
    Layer_BTSAntennas                  =    "BTS antennas";
    Layer_CardItems                  =    "Card items";
    Layer_ShelfItems                =    "Shelf items";
    Layer_Ports                          =    "Ports";
    Layer_StandaloneCards               =    "Standalone Cards";
    Layer_StandaloneCardItems        =    "Standalone Card items";
    Layer_StandaloneShelfItems        =    "Standalone Shelf items";

    //
    // SNMP States
    //
    SNMP_States                  =    "SNMP States";
    // This caption differs from SNMP_States, which holds the plural "SNMP States".
    SNMP_Primary_State         = "SNMP State";
    SNMP_State_Up                =     "Up";
    SNMP_State_Down             =     "Down";
    SNMP_State_Testing                 =    "Testing";
    SNMP_State_Shutdown =     "Shutdown";
    SNMP_State_Failed  =     "Failed";

    // View menu - info view items
    SNMP_System =                                     "SNMP System Group";
    SNMP_System_Description =             "Description";
    SNMP_System_Contact =                     "Contact";
    SNMP_System_Location =                    "Location";

    SNMP_Interface_InOctets                    =    "InOctets";
    SNMP_Interface_InUcastPkts          =    "In U-cast Packets";
    SNMP_Interface_InNUcastPkts        =    "In NU-cast Packets";
    SNMP_Interface_InDiscards               =    "In Discards";
    SNMP_Interface_InErrors         =    "In Errors";
    SNMP_Interface_InUnknownProtos     =    "In Unknown Protocol";
    SNMP_Interface_OutOctets             =    "Out Octets";
    SNMP_Interface_OutUcastPkts         =     "Out U-cast Packets";
    SNMP_Interface_OutNUcastPkts         =    "Out NU-cast Packets";
    SNMP_Interface_OutDiscards             =    "Out Discards";
    SNMP_Interface_OutErrors  =    "Out Errors";

    SNMP_IP_Forwarding                            =    "IP Forwarding";
    SNMP_IP_InReceives      =    "IP Datagrams Received";
    SNMP_IP_InHdrErrors                =    "IP Header Errors";
    SNMP_IP_InAddrErrors            =    "IP Address Errors";
    // Abbreviated "Forw.", unlike most other labels in the IP set.
    SNMP_IP_ForwDatagrams      =    "IP Forw. Datagrams";
    SNMP_IP_InUnknownProtos =    "IP Unknown Protocols";
    SNMP_IP_InDiscards                            =    "IP In Discards";
    SNMP_IP_InDelivers                =    "IP Datagrams Delivered";
    SNMP_IP_OutRequests           =    "IP Out Requests";
    SNMP_IP_OutDiscards             =    "IP Discarded Datagrams";
    SNMP_IP_OutNoRoutes         =    "IP No Route";

    SNMP_ICMP_InMsgs                            =    "ICMP In Messages";
    SNMP_ICMP_OutMsgs  =    "ICMP Out Messages";
    SNMP_ICMP_InErrors    =    "ICMP In Errors";
    SNMP_ICMP_OutErrors          =     "ICMP Out Errors";

    SNMP_TCP_CurrentEstablished  =    "TCP Connections";
    SNMP_TCP_InSegs                   =    "TCP In Segments";
    SNMP_TCP_OutSegs                      =    "TCP Out Segments";
    SNMP_TCP_InErrors                   =     "TCP Segs In Errors";
    SNMP_TCP_RetranSegs  =     "TCP Retransmitted Segments";

    SNMP_UDP_InDatagrams               =     "UDP Datagrams";
    SNMP_UDP_OutDatagrams                  =    "UDP Out Datagrams";
    // "Datag." is abbreviated, while the UDP labels above it are written out.
    SNMP_UDP_InErrors  =     "UDP Datag. In Errors";

    SNMP_EGP_InMsgs                          =    "EGP In Messages";
    SNMP_EGP_OutMsgs                           =    "EGP Out Messages";
    SNMP_EGP_InErrors                            =     "EGP In Errors";
    SNMP_EGP_OutErrors                       =     "EGP Out Errors";

    SNMP_SNMP_InPkts                            =     "SNMP In Packets";
    SNMP_SNMP_OutPkts                          =     "SNMP Out Packets";

    //
    // SNMP TRAP STATEs
    //

    Trap_States                                =     "Trap States";
    Trap_LinkFailure                        =    "Link Failure";
    Trap_AuthenticationFailure              =    "Authentication Failure";
    Trap_EGPNeighborLoss    =    "EGP Neighbor Loss";
    Trap_ColdStart              =    "Cold Start";
    Trap_WarmStart                =     "Warm Start";

    // The two-letter trap codes are assigned in the same order as the full names.
    Trap_LinkFailure_Short                =    "LF";
    Trap_AuthenticationFailure_Short          =    "AF";
    Trap_EGPNeighborLoss_Short      =    "NL";
    Trap_ColdStart_Short              =     "CS";
    Trap_WarmStart_Short                    =    "WS";

    /*
     * Iltr MenuItem tooltips
     */

    Container_Expand    =     "Expand";
    Container_Collapse   =     "Collapse";

    //
    // Alarm types and trend indications
    //

    Alarm_Type_CommunicationsAlarm     =     "Communications alarm";
    Alarm_Type_ProcessingErrorAlarm    =     "Processing error alarm";
    Alarm_Type_EnvironmentalAlarm      =    "Environmental alarm";
    Alarm_Type_QualityOfServiceAlarm   =    "Quality of service alarm";
    Alarm_Type_EquipmentAlarm          =    "Equipment alarm";
    Alarm_Type_IntegrityViolation      =    "Integrity violation";
    Alarm_Type_SecurityViolation       =    "Security violation";
    Alarm_Type_TimeDomainViolation     =    "Time domain violation";
    Alarm_Type_OperationalViolation    =    "Operational violation";
    Alarm_Type_PhysicalViolation       =    "Physical violation";
    Alarm_TrendIndication_LessSevere     =    "Less severe";
    Alarm_TrendIndication_NoChange       =    "No change";
    Alarm_TrendIndication_MoreSevere     =    "More severe";
     // Reached only after every assignment above has run. It closes the bracket opened by
     // Trace.BeginInit with the same class object.
     Trace.EndInit(IltrString.class);
  }
  
  
}
