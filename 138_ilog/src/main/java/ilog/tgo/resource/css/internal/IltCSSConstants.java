package ilog.tgo.resource.css.internal;

import ilog.tgo.model.internal.IltStateNames;

/**
 * Set of constants for Cascading Style Sheet, including constants for
 * CSS Type and prefixes to identify entities.
 */
public interface IltCSSConstants {

    /**
     * CSS main Type, used for settings entities.
     */
    public final static String SETTINGS_GLOBAL_TYPE = "Settings";

    /**
     * CSS main Type, used for information window (dialog) entities.
     */
    public final static String INFORMATION_WINDOW_TYPE = "InformationWindow";

    /**
     * CSS main Type, used for system window (dialog) entities.
     */
    public final static String SYSTEM_WINDOW_TYPE = "SystemWindow";

    /**
     * CSS main Type, used for  subnetwork entities.
     */
    public final static String SUBNETWORK_TYPE = "Subnetwork";

    /**
     * CSS main Type, used for alarms entities.
     */
    public final static String ALARMS_TYPE = "Alarm";

    /**
     * CSS main Type, used for miscellaneous entities.
     */
    public final static String MISCELLANEOUS_TYPE = "Misc";

    /**
     * CSS main Type, used for performance entities.
     */
    public final static String PERFORMANCE_TYPE = "Performance";

    /**
     * CSS main Type, used for storage entities.
     */
    public final static String SAN_TYPE = "SAN";

    /**
     * CSS main Type, used  for SONET entities.
     */
    public final static String SONET_TYPE = "SONET";

    /**
     * CSS main Type, used for Bellcore entities.
     */
    public final static String BELLCORE_TYPE = "Bellcore";

    /**
     * CSS main Type, used for OSI entities.
     */
    public final static String OSI_TYPE = "OSI";

    /**
     * CSS main Type, used for SNMP entities.
     */
    public final static String SNMP_TYPE = "SNMP";

    /**
     * Name used for all settings entities grouped in one category.
     */
    public final static String SETTING_TYPE = "setting";

    /**
     * Prefix used to preface raw alarm severity names.
     */
    public final static String ALARM_RAWSEVERITY_PREFIX =
            IltStateNames.ALARM + "." + IltStateNames.ALARM_RAW_SEVERITIES + ".";

    /**
     * Prefix used to preface impact alarm severity names.
     */
    public final static String ALARM_IMPACTSEVERITY_PREFIX =
            IltStateNames.ALARM + "." + IltStateNames.ALARM_IMPACT_SEVERITIES + ".";

    /**
     * Prefix used to preface trap types names.
     */
    public final static String TRAP_PREFIX = IltStateNames.TRAP + ".Type.";

    /**
     * Prefix used to preface loss of connectivity state name.
     */
    public final static String ALARM_LOC_PREFIX =
            IltStateNames.ALARM + ".";

    /**
     * Prefix used to preface not reporting state name.
     */
    public final static String ALARM_NOTREPORTING_PREFIX =
            IltStateNames.ALARM + ".";

    /**
     * Prefix used to preface miscellaneous secondary state names.
     */
    public final static String MISC_SECSTATE_PREFIX = IltStateNames.MISC_SECSTATE_PREFIX;

    /**
     * Prefix used to preface OSI administrative state values.
     */
    public final static String OSI_ADMIN_STATE_PREFIX =
            IltStateNames.OSI_STATE + "." + IltStateNames.ADMINISTRATIVE_STATE + ".";

    /**
     * Prefix used to preface OSI operational state values.
     */
    public final static String OSI_OPER_STATE_PREFIX =
            IltStateNames.OSI_STATE + "." + IltStateNames.OPERATIONAL_STATE + ".";

    /**
     * Prefix used to preface OSI usage state values.
     */
    public final static String OSI_USAGE_STATE_PREFIX =
            IltStateNames.OSI_STATE + "." + IltStateNames.USAGE_STATE + ".";

