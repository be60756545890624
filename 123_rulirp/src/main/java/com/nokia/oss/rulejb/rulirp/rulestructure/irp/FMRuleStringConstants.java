/*
 * Holds the shared string vocabulary of the rule model: attribute keys, aspect and operator names,
 * action identifiers, display sentences and skeleton rule XML documents. Every field is implicitly
 * public, static and final, and each template is a constant expression built by concatenating the
 * smaller fragments declared here. The full XML text is therefore fixed at compile time and copied
 * into every class that reads it, so a changed value only reaches callers after they are
 * recompiled. The skeletons share one shape: an XML declaration, a rule element, an empty
 * description, an alarms list that defines variable AA with alarm number 0, optional relations,
 * then one action block.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

/**
 * The interface declares no methods, so implementing it only brings these names into scope
 * unqualified.
 */
public interface FMRuleStringConstants {
    /**
     * Keys for alarm attributes; some values, such as alarmNumber and alarmText, also appear as
     * element names inside the XML templates below, so renaming one side alone breaks the match.
     */
    String ALARM_NUMBER = "alarmNumber";
    String ALARM_TEXT = "alarmText";
    String ALARM_SEVERITY = "alarmSeverity";
    String ALARM_TYPE = "alarmType";
    String PC_TEXT = "probableCauseText";
    String PC_CODE = "probableCauseCode";
    String ADD_INFO = "alarmAdditionalInformation";
    String USER_INFO = "userAdditionalInformation";
    String DIAG_INFO = "diagnosticInformation";
    String EXTRA_TEXT = "extraText";
    String ADD_TEXT_5 = "additionalText_5";
    String ADD_TEXT_6 = "additionalText_6";
    String ADD_TEXT_7 = "additionalText_7";
    String MO_GID = "managedObjectGid";
    String MO_CLASS = "moClass";
    String DN = "distinguishedName";
    String DN_SCOPE = "distinguishedNameScope";
    String OBJECT_CLASS_SCOPE = "objectClassScope";
    String MO = "managedObject";
    String MO_NAME = "objectName";
    String MO_ADDRESS = "objectAddress";
    String MR_DN = "maintenanceRegionDN";
    String MR_NAME = "maintenanceRegionName";
    String SITE_DN = "siteDN";
    String SITE_NAME = "siteName";
    String SITE_ADDRESS = "siteAddress";
    String WORKING_SET_DN = "workingSetDN";
    String WORKING_SET_NAME = "workingSetName";
    String CO_DN = "controllingObjectDN";
    String CO_NAME = "controllingObjectName";
    String CO_ADDRESS = "controllingObjectAddress";
    String CO_MR_DN = "controllingObjectMaintenanceRegionDN";
    String CO_MR_NAME = "controllingObjectMaintenanceRegionName";
    String RULE_MODE = "ruleMode";

    String START_TIME = "startTime";
    String STOP_TIME = "stopTime";
    String START_DATE = "startDate";
    String STOP_DATE = "stopDate";
    String SCHEDULE_TYPE = "scheduleType";
    String DAYS = "days";

    /**
     * Day names are upper case and spelled exactly like the java.time.DayOfWeek constants, so
     * DayOfWeek.valueOf accepts each one; mixed-case input will not equal them under a plain
     * equals.
     */
    String SUNDAY = "SUNDAY";
    String MONDAY = "MONDAY";
    String TUESDAY = "TUESDAY";
    String WEDNESDAY = "WEDNESDAY";
    String THURSDAY = "THURSDAY";
    String FRIDAY = "FRIDAY";
    String SATURDAY = "SATURDAY";

    /**
     * All aspect names share the RULGUI_ prefix, but RULE_MODE_ASPECT_NAME adds an underscore
     * before Aspect that the others lack, so each must be matched exactly as written.
     */
    String ALARM_ASPECT_NAME = "RULGUI_AlarmAspect";
    String ALARMING_OBJECT_ASPECT_NAME = "RULGUI_AlarmingObjectAspect";
    String RELATIONSHIP_ASPECT_NAME = "RULGUI_RelationshipAspect";
    String CONTROLLING_OBJECT_ASPECT_NAME = "RULGUI_ControllingObjectAspect";
    String RULE_MODE_ASPECT_NAME = "RULGUI_Mode_Aspect";

    /**
     * Two operator families: the RULGUI_ names each have an Unequal counterpart for negation,
     * while the plain words pair equal with notEqual and in with notIn.
     */
    String STRING_OPERATOR_NAME = "RULGUI_StringOperator";
    String NEGATED_STRING_OPERATOR_NAME = "RULGUI_UnequalStringOperator";
    String REGEXP_OPERATOR_NAME = "RULGUI_RegExpOperator";
    String NEGATED_REGEXP_OPERATOR_NAME = "RULGUI_UnequalRegExpOperator";
    String EQUAL_OPERATOR_NAME = "equal";
    String UNEQUAL_OPERATOR_NAME = "notEqual";
    String IN_OPERATOR_NAME = "in";
    String NOT_IN_OPERATOR_NAME = "notIn";

    String RELATIONS_ASPECT_NAME = "RULGUI_RelationAspect";
	String MO_RELATION = "moRelation";
	String TIME_WINDOW = "timeWindow";
	String COUNT_CONDITION = "countCondition";
	String ORDER = "order";
	String ANY_RELATION_STRING = "any";
	
