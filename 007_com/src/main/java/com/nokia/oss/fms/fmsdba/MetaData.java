/*
 * Collects string constants that name an alarm entity class and its aspects, relationships and
 * attributes; each group comment marks which kind follows. As interface fields they are implicitly
 * public, static and final. Several values equal the literal attribute names that the result-set
 * mappers search for and that MapUtil.AlarmToSqlMapper tests, so changing a value here does not
 * change those literals.
 */
package com.nokia.oss.fms.fmsdba;

/**
 * The MetaData interface MetaData is a utility interface for storing constants
 * for class Property, which represents the relationships and attributes
 */

public interface MetaData {

  /**
   * @objectName = aspect entity class aspect type name
   * @alarmAttribute alarm attribute name
   * @metadataName database attribute name
   */
  //Entity class
  public static final String EC_ALARM = "MONFMC_Alarm";
  //aspect 
  public static final String AS_BASE = "MONFMC_AlarmBaseAspect";
  public static final String AT_LUVN = "lastUpdateVersionNumber";
  public static final String AT_ADD_TEXT = "additionalText";
  /**
   * Same text as the name NokiaAlarmAndAllNotificationsAttributesMapper searches for before it
   * reads the SUPPLEMENTARY_INFO column.
   */
  public static final String AT_ADD_INFO = "alarmAdditionalInfo";
  /**
   * Matches the mapper attribute filled from the DIAGNOSTIC_INFO column.
   */
  public static final String AT_DIAG_INFO = "diagnosticInfo";
  public static final String AT_EXTRA_TEXT = "extraText";
  /**
   * Matches the mapper attribute filled from USER_ADDITIONAL_INFO.
   */
  public static final String AT_USER_INFO = "userAdditionalInfo";
  public static final String AT_ALARM_TYPE = "alarmType";
  public static final String AT_NOTIFICATION_ID = "notificationId";
  //relationship
  public static final String R_CORRELATED = "MONFMC_CorrelatedAlarmsRelationship";
  //aspect
  public static final String AT_PROBABLE_CAUSE = "probableCause";
  /**
   * hiddenAlarm, internalAlarm and correlatingAlarm match the attribute names that
   * NokiaAlarmAndNewNotificationAttributesMapper maps to booleans; that mapper reads hiddenAlarm
   * from the CORRELATED_ALARM column.
   */
  public static final String AT_HIDDEN = "hiddenAlarm";
  public static final String AT_INTERNAL = "internalAlarm";
  public static final String AT_ALARM_NUMBER = "alarmNumber";
  public static final String AT_CORRELATING = "correlatingAlarm";
  /**
   * AlarmToSqlMapper turns a value for this attribute from a BitSet into a long, and the
   * all-notifications mapper rebuilds a BitSet from the FILTERED_FROM column.
   */
  public static final String AT_FILTERED = "filterStatus";

  //aspect
  public static final String AS_SENDER = "MONFMC_SenderAspect";
  public static final String AT_DN = "senderDN";
  /**
   * Holds the same value as AT_CONTROLLING_OBJECT_GID, so both constants name one attribute.
   */
  public static final String AT_COGID = "controllingObjectGID";
  public static final String AT_AGENT_ID_TYPE = "agentIdType";
  /**
   * agentIdType and agentId match mapper attributes; a NULL AGENT_ID_TYPE is mapped as 0.
   */
  public static final String AT_AGENT_ID = "agentId";
  //relationship
  public static final String R_ALARM_CONTROLLER = "MONFMC_AlarmNEControllerRelationship";
  //attribute
  public static final String AT_CO_MR_GID = "controllingObjectMrGID";

  //aspect
  public static final String AT_GID = "senderGID";
  public static final String AT_SITE_GID = "siteGID";
  public static final String AT_SENDER_MR_GID = "senderMrGID";

  //aspect
  public static final String AS_SENDER_EXT = "MONFMC_SenderExt_Aspect";
  public static final String AT_SENDER_NAME = "senderName";
  //relationship
  public static final String R_ALARM_SENDER = "MONFMC_AlarmSenderRelationship";