    /**
     * Prefix used to preface OSI availability status values.
     */
    public final static String OSI_AVAIL_STATUS_PREFIX =
            IltStateNames.AVAILABILITY_STATUS + ".";

    /**
     * Prefix used to preface OSI control status values.
     */
    public final static String OSI_CONTROL_STATUS_PREFIX =
            IltStateNames.CONTROL_STATUS + ".";

    /**
     * Prefix used to preface OSI procedural status values.
     */
    public final static String OSI_PROC_STATUS_PREFIX =
            IltStateNames.PROCEDURAL_STATUS + ".";

    /**
     * Prefix used to preface OSI repair status values.
     */
    public final static String OSI_REPAIR_STATUS_PREFIX =
            IltStateNames.REPAIR_STATUS + ".";

    /**
     * Prefix used to preface OSI standby status values.
     */
    public final static String OSI_STANDBY_STATUS_PREFIX =
            IltStateNames.STANDBY_STATUS + ".";

    /**
     * Prefix used to preface performance secondary state names.
     */
    public final static String PERF_SECSTATE_PREFIX = IltStateNames.PERFORMANCE_SECSTATE_PREFIX;

    /**
     * Prefix used to preface SAN secondary state names.
     */
    public final static String SAN_SECSTATE_PREFIX = IltStateNames.SAN_SECSTATE_PREFIX;

    /**
     * Prefix used to preface SNMP state values.
     */
    public final static String SNMP_STATE_PREFIX = IltStateNames.SNMP_STATE + ".";

    /**
     * Prefix used to preface SONET protection values.
     */
    public final static String SONET_PROTECTION_PREFIX =
            IltStateNames.SONET + "." + IltStateNames.SONET_PROTECTION + ".";

    /**
     * Prefix used to preface network element family names.
     */
    public final static String NETWORKELEMENT_FAMILY_PREFIX = "NetworkElement.Family.";

    /**
     * Prefix used to preface network element function names.
     */
    public final static String NETWORKELEMENT_FUNCTION_PREFIX = "NetworkElement.Function.";

    /**
     * Prefix used to preface network element type names.
     */
    public final static String NETWORKELEMENT_TYPE_PREFIX = "NetworkElement.Type.";

    /**
     * Prefix used to preface link media names.
     */
    public final static String LINK_MEDIA_PREFIX = "Link.Media.";

    /**
     * Prefix used to preface link technology names.
     */
    public final static String LINK_TECHNOLOGY_PREFIX = "Link.Technology.";

    /**
     * Prefix used to preface link type names.
     */
    public final static String LINK_TYPE_PREFIX = "Link.Type.";

    /**
     * Prefix used to preface card type names.
     */
    public final static String CARD_TYPE_PREFIX = "Card.Type.";

    /**
     * Prefix used to preface card carrier type names.
     */
    public final static String CARDCARRIER_TYPE_PREFIX = "CardCarrier.Type.";

    /**
     * Prefix used to preface led type names.
     */
    public final static String LED_TYPE_PREFIX = "Led.Type.";

    /**
     * Prefix used to preface off page connector type names.
     */
    public final static String OFFPAGECONNECTOR_TYPE_PREFIX = "OffPageConnector.Type.";

    /**
     * Prefix used to preface port type names.
     */
    public final static String PORT_TYPE_PREFIX = "Port.Type.";

    /**
     * Prefix used to preface shelf type names.
     */
    public final static String SHELF_TYPE_PREFIX = "Shelf.Type.";

    /**
     * Prefix used to preface logical type names.
     */
    public final static String LOGICALTYPE_PREFIX = "Object.LogicalType.";

    /**
     * Prefix used to preface tiny type names.
     */
    public final static String TINYTYPE_PREFIX = "Object.TinyType.";

    //
    // JAVA CLASS NAME DEFINITIONS
    //

    public final static String STATE_CLASS = "ilog.tgo.model.IltState";