	String SCHEDULINGS_ASPECT_NAME = "RULGUI_ScheduleAspect";

    /**
     * Action identifiers mix casing: NEW_ALARM and CREATE_EVENT_TYPE differ only in their first
     * letter, so equals tells them apart and equalsIgnoreCase does not.
     */
    String ACTIONS_ASPECT_NAME = "RULGUI_ActionAspect";
	String COMPRESSION = "compressAlarm";
	String SUPPRESSION = "suppressAlarm";
	String NEW_ALARM = "createNewAlarm";
	String CREATE_EVENT_TYPE ="CreateNewAlarm";
    /**
     * Same text as the action element name used in INFORMING_DELAY_XML.
     */
    String INFORMING_DELAY = "informingDelay";
    String MODIFY_ALARM = "modifyAlarm";
	String IMMEDIATELY_CANCEL="immediatelyCancel";
	String DO_NOTHING_ACTION="doNothingAction";
	/**
	 * RECLASSIFICATION_ACTION and RECLASSIFY_ACTION hold identical text, so a comparison against
	 * either matches the same value.
	 */
	String RECLASSIFICATION_ACTION="ReclassifyAlarm";
	/**
	 * AUTOACK_XML and ACKWITHCANCEL_XML below each hold only the single alarm variable AA inside
	 * their action element, with no relations section.
	 */
	String AUTOACK_ACTION = "AutoAckAlarm";
	String ACK_WITH_CANCEL_ACTION    = "AckWithCancelAlarm";
    /**
     * EMAILFWD_XML below sets each of its four yes/no elements to No by default.
     */
    String EMAILFWD = "AlarmForwardToEmail";
    /**
     * These option labels are whole sentences with spaces, so they only match an identical display
     * string.
     */
    String SEND_MAN_PAGE = "Send alarm manual pages"; 
 	String SEND_USER_COMMENTS = "Send user comments of alarm manual pages";
 	String SEND_ACK_EVENTS    = "Send ACK events";
 	String SEND_CANCEL_EVENTS = "Send CANCEL events";
	String FILTER_ACTION="FilterAlarm";	
	String FORWARD_ACTION="ForwardAlarm";
	String RECLASSIFY_ACTION = "ReclassifyAlarm";


	/**
	 * Paired singular and plural forms: Event with is and Events with are.
	 */
	String ALARMS_PREFIX = "Events";
	String ALARM_PREFIX = "Event";
	String SINGLE_ALARM_VERB = "is";
	String MULTIPLE_ALARMS_VERB = "are";
	String DO_NOTHING_SUFFIX="left as it is.";
	String SINGLE_SUPPRESSION_MIDDLE ="suppresses event";
	String SUPPRESSION_SUFFIX       ="."; 
	String MODIFY_SUFFIX  ="modified.";
	/**
	 * The separator is a bare comma with no following space.
	 */
	String ALARM_SEPERATOR = ",";

 

	/**
	 * The reclassification template writes CRITICAL as its new severity, the same text as
	 * CRITICAL_SEVERITY.
	 */
	String CRITICAL_SEVERITY = "CRITICAL";
	String MAJOR_SEVERITY	 = "MAJOR";
	String MINOR_SEVERITY	 = "MINOR";
	String WARNING_SEVERITY  = "WARNING";

	String TRIGGER_ACTION = "triggeringRuleAction";
	/**
	 * Kept as a String, equal to the maxProcesses value written in TRIGGER_XML; numeric use needs
	 * Integer.parseInt first.
	 */
	String TRIGGER_ALARM_MAX_PROCESS = "12";

	String OBJECT = "THIS";
	String OBJECT_AND_CHILDREN = "THIS_AND_SUBORDINATES";
	String CHILDREN = "SUBORDINATES";
	String DAILY = "DAILY";
	String CONTINUOUS = "CONTINUOUS";
	
	/**
	 * TRIGGER_XML writes NEW for its notification element, the same text as
	 * NEW_ALARM_TRIGGER_XML_ATTRIBUTE_VALUE.
	 */
	String NEW_ALARM_TRIGGER_XML_ATTRIBUTE_VALUE = "NEW";
	String CLEAR_ALARM_TRIGGER_XML_ATTRIBUTE_VALUE = "CLEAR";
	String NEW_OR_CLEAR_ALARM_TRIGGER_XML_ATTRIBUTE_VALUE = "NEW_OR_CLEAR";
	
	/**
	 * NORMAL_GUI equals NORMAL and EXCEPTION_GUI equals EXCEPTION, so values from either pair
	 * compare equal.
	 */
	String NORMAL_GUI = "NORMAL";
	String EXCEPTION_GUI = "EXCEPTION";

	String NORMAL = "NORMAL";
	String EXCEPTION = "EXCEPTION";

	/**
	 * Ten alarm type names, each ending in _ALARM.
	 */
	String COMMUNICATION_TYPE        = "COMMUNICATION_ALARM";
	String ENVIRONMENTAL_TYPE        = "ENVIRONMENTAL_ALARM";
	String EQUIPMENT_TYPE            = "EQUIPMENT_ALARM";
	String PROCESSING_ERROR_TYPE     = "PROCESSING_ERROR_ALARM";
	String QUALITY_OF_SERVICE_TYPE   = "QUALITY_OF_SERVICE_ALARM";
	String INTEGRITY_VIOLATION_TYPE  = "INTEGRITY_VIOLATION_ALARM";
	String OPERATIONAL_VIOLATION_TYPE= "OPERATIONAL_VIOLATION_ALARM";
	String PHYSICAL_VIOLATION_TYPE   = "PHYSICAL_VIOLATION_ALARM";
	String SECURITY_VIOLATION_TYPE   = "SECURITY_VIOLATION_ALARM";
	String TIME_DOMAIN_VIOLATION_TYPE= "TIME_DOMAIN_VIOLATION_ALARM";
	