  //aspect
  public static final String AS_SITE = "MONFMC_Site_Aspect";
  public static final String AT_SITE_DN = "siteDN";
  public static final String AT_SITE_NAME = "siteName";
  public static final String AT_SITE_PRIORITY = "sitePriority";
  public static final String AT_SITE_ADDRESS = "siteAddress";
  //relationship
  public static final String R_ALARM_SITE = "MONFMC_AlarmSenderSiteRelationship";
  //aspect
  public static final String AS_MR = "MONFMC_MR_Aspect";
  public static final String AT_MR_DN = "mrDN";
  public static final String AT_MR_NAME = "MRname";
  /**
   * A relationship name, grouped here with the attributes of AS_MR.
   */
  public static final String R_ALARM_MR = "MONFMC_AlarmSenderMRRelationship";
  //aspect
  public static final String AS_MONITORING = "MONFMC_MonitoringAspect";
  public static final String AT_ACKED = "alarmAckStatus";
  public static final String AT_CLEARED = "alarmClearStatus";
  public static final String AT_ACK_TIME = "ackTime";
  public static final String AT_ACK_USER = "ackUserId";
  public static final String AT_CLEARED_USER = "clearedUserId";
  public static final String AT_CLEARED_TIME = "alarmClearedTime";
  public static final String AT_ALARM_TIME = "alarmRaisedTime";
  public static final String AT_ORIG_SEVERITY = "originalSeverity";
  public static final String AT_SEVERITY = "severity";
  /**
   * severity, originalSeverity and perceivedSeverity are three separate names; the
   * new-notification mapper searches only for the first two.
   */
  public static final String AT_PERC_SEVERITY = "perceivedSeverity";
  public static final String AT_INSTANCE_COUNTER = "instanceCounter";

  //aspect
  public static final String AS_CONTROLLING_OBJECT = "MONFMC_Controlling_Aspect";
  public static final String AT_CONTROLLING_OBJECT_GID = "controllingObjectGID";
  public static final String AT_CONTROLLING_OBJECT_NAME = "controllingObjectName";
  public static final String AT_CONTROLLING_OBJECT_DN = "controllingObjectDN";
  public static final String AT_CONTROLLING_OBJECT_CLASS = "controllingObjectClass";

  //entity class
  public static final String EC_OBJECT_CLASS = "ObjectClass";
  //aspect
  public static final String AS_OC_ALL = "ObjectClass_all";
  public static final String AT_OBJCLASS_ABBR = "objClassAbbr";
  //columns
  public static final String AT_OBJ_INSTANCE = "objectInstance";

  // object class fields
  public static final String MOF_HACKING_ASPECT = "hackingAspect";
  public static final String MOF_OBJECT_CLASS_ASPECT = "MofObjectClass";
  public static final String MOF_OBJECT_ENTITY = "MOFCLI_MofObject";

  /**
   * additionalText5 to additionalText7 match mapper attributes read from ADDITIONAL_TEXT5,
   * ADDITIONAL_TEXT6 and ADDITIONAL_TEXT7.
   */
  public static final String ADDITIONAL_TEXT_5 = "additionalText5";
  public static final String ADDITIONAL_TEXT_6 = "additionalText6";
  public static final String ADDITIONAL_TEXT_7 = "additionalText7";

  /**
   * alarmInsertionTime is mapped from INSERT_TIME; distinguishedName and globalId below are mapped
   * from ALARM_DN and ALARM_GID.
   */
  public static final String ALARM_INSERTION_TIME = "alarmInsertionTime";
  public static final String AS_BASIC_OBJ = "MONFMC_BasicObjectAspect";
  public static final String ALARM_DN = "distinguishedName";
  public static final String ALARM_GID = "globalId";

  public static final String AS_ALARM_NOTES = "NotesIndicatorAspect";
  /**
   * Mapped from NOTES_INDICATOR with getBoolean, so a NULL column yields false.
   */
  public static final String ALARM_NOTES_INDICATOR = "notesIndicator";

  /**
   * Matches the mapper attribute read from CONSEC_NBR.
   */
  public static final String AT_CONSEC_NBR = "consecNumber";

  public static final String EVENT_TIME = "eventTime";

  //working set
  public static final String AS_WORKING_SET = "MONFMC_WS_Aspect";
  public static final String AT_WORKING_SET_DN = "workingSetDn";
  public static final String AT_WORKING_SET_NAME = "workingSetName";

  public static final String ORIGIN_ALARM_TIME = "originAlarmTime";
  public static final String ORIGIN_EVENT_TIME = "originEventTime";
  public static final String ORIGIN_ACK_UNACK_TIME = "originAckUnackTime";
  public static final String ORIGIN_CANCEL_TIME = "originCancelTime";

  public static final String RELATED_DNS = "relatedDNS";



}