    /**
     * Class names for the alarm severity enums. IltSettingsCSSUtil.getClassName maps the
     * severity's Class object to one of these, both for a bare severity and for an
     * IltAlarmSeverityState, so both become entities of the same CSS class.
     */
    public final static String RAW_ALARM_SEVERITY_CLASS = "ilog.tgo.model.IltAlarm.Severity";

    /**
     * Same role as the raw severity class name, for impact severities; a raw and an impact
     * severity with the same name still get different CSS classes.
     */
    public final static String IMPACT_ALARM_SEVERITY_CLASS = "ilog.tgo.model.IltAlarm.ImpactSeverity";

    /**
     * Paired with TRAP_PREFIX in IltSettingsCSSUtil, so a trap type entity gets both a
     * "Trap.Type."-style full name and this class.
     */
    public final static String TRAP_TYPE_CLASS = "ilog.tgo.model.IltTrap.Type";

    /**
     * Names of the model object classes. Like the rest of this block, they use a '.' before a
     * nested class name (IltCard.Type, not a '$' form), so they are plain strings, not loadable
     * class names.
     */
    public final static String CARD_CLASS = "ilog.tgo.model.IltCard";

    public final static String CARDCARRIER_CLASS = "ilog.tgo.model.IltCardCarrier";

    public final static String LED_CLASS = "ilog.tgo.model.IltLed";

    public final static String LINK_CLASS = "ilog.tgo.model.IltLink";

    public final static String NETWORKELEMENT_CLASS = "ilog.tgo.model.IltNetworkElement";

    public final static String OBJECT_CLASS = "ilog.tgo.model.IltObject";

    public final static String OFFPAGECONNECTOR_CLASS = "ilog.tgo.model.IltOffPageConnector";

    public final static String PORT_CLASS = "ilog.tgo.model.IltPort";

    public final static String SHELF_CLASS = "ilog.tgo.model.IltShelf";

    /**
     * Type enumeration class names. Each is paired in IltSettingsCSSUtil with the prefix constant
     * of the same family; an enum class with a prefix but no entry here gets an empty CSS class.
     */
    public final static String CARD_TYPE_CLASS = "ilog.tgo.model.IltCard.Type";

    public final static String CARDCARRIER_TYPE_CLASS = "ilog.tgo.model.IltCardCarrier.Type";

    public final static String LED_TYPE_CLASS = "ilog.tgo.model.IltLed.Type";

    /**
     * Link media, technology and type are separate enum classes, so each keeps its own CSS class
     * even when two share a value name.
     */
    public final static String LINK_MEDIA_CLASS = "ilog.tgo.model.IltLink.Media";

    public final static String LINK_TECHNOLOGY_CLASS = "ilog.tgo.model.IltLink.Technology";

    public final static String LINK_TYPE_CLASS = "ilog.tgo.model.IltLink.Type";

    /**
     * The network element family, function and type class names match the NETWORKELEMENT_*_PREFIX
     * constants one for one.
     */
    public final static String NETWORKELEMENT_FAMILY_CLASS = "ilog.tgo.model.IltNetworkElement.Family";

    public final static String NETWORKELEMENT_FUNCTION_CLASS = "ilog.tgo.model.IltNetworkElement.Function";

    public final static String NETWORKELEMENT_TYPE_CLASS = "ilog.tgo.model.IltNetworkElement.Type";

    /**
     * Logical and tiny types both sit under IltObject, but they get separate classes and separate
     * prefixes ("Object.LogicalType." and "Object.TinyType.").
     */
    public final static String LOGICALTYPE_CLASS = "ilog.tgo.model.IltObject.LogicalType";

    public final static String TINYTYPE_CLASS = "ilog.tgo.model.IltObject.TinyType";

    public final static String OFFPAGECONNECTOR_TYPE_CLASS = "ilog.tgo.model.IltOffPageConnector.Type";

    public final static String PORT_TYPE_CLASS = "ilog.tgo.model.IltPort.Type";

    public final static String SHELF_TYPE_CLASS = "ilog.tgo.model.IltShelf.Type";

}