	String ALARM_VARIABLE_TYPE = "AlarmVariable";
	String DUPLICATE_ALARM_TYPE = "DuplicateAlarm";
	String INTEGER_TYPE = "Integer";
    String EMAILID_TYPE = "emailids";
	String COMMAND_TYPE = "cmdVariable";

	/**
	 * Appended after info sentences that end in a period and a space, so the joined text reads as
	 * two sentences.
	 */
	String NO_DEFINED_RELATION = "No defined relation condition is relevant for this action.";

	/**
	 * Ends with a space before the newline, unlike XML_STRING_REPEAT, so templates built on one
	 * differ by that byte from templates built on the other.
	 */
	String REPEATED_XML_STRING_1 = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?> \n";
	String DESCRIPTION_STRING = "<description> </description>\n";
	/**
	 * Fragments named SLASH_N open an element and those named BSLASH_N close it; every fragment
	 * ends with a newline, so templates come out one tag per line.
	 */
	String ALARMS_SLASH_N = "<alarms>\n";
	String ALARM_SLASH_N = "<alarm>\n";
	/**
	 * Declares the alarm variable AA that each action block below refers to.
	 */
	String ALARM_VARIABLE_AA = "<alarmVariable>AA</alarmVariable>\n";
	String ALARM_PROPERTIES_SLASH_N = "<alarmProperties>\n";
	String ALARM_NUMBER_SLASH_N = "<alarmNumber>\n";
	/**
	 * Each template's alarm number value is 0.
	 */
	String VALUE_ZERO = "<value>0</value>\n";
	String ALARM_NUMBER_BSLASH_N = "</alarmNumber>\n";
	String ALARM_PROPERTIES_BSLASH_N = "</alarmProperties>\n";
	String ALARM_BSLASH_N = "</alarm>\n";
	String ALARMS_BSLASH_N = "</alarms>\n";
	/**
	 * Opens the actions element despite its BSLASH name; SLASH_ACTIONS_SLASH_N closes it.
	 */
	String ACTIONS_BSLASH_N = "<actions>\n";
	String SLASH_ACTIONS_SLASH_N = "</actions>\n";
	/**
	 * Only the closing rule tag is shared; each template writes its own opening rule line with its
	 * own name and version.
	 */
	String SLASH_RULE_SLASH_N = "</rule>\n";

	/**
	 * Holds the same text as GROUP_SS, wrapped in a groupingType element.
	 */
	String SINGLE_MO_SINGLE_AN_XML_ENTRY = "<groupingType>Single MO,Single AN</groupingType>\n";

	/**
	 * Joins to "...the event to be compressed. No defined relation condition is relevant for this
	 * action.", with the trailing space supplying the gap.
	 */
	String COMPRESSION_INFO_STRING = "This action is executed if an event arrives, which fulfills the criteria defined for the event to be compressed. "
            + NO_DEFINED_RELATION;
    String INFORMING_DELAY_INFO_STRING = "This action is executed if an event arrives, which fulfills the criteria defined for the event to be delayed. "
        + NO_DEFINED_RELATION;

	/**
	 * The 10 to 30 range appears only in this user-facing text; nothing in this file enforces it.
	 */
	String FILTERING_RULE_INFO_STRING = 
		"This action is executed if an event arrives, which fulfills the defined criteria. "
		+ "The event defined is filtered from the target selected.\n\n" 
		+ "The North Mediation Target value should be between 10 and 30.\n"
		+ "If nothing is given then the rule will be applied for all the targets ";

	/**
	 * FILTER_XML and FORWARD_XML join these four names with single spaces, giving UserInterface
	 * Database AlarmCorrelationServer NMIFilter.
	 */
	String DATABASE         = "Database";
	String USER_INTERFACE   = "UserInterface";
	String ACS              = "AlarmCorrelationServer";
	String NMI   			= "NMIFilter";

	/**
	 * Built on REPEATED_XML_STRING_1 with rule name filter_dummy and version 1; the filter block
	 * filters AA from all four targets.
	 */
	String FILTER_XML =	REPEATED_XML_STRING_1 + 
	"<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"filter_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" +
	DESCRIPTION_STRING +
	ALARMS_SLASH_N + 
	ALARM_SLASH_N +
	ALARM_VARIABLE_AA +
	ALARM_PROPERTIES_SLASH_N +
	ALARM_NUMBER_SLASH_N +
	VALUE_ZERO + 		
	ALARM_NUMBER_BSLASH_N +
	ALARM_PROPERTIES_BSLASH_N +
	ALARM_BSLASH_N +
	ALARMS_BSLASH_N +
	ACTIONS_BSLASH_N +
	"<filter>\n" +
	"<filteredAlarm>AA</filteredAlarm>\n" +
	"<filterType>"+ USER_INTERFACE + " " + DATABASE + " " + ACS + " "+ NMI + "</filterType>\n" +						
	"</filter>\n" + 
	SLASH_ACTIONS_SLASH_N +
	SLASH_RULE_SLASH_N;

	/**
	 * Same header and alarm definition as FILTER_XML; only the rule name and the forward block
	 * differ, and that block uses the same four-target list.
	 */
	String FORWARD_XML = REPEATED_XML_STRING_1 + 
	"<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"forward_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" + 
	DESCRIPTION_STRING +
	ALARMS_SLASH_N + 
	ALARM_SLASH_N +
	ALARM_VARIABLE_AA +
	ALARM_PROPERTIES_SLASH_N +
	ALARM_NUMBER_SLASH_N +
	VALUE_ZERO + 		
	ALARM_NUMBER_BSLASH_N +
	ALARM_PROPERTIES_BSLASH_N +
	ALARM_BSLASH_N +
	ALARMS_BSLASH_N +
	ACTIONS_BSLASH_N +
	"<forward>\n" +
	"<forwardAlarm>AA</forwardAlarm>\n" +
	"<forwardAlarmType>"+ USER_INTERFACE + " " + DATABASE + " " + ACS + " "+ NMI + "</forwardAlarmType>\n" +
	"</forward>\n" +
	SLASH_ACTIONS_SLASH_N + 
	SLASH_RULE_SLASH_N;

	/**
	 * Reclassifies AA to CRITICAL; like FILTER_XML it has no relations section between alarms and
	 * actions.
	 */
	String RECLASSIFICATION_XML = REPEATED_XML_STRING_1 + 
	"<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"reclassify_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" +
	DESCRIPTION_STRING +
	ALARMS_SLASH_N + 
	ALARM_SLASH_N +
	ALARM_VARIABLE_AA +
	ALARM_PROPERTIES_SLASH_N +
	ALARM_NUMBER_SLASH_N +
	VALUE_ZERO + 		
	ALARM_NUMBER_BSLASH_N +
	ALARM_PROPERTIES_BSLASH_N +
	ALARM_BSLASH_N +
	ALARMS_BSLASH_N +
	ACTIONS_BSLASH_N +
	"<reclassification>\n" +
	"<reclassifiedAlarm>AA</reclassifiedAlarm>\n" +
	"<newSeverity>CRITICAL</newSeverity>\n" +
	"</reclassification>\n" +
	SLASH_ACTIONS_SLASH_N + 
	SLASH_RULE_SLASH_N;

// XML to support EMAILFWD
    String EMAILFWD_XML = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n" +
    "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"dummy\" version=\"3\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\">\n"+
    DESCRIPTION_STRING +
    ALARMS_SLASH_N + 
    ALARM_SLASH_N +
    ALARM_VARIABLE_AA +
    ALARM_PROPERTIES_SLASH_N +
    ALARM_NUMBER_SLASH_N +
    VALUE_ZERO +       
    ALARM_NUMBER_BSLASH_N +
    ALARM_PROPERTIES_BSLASH_N +
    ALARM_BSLASH_N +
    ALARMS_BSLASH_N +
    ACTIONS_BSLASH_N +
    "<emailfwd>\n"  +
    "<emailfwdedAlarm>AA</emailfwdedAlarm>\n" +
    "<emailid>yourname@domain.com</emailid>" +
    "<alarmManualPage>No" + "</alarmManualPage>" +
    "<UserComments>No" +"</UserComments>" +
    "<ackAlarm>No" + "</ackAlarm>"+
    "<cancelAlarm>No"+"</cancelAlarm>"+
    "</emailfwd>\n" +
    SLASH_ACTIONS_SLASH_N + 
    SLASH_RULE_SLASH_N;

// Xml used for AutoAck operation
       
	String AUTOACK_XML = REPEATED_XML_STRING_1 + 
	"<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"autoAck_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" +
	DESCRIPTION_STRING +
	ALARMS_SLASH_N + 
	ALARM_SLASH_N +
	ALARM_VARIABLE_AA +
	ALARM_PROPERTIES_SLASH_N +
	ALARM_NUMBER_SLASH_N +
	VALUE_ZERO + 		
	ALARM_NUMBER_BSLASH_N +
	ALARM_PROPERTIES_BSLASH_N +
	ALARM_BSLASH_N +
	ALARMS_BSLASH_N +
	ACTIONS_BSLASH_N +
	"<autoack>\n" +
	"<autoAckedAlarm>AA</autoAckedAlarm>\n" +
	"</autoack>\n" +
	SLASH_ACTIONS_SLASH_N + 
	SLASH_RULE_SLASH_N;

// Xml used for AckWithCancel operation
       
	String ACKWITHCANCEL_XML = REPEATED_XML_STRING_1 + 
	"<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"ackWithCancel_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" +
	DESCRIPTION_STRING +
	ALARMS_SLASH_N + 
	ALARM_SLASH_N +
	ALARM_VARIABLE_AA +
	ALARM_PROPERTIES_SLASH_N +
	ALARM_NUMBER_SLASH_N +
	VALUE_ZERO + 		
	ALARM_NUMBER_BSLASH_N +
	ALARM_PROPERTIES_BSLASH_N +
	ALARM_BSLASH_N +
	ALARMS_BSLASH_N +
	ACTIONS_BSLASH_N +
	"<ackwithcancel>\n" +
	"<ackWithCancelledAlarm>AA</ackWithCancelledAlarm>\n" +
	"</ackwithcancel>\n" +
	SLASH_ACTIONS_SLASH_N + 
	SLASH_RULE_SLASH_N;

// XML used for EVENT TRIGGER rule.
        String TRIGGER_XML = REPEATED_XML_STRING_1 +
        "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"trigger_dummy\" version=\"1\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\"> \n" +
                DESCRIPTION_STRING +
                ALARMS_SLASH_N +
                ALARM_SLASH_N +
                ALARM_VARIABLE_AA +
                ALARM_PROPERTIES_SLASH_N +
                ALARM_NUMBER_SLASH_N +
                VALUE_ZERO +
                ALARM_NUMBER_BSLASH_N +
                ALARM_PROPERTIES_BSLASH_N +
                ALARM_BSLASH_N +
                ALARMS_BSLASH_N +
                ACTIONS_BSLASH_N +
                "<trigger>\n" +
                "<triggerAlarm>AA</triggerAlarm>\n" +
                "<triggerCommand>test command</triggerCommand>\n"+
                "<maxProcesses>12</maxProcesses>\n"+
                "<nbrOfRestarts>2</nbrOfRestarts>\n" +
                "<delayBetweenRetries>60</delayBetweenRetries>\n" +
                "<maxExecutionTime>300</maxExecutionTime>\n" +
                "<triggerAlarmNotification>NEW</triggerAlarmNotification>\n" +
                "</trigger>\n"+
                SLASH_ACTIONS_SLASH_N +
                SLASH_RULE_SLASH_N;

    String ALARM_RELATION = "alarmRelation";

	/**
	 * Four grouping combinations of single or multiple MO with single or multiple AN; GROUP_PREFIX
	 * is a label, not a member of the set.
	 */
	String GROUPING_TYPE = "GroupingTypes";
	String GROUP_PREFIX = "Select Grouping Type:";
	String GROUP_SS      = "Single MO,Single AN";	
	String GROUP_SM      = "Single MO,Multiple AN";
	String GROUP_MS      = "Multiple MO,Single AN";
	String GROUP_MM      = "Multiple MO,Multiple AN";

    /**
     * Acknowledge, cancel and unacknowledge option texts for compressed, counted and, further
     * down, suppressed events, each a full sentence.
     */
    String ACK_COMPRESSED_ALARM = "Acknowledge compressed events when compressing event is acknowledged";
	String AUTO_ACK_COMPRESSED_ALARM = "Acknowledge compressed events when compression happens";
	String ACK_COUNTED_ALARM = "Acknowledge counted events when counting event is acknowledged";
	String AUTO_ACK_COUNTED_ALARM = "Acknowledge counted events when counting happens";
	String CANCEL_COUNTED_ALARM = "Cancel counted events when the counting event is canceled";
	String UNACK_COUNTED_ALARM_ON_CANCEL = "Unacknowledge counted events when the counting event is canceled";
	String CANCEL_COMPRESSED_ALARM = "Cancel compressed events when the compressing event is canceled";
	String UNACK_COMPRESSED_ALARM_ON_CANCEL = "Unacknowledge compressed events when the compressing event is canceled";
	

    String CANCEL_SUPPRESSED_ALARM = "Cancel suppressed events when suppressing event is canceled";
	String UNACK_SUPPRESSED_ALARM_ON_CANCEL = "Unacknowledge suppressed events when suppressing event is canceled";
	/**
	 * Short camelCase tag names for the same acknowledge and cancel behaviours.
	 */
	String ACK_CORRELATED_TAG = "ackCorrelatedEvents";
	String AUTO_ACK_CORRELATED_TAG = "autoAckCorrelatedEvents";
	String CANCEL_CORRELATED_TAG = "cancelCorrelatedEvents";
	String UNACK_CORRELATED_ON_CANCEL_TAG = "unackCorrelatedEventsOnCancel";


	/**
	 * These event names do not match the togglingAlarm and thresholdAlarm element names used in
	 * TOGGLE_XML and THRESHOLD_XML.
	 */
	String TOGGLE_EVENT = "ToggleEvent";
	String THRESHOLD_EVENT = "thresholdEvent";

	/**
	 * PROBABLE_CAUSE and REFER_TO_HELP begin with a space, so they can be appended directly to a
	 * sentence that ends in a comma or period.
	 */
	String CORRELATION_SUFFIX= "for correlation.";
	String SUPPRESSION_PREFIX = "And";
	String PROBABLE_CAUSE = " Probable Cause and DN Scope properties.";
	String REFER_TO_HELP = " Refer to help pages for more details.";


	/**
	 * No space before the newline; templates from COMPRESSION_XML onward use this together with
	 * XML_STRING_LINE_TWO, and EMAILFWD_XML spells out the same two lines in full.
	 */
	String XML_STRING_REPEAT = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";
	/**
	 * Opening rule line with name dummy and version 3, shared by the later templates.
	 */
	String XML_STRING_LINE_TWO = "<rule xmlns=\"http://www.nokia.com/oss/rules\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" name=\"dummy\" version=\"3\" xsi:schemaLocation=\"http://www.nokia.com/oss/rules rulemx.xsd\">\n";


	/**
	 * Joins to "...Rule Mode, Object Class Scope, Probable Cause and DN Scope properties. Refer to
	 * help pages for more details.", each appended fragment supplying its own leading space.
	 */
	String SUPPRESSION_INFO_STRING = "This action is executed if two events arrive, which fulfill the criteria defined for the events involved in this action.  \n\nThis action will ignore Rule Mode, Object Class Scope," +
			PROBABLE_CAUSE + REFER_TO_HELP;

	String MODIFY_ALARM_INFO_STRING = "This action is executed if an event arrives, which fulfills the criteria defined for the event to be modified. "
			+ NO_DEFINED_RELATION;
	/**
	 * Type names used for relation and attribute values.
	 */
	String MO_RELATION_TYPE             = "MORelation";
	String ALARM_RELATION_TYPE          = "AlarmRelation";
	String ALARM_ATTRIBUTE_TYPE         = "AlarmAttribute";

	String ALARM_TEXT_ATTRIBUTE_TYPE    = "AlarmTextAttribute";
	String MODIFIED_TEXT_VALUE_TYPE     = "ModifiedTextValue";	
	String REGULAR_EXPRESSION_TYPE     = "RegularExpression";

	/**
	 * CANCEL_COUNTED_TYPE uses Count where its siblings use Compressed and Suppressed forms, so it
	 * must be matched exactly as written.
	 */
	String  ACK_COMPRESSED_TYPE          = "AcknowledgeCompressedAlarm";
	String  ACK_SUPPRESSED_TYPE          = "AcknowledgeSuppressedAlarm";
	String  ACK_COUNTED_TYPE             = "AcknowledgeCountedAlarm";
	String  CANCEL_COMPRESSED_TYPE       = "CancelCompressedAlarms";
	String  CANCEL_SUPPRESSED_TYPE       = "CancelSuppressedAlarms";
	String  CANCEL_COUNTED_TYPE          = "CancelCountAlarms";
	String  ACK_SUPPRESSED_ALARM = "Acknowledge suppressed events when suppressing event is acknowledged";
	String  AUTO_ACK_SUPPRESSED_ALARM = "Acknowledge suppressed events when suppression happens";


	/**
	 * A self-closing empty relations element, placed between the alarms and actions blocks by the
	 * single-alarm templates.
	 */
	String RELATIONS_SLASH_N	 = "<relations/>\n";

	/**
	 * Compression of AA with Single MO,Single AN grouping; the do block sets correlate to true and
	 * the undo block sets it to false.
	 */
	String COMPRESSION_XML =
			XML_STRING_REPEAT +
			XML_STRING_LINE_TWO +
			DESCRIPTION_STRING +
			ALARMS_SLASH_N + 
			ALARM_SLASH_N + 
			ALARM_VARIABLE_AA + 
			ALARM_PROPERTIES_SLASH_N + 
			ALARM_NUMBER_SLASH_N + 
			VALUE_ZERO + 
			ALARM_NUMBER_BSLASH_N +
			ALARM_PROPERTIES_BSLASH_N + 
			ALARM_BSLASH_N +
			ALARMS_BSLASH_N +
			RELATIONS_SLASH_N + 
			ACTIONS_BSLASH_N +
			"<compression>\n" +
			"<compressedAlarm>AA</compressedAlarm>\n" + 
			SINGLE_MO_SINGLE_AN_XML_ENTRY +
			"<do>\n" +
			"<correlate>true</correlate>\n" +
			"</do>\n" + 
			"<undo>\n" + 
			"<correlate>false</correlate>\n" + 
			"</undo>\n" + 
			"</compression>\n" +    
			SLASH_ACTIONS_SLASH_N + 
			SLASH_RULE_SLASH_N;
	
	/**
	 * Defines two alarm variables, AA and AB, and a relation group RSA that requires X1 and X2 to
	 * share the same MO; the action applies RSA to AA and AB so that AA suppresses AB.
	 */
	String SUPPRESSION_XML =
			XML_STRING_REPEAT + 
			XML_STRING_LINE_TWO +
			DESCRIPTION_STRING +
			ALARMS_SLASH_N +
			ALARM_SLASH_N +
			ALARM_VARIABLE_AA +
			ALARM_PROPERTIES_SLASH_N +
			ALARM_NUMBER_SLASH_N +
			VALUE_ZERO +
			ALARM_NUMBER_BSLASH_N +
			ALARM_PROPERTIES_BSLASH_N +
			ALARM_BSLASH_N +
			"<alarm>\n" +
			"<alarmVariable>AB</alarmVariable>\n" +
			ALARM_PROPERTIES_SLASH_N +
			ALARM_NUMBER_SLASH_N +
			VALUE_ZERO +
			ALARM_NUMBER_BSLASH_N +
			ALARM_PROPERTIES_BSLASH_N +
			ALARM_BSLASH_N +
			ALARMS_BSLASH_N + 
			"<relations>\n" +
			"<relationGroup>\n" +
			"<relationVariable>RSA</relationVariable>\n" +
			"<MORelation>\n" +
			"<alarm>X1</alarm>\n" +
			"<alarm>X2</alarm>\n" +
			"<MORelationType>same</MORelationType>\n" +
			"</MORelation>\n" +
			"</relationGroup>\n" +
			"</relations>\n" +
			ACTIONS_BSLASH_N +
			"<suppressionSet>\n" +
			"<suppressingAlarm>AA</suppressingAlarm>\n" +
			"<suppression>\n" +
			"<relation>\n" +
			"<relationType>RSA</relationType>\n" +
			"<alarm>AA </alarm>\n" +
			"<alarm>AB </alarm>\n" +
			"</relation>\n" +
			"<suppressedAlarm>AB</suppressedAlarm>\n" + 
			"</suppression>\n" +
			SINGLE_MO_SINGLE_AN_XML_ENTRY +
			"<do>\n" +
			"<correlate>true</correlate>\n" +
			"</do>\n" +
			"<undo>\n" +
			"<correlate>false</correlate>\n" +
			"</undo>\n" +
			"</suppressionSet>\n" +
			SLASH_ACTIONS_SLASH_N +
			SLASH_RULE_SLASH_N;

	/**
	 * AB is the alarm to create, with text created by count rule; relation group RCA counts X1
	 * with numberOfOccurances 10 and cancelTimeSeconds 240 inside a 0-second time window, and the
	 * createNewAlarm action has AA trigger creation of AB.
	 */
	String COUNTING_XML = 
			XML_STRING_REPEAT + 
			XML_STRING_LINE_TWO +
			DESCRIPTION_STRING +
			ALARMS_SLASH_N +
			ALARM_SLASH_N + 
			ALARM_VARIABLE_AA +
			ALARM_PROPERTIES_SLASH_N +
			ALARM_NUMBER_SLASH_N + 
			VALUE_ZERO + 
			ALARM_NUMBER_BSLASH_N +
			ALARM_PROPERTIES_BSLASH_N +
			ALARM_BSLASH_N +
			ALARM_SLASH_N +
			"<alarmVariable>AB</alarmVariable>\n" +
			ALARM_PROPERTIES_SLASH_N +
			ALARM_NUMBER_SLASH_N +
			VALUE_ZERO +
			ALARM_NUMBER_BSLASH_N +
			"<alarmText>\n" + 
			"<value>created by count rule</value>\n" + 
			"</alarmText>\n" + 
			ALARM_PROPERTIES_BSLASH_N +
			ALARM_BSLASH_N +
			ALARMS_BSLASH_N +
			"<relations>\n" +
			"<relationGroup>\n" +
			"<relationVariable>RCA</relationVariable>\n" +
			"<timeWindow><alarm>X1</alarm><seconds>0</seconds></timeWindow>"+
			"<countCondition>\n" +
			"<alarm>X1</alarm>\n" +
			"<numberOfOccurances>10</numberOfOccurances>\n" +
			"<cancelTimeSeconds>240</cancelTimeSeconds>\n" +
			"<countingOnlyActiveAlarms>false</countingOnlyActiveAlarms>\n" + 
			"</countCondition>\n" +
			"</relationGroup>\n" +
			"</relations>\n" +
			ACTIONS_BSLASH_N + 	
			"<createNewAlarm>\n" +
			"<relation>\n" +
			"<relationType>RCA</relationType>\n" + 
			"<alarm>AA </alarm>\n" +  
			"</relation>\n" + 
			"<triggeringAlarm>AA</triggeringAlarm>\n" +
			"<newAlarmDefinition>AB</newAlarmDefinition>\n" +
			SINGLE_MO_SINGLE_AN_XML_ENTRY +
			"<do>\n" +
			"<correlate>"+"true"+"</correlate>\n" +  
			"</do>\n" + 
			"<undo>\n" + 
			"<correlate>"+"false"+"</correlate>\n" +  
			"</undo>\n" + 
			"</createNewAlarm>\n" +
			SLASH_ACTIONS_SLASH_N + 
			SLASH_RULE_SLASH_N;

	/**
	 * Delays AA by 20 seconds at priority 0, with an empty relations element.
	 */
	String INFORMING_DELAY_XML = 
			XML_STRING_REPEAT + 
			XML_STRING_LINE_TWO +
			DESCRIPTION_STRING +
			ALARMS_SLASH_N +
			ALARM_SLASH_N +
			ALARM_VARIABLE_AA +
			ALARM_PROPERTIES_SLASH_N +
			ALARM_NUMBER_SLASH_N +
			VALUE_ZERO +
			ALARM_NUMBER_BSLASH_N +
			ALARM_PROPERTIES_BSLASH_N +
			ALARM_BSLASH_N +
			ALARMS_BSLASH_N + 
			RELATIONS_SLASH_N +
			ACTIONS_BSLASH_N +
			"<informingDelay>\n" +
			"<delayedAlarm>AA</delayedAlarm>\n" +
			"<delaySeconds>20</delaySeconds>\n" +
			"<priority>0</priority>\n" +
			"</informingDelay>\n" +
			SLASH_ACTIONS_SLASH_N +
			SLASH_RULE_SLASH_N;

	/**
	 * Toggling detection on AA with a count of 3, a toggling time of 80 and a settling time of
	 * 180.
	 */
	String TOGGLE_XML =
			XML_STRING_REPEAT + 
			XML_STRING_LINE_TWO +
			DESCRIPTION_STRING +
			ALARMS_SLASH_N +
			ALARM_SLASH_N +
			ALARM_VARIABLE_AA +
			ALARM_PROPERTIES_SLASH_N +
			ALARM_NUMBER_SLASH_N +
			VALUE_ZERO +
			ALARM_NUMBER_BSLASH_N +
			ALARM_PROPERTIES_BSLASH_N +
			ALARM_BSLASH_N +
			ALARMS_BSLASH_N + 
			RELATIONS_SLASH_N +
			ACTIONS_BSLASH_N +
			"<togglingAlarm>\n" +
			"<triggeringAlarm>AA</triggeringAlarm>\n" +
			"<togglingCount>3</togglingCount>\n" +
			"<togglingTime>80</togglingTime>\n" +
			"<settlingTime>180</settlingTime>\n" +
			"</togglingAlarm>\n" +
			SLASH_ACTIONS_SLASH_N +
			SLASH_RULE_SLASH_N;

	/**
	 * Threshold detection on AA with a count of 3 in a time interval of 80.
	 */
	String THRESHOLD_XML =
			XML_STRING_REPEAT + 
			XML_STRING_LINE_TWO +
			DESCRIPTION_STRING +
			ALARMS_SLASH_N +
			ALARM_SLASH_N +
			ALARM_VARIABLE_AA +
			ALARM_PROPERTIES_SLASH_N +
			ALARM_NUMBER_SLASH_N +
			VALUE_ZERO +
			ALARM_NUMBER_BSLASH_N +
			ALARM_PROPERTIES_BSLASH_N +
			ALARM_BSLASH_N +
			ALARMS_BSLASH_N + 
			RELATIONS_SLASH_N +
			ACTIONS_BSLASH_N +
			"<thresholdAlarm>\n" +
			"<triggeringAlarm>AA</triggeringAlarm>\n" +
			"<thresholdCount>3</thresholdCount>\n" +
			"<timeInterval>80</timeInterval>\n" +
			"</thresholdAlarm>\n" +
			SLASH_ACTIONS_SLASH_N +
			SLASH_RULE_SLASH_N;

	/**
	 * Matches one or more upper-case letters as one group, such as the AA and AB variables used in
	 * the templates.
	 */
	String ALARM_VARIABLE_REGEX = "([A-Z]+)";
	/**
	 * One or more digits as a single group; a sign or a decimal point does not match.
	 */
	String NUMBER_REGEX = "([0-9]+)";
	String MODIFY_TEXT_REGEX = "([\\\\d\\\\D\\\\w\\\\W\\\\s\\\\S]*)";
	/**
	 * Letters, digits and spaces only, so an attribute name such as Alarm Text from
	 * TEXT_MODULATION_XML matches as a whole.
	 */
	String ATTRIBUTE_NAME_REGEX = "([a-zA-Z0-9 ]+)";

	/**
	 * Delayed auto clear on AA with a threshold count of 3, a verification time of 80 and a
	 * settling time of 180, using Single MO,Single AN grouping.
	 */
	String DELAYED_AUTO_CLEAR_XML = 
		XML_STRING_REPEAT +
        XML_STRING_LINE_TWO +
        DESCRIPTION_STRING +
        ALARMS_SLASH_N +
            ALARM_SLASH_N +
            ALARM_VARIABLE_AA +
            ALARM_PROPERTIES_SLASH_N +
                ALARM_NUMBER_SLASH_N +
                    VALUE_ZERO +
                ALARM_NUMBER_BSLASH_N +
            ALARM_PROPERTIES_BSLASH_N +
            ALARM_BSLASH_N +
        ALARMS_BSLASH_N + 
        RELATIONS_SLASH_N +
        ACTIONS_BSLASH_N +
            "<delayedAutoClearAction>\n" +
                "<delayedAutoClearAlarm>AA</delayedAutoClearAlarm>\n" +
                "<thresholdCount>3</thresholdCount>\n" +
                "<verificationTime>80</verificationTime>\n" +
                "<settlingTime>180</settlingTime>\n" +
                SINGLE_MO_SINGLE_AN_XML_ENTRY +
            "</delayedAutoClearAction>\n" +
        SLASH_ACTIONS_SLASH_N +
        SLASH_RULE_SLASH_N;

    String NON_ZERO_POSITIVE_INTEGER_TYPE = "NonZeroPositiveInteger";
    /**
     * Same text as the action element name in DELAYED_AUTO_CLEAR_XML; TEXT_MODULATION likewise
     * matches its element in TEXT_MODULATION_XML.
     */
    String DELAYED_AUTO_CLEAR = "delayedAutoClearAction";

    String TEXT_MODULATION = "textModulationAction";
    /**
     * Sets the Alarm Text attribute of AA to the literal token %text%; nothing in this file
     * replaces that token.
     */
    String TEXT_MODULATION_XML =
    	XML_STRING_REPEAT +
    	XML_STRING_LINE_TWO +
    	DESCRIPTION_STRING +
    	ALARMS_SLASH_N +
    		ALARM_SLASH_N +
    		ALARM_VARIABLE_AA +
    		ALARM_PROPERTIES_SLASH_N +
    			ALARM_NUMBER_SLASH_N +
    			VALUE_ZERO +
    			ALARM_NUMBER_BSLASH_N +
    		ALARM_PROPERTIES_BSLASH_N +
    		ALARM_BSLASH_N +
    	ALARMS_BSLASH_N + 
    	RELATIONS_SLASH_N +
    	ACTIONS_BSLASH_N +
    		"<textModulationAction>\n" +
    			"<textModulationAlarm>AA</textModulationAlarm>\n" +
    			"<attributeName>Alarm Text</attributeName>\n" +
    			"<newValue>%text%</newValue>\n" +
    		"</textModulationAction>\n" +
    	SLASH_ACTIONS_SLASH_N +
    	SLASH_RULE_SLASH_N;
    /**
     * Keys for relative time conditions: newer or older than a value, read together with an
     * operator key.
     */
    String NEWER_THAN = "newerThan";
    String OLDER_THAN = "olderThan";
    String RELATIVE_ALARM_TIME = "relativeAlarmTime";
    String OPERATOR = "operator";
}
