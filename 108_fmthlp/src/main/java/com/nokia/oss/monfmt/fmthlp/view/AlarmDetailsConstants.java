package com.nokia.oss.monfmt.fmthlp.view;

/**
 * Every field here is implicitly public, static and final because this is an interface. Callers
 * match the values as exact, case-sensitive strings. Renaming a value breaks lookups for that key,
 * even when the constant name stays the same. Note that ALARM_TEXT and ALARM_SEVERITY start with a
 * lower-case letter, unlike most neighbouring keys.
 */
public interface AlarmDetailsConstants {
   /**
    * AlarmType is the name of the key which identifies the alarm type in the transferable.
    */
   final static String ALARM_TYPE = "AlarmType";
   /**
    * AlarmStarted is the name of the key which identifies the alarm started in the transferable.
    */
   final static String ALARM_STARTED = "AlarmStarted";
   /**
    * AlarmState is the name of the key which identifies the alarm state in the transferable.
    */
   final static String ALARM_STATE = "AlarmState";
   /**
    * AlarmDataProbableCause is the name of the key which identifies the probable cause of the alarm
    * in the transferable.
    */
   final static String ALARM_DATA_PROBABLE_CAUSE = "AlarmDataProbableCause";
   /**
    * AlarmDiagnosticInformation is the name of the key which identifies the alarm diagnostic
    * information in the transferable.
    */
   final static String ALARM_DIAGNOSTIC_INFORMATION = "AlarmDiagnosticInformation";
   /**
    * alarmText is the name of the key which identifies the alarm text in the transferable.
    */
   final static String ALARM_TEXT = "alarmText";
   /**
    * alarmSeverity is the name of the key which identifies the alarm severity in the transferable.
    */
   final static String ALARM_SEVERITY = "alarmSeverity";
   /**
    * AlarmSupplementaryInformation is the name of the key which identifies the supplementary
    * information with the transferable.
    */
   final static String ALARM_SUPPLEMENTARY_INFORMATION = "AlarmSupplementaryInformation";
   /**
    * AlarmUserInformation is the name of the key which identifies the alarm user information in the
    * transferable.
    */
   final static String ALARM_USER_INFORMATION = "AlarmUserInformation";
   /**
    * AlarmAdditionalText5 is the name of the key which identifies the alarm's additional text 5 in
    * the transferable.
    */
   final static String ALARM_ADDITIONAL_TEXT_5 = "AlarmAdditionalText5";
   /**
    * AlarmAdditionalText6 is the name of the key which identifies the alarm's additional text 6 in
    * the transferable.
    */
   final static String ALARM_ADDITIONAL_TEXT_6 = "AlarmAdditionalText6";
   /**
    * AlarmAdditionalText7 is the name of the key which identifies the alarm's additional text 7 in
    * the transferable.
    */
   final static String ALARM_ADDITIONAL_TEXT_7 = "AlarmAdditionalText7";
   /**
    * ExtraInformation is the name of the key which identifies the alarm extra information in the
    * transferable.
    */
   final static String EXTRA_INFORMATION = "ExtraInformation";
   /**
    * The name of the key which identifies the DN for the alarm in the transferable.
    */
   final static String RELATED_DNS = "relatedDNS";
   /**
    * AlarmingObjectMR is the name of the key which identifies the ManagedResource for the alarming
    * object in the transferable.
    */
   final static String ALARMING_OBJECT_MR = "AlarmingObjectMR";
   /**
    * AlarmingObjectName is the name of the key which identifies the name of the alarming object in
    * the transferable.
    */
   final static String ALARMING_OBJECT_NAME = "AlarmingObjectName";
   /**
    * AlarmingObjectSiteName is the name of the key which identifies the site name of the alarming
    * object in the transferable.
    */
   final static String ALARMING_OBJECT_SITE_NAME = "AlarmingObjectSiteName";
   /**
    * AlarmingObjectSiteAddress is the name of the key which identifies the site address of the
    * alarming object in the transferable.
    */
   final static String ALARMING_OBJECT_SITE_ADDRESS = "AlarmingObjectSiteAddress";
   /**
    * AlarmingObjectSitePriority is the name of the key which identifies the site priority of the
    * alarming object in the transferable.
    */
   final static String ALARMING_OBJECT_SITE_PRIORITY = "AlarmingObjectSitePriority";
   /**
    * AlarmingObjectSysVersion is the name of the key which identifies the system version of the
    * alarming object in the transferable.
    */
   final static String ALARMING_OBJECT_SYS_VERSION = "AlarmingObjectSysVersion";
   /**
    * ControllingNeName is the name of the key which identifies the name of the controlling NE in the
    * transferable.
    */
   final static String CONTROLLING_NE_NAME = "ControllingNeName";
   /**
    * ControllingNeMR is the name of the key which identifies the ManagedResource of the controlling
    * object in the transferable.
    */
   final static String CONTROLLING_NE_MR = "ControllingNeMR";
   /**
    * ControllingNeSiteName is the name of the key which identifies the site name of the controlling NE
    * in the transferable.
    */
   final static String CONTROLLING_NE_SITE_NAME = "ControllingNeSiteName";
   /**
    * ControllingNeSiteAddress is the name of the key which identifies the site address of the
    * controlling NE in the transferable.
    */
   final static String CONTROLLING_NE_SITE_ADDRESS = "ControllingNeSiteAddress";
   /**
    * ControllingNeSitePriority is the name of the key which identifies the site priority of the
    * controlling NE in the transferable.
    */
   final static String CONTROLLING_NE_SITE_PRIORITY = "ControllingNeSitePriority";
   /**
    * ControllingNeSysVersion is the name of the key which identifies the system version of the
    * controlling NE in the transferable.
    */
   final static String CONTROLLING_NE_SYS_VERSION = "ControllingNeSysVersion";
   /**
    * ManPageManualMeaning is the name of the key which identifies the user alarm manual meaning in
    * the transferable.
    */
   final static String MAN_PAGE_MANUAL_MEANING = "ManPageManualMeaning";
   /**
    * ManPageManualCancelling is the name of the key which identifies the user alarm manual cancel in
    * the transferable.
    */
   final static String MAN_PAGE_MANUAL_CANCELLING = "ManPageManualCancelling";
   /**
    * ManPageManualInstructions is the name of the key which identifies the user alarm instructions
    * with the transferable.
    */
   final static String MAN_PAGE_MANUAL_INSTRUCTIONS = "ManPageManualInstructions";
   /**
    * ManPageEffect is the name of the key which identifies the user alarm manual effect in the
    * transferable.
    */
   final static String MAN_PAGE_EFFECT = "ManPageEffect";
   /**
    * ManPageTextSection is the name of the key which identifies the user alarm manual text section
    * in the transferable.
    */
   final static String MAN_PAGE_TEXT_SECTION = "ManPageTextSection";
   /**
    * ManPageManualSuppInfo is the name of the key which identifies the user alarm supplementary
    * information with the transferable.
    */
   final static String MAN_PAGE_MANUAL_SUPPLEMENTARY_INFORMATION = "ManPageManualSuppInfo";
   /**
    * ManPageProbableCause is the name of the key which identifies the user alarm probable cause in
    * the transferable.
    */
   final static String MAN_PAGE_PROBABLE_CAUSE = "ManPageProbableCause";
   /**
    * ManPageManualAlarmComments is the name of the key which identifies the user alarm comments in
    * the transferable.
    */
   final static String MAN_PAGE_MANUAL_ALARM_COMMENTS = "ManPageManualAlarmComments";
   /**
    * ManPagePerceivedSeverityInfo is the name of the key which identifies the user
    * alarm perceived severity information in the transferable.
    */
   final static String MAN_PAGE_MANUAL_PERCEIVED_SEVERITY_INFORMATION = "ManPagePerceivedSeverityInfo";
   /**
    * This key follows Swing's UIManager naming style, with a component name, a dot and a property.
    * Its exact spelling matters if it is used for a look-and-feel lookup.
    */
   final static String TEXT_AREA_BACKGROUND =  "TextArea.background";
   /**
    * This is a message text rather than a key. It states a threading rule: EntityDetailsView may
    * only be used on the event dispatch thread.
    */
   final static String ENTITY_DETAILS_VIEW_MUST_BE_CALLED_ON_EVENT_DISPATCH_THREAD = "EntityDetailsView must be called on event dispatch thread.";

   /**
    * Action names such as this one use lower-case words joined by underscores. This keeps them
    * apart from the CamelCase keys, so one string cannot be mistaken for the other.
    */
   final static String SAVE_ACTION = "save_action";   
   /**
    * The entries from here on are view keys for sections, buttons and fields. Each value repeats
    * its constant name, except where noted.
    */
   final static String NO_ALARMS_MESSAGE = "NoAlarmsMessage";
   final static String ALARM_SECTION = "AlarmSection";
   final static String ALARMING_OBJECT_SECTION = "AlarmingObjectSection";
   final static String CONTROLLING_NE_SECTION = "ControllingNeSection";
   final static String ALARM_TITLE = "AlarmTitle";
   final static String ALARM_CORRELATED_ALARMS = "AlarmCorrelatedAlarms";
   final static String ALARM_COMMENTS_SAVE_BUTTON = "AlarmCommentsSaveButton";
   final static String ALARM_COMMENTS_DISCARD_BUTTON = "AlarmCommentsDiscardButton";
   final static String ALARM_COMMENTS_EDIT_BUTTON = "AlarmCommentsEditButton";
   final static String ALARM_COMMENTS_BOLD_BUTTON = "AlarmCommentsBoldButton";
   final static String ALARM_COMMENTS_ITALIC_BUTTON = "AlarmCommentsItalicButton";
   final static String ALARM_COMMENTS_UNDERLINE_BUTTON = "AlarmCommentsUnderlineButton";
   final static String ALARM_COMMENTS_HYPERLINK_BUTTON = "AlarmCommentsHyperlinkButton";
   final static String ALARM_CORRELATION_PANEL = "AlarmCorrelationPanel";
   /**
    * The value is "Header", not "AlarmTitleText", so anything keyed by this constant must use
    * "Header". It is also different from ALARM_TITLE ("AlarmTitle").
    */
   final static String ALARM_TITLE_TEXT = "Header";
   final static String ALARMING_OBJECT_OPERATIONAL_STATE = "AlarmingObjectOperationalState";
   final static String ALARMING_OBJECT_ADMIN_STATE = "AlarmingObjectAdminState";
   final static String ALARMING_OBJECT_MAINTENANCE_MODE = "AlarmingObjectMaintenanceMode";
   final static String ALARMING_OBJECT_DN = "AlarmingObjectDN";
   final static String ALARMING_OBJECT_NOTES = "AlarmingObjectNotes";
   final static String ALARMING_OBJECT_LATEST_NOTE = "AlarmingObjectLatestNote";
   final static String CONTROLLING_NE_OPERATIONAL_STATE = "ControllingNeOperationalState";
   final static String CONTROLLING_NE_ADMIN_STATE = "ControllingNeAdminState";
   final static String CONTROLLING_NE_MAINTENANCE_MODE = "ControllingNeMaintenanceMode";
   final static String CONTROLLING_NE_DN = "ControllingNeDN";
   final static String CONTROLLING_NE_NOTES = "ControllingNeNotes";
   final static String CONTROLLING_NE_LATEST_NOTE = "ControllingNeLatestNote";
   /**
    * This value and the next contain upper case and a space. That keeps them distinct from every
    * CamelCase key above.
    */
   final static String NO_DETAILS = "NO DETAILS";
   final static String DETAILS = "DETAILS";
   /**
    * The lower-case prefix sets this property name apart from the other keys.
    */
   final static String DROP_TARGET_PROP = "fmthlpDropTarget";

   /**
    * These are further action names in the same underscore style as SAVE_ACTION.
    */
   final static String DISCARD_ACTION = "discard_action";
   final static String EDIT_ACTION = "edit_action";
   final static String HYPERLINK_ACTION = "hyperlink_action";
   final static String IN_ALARM_INFO = "InAlarmInfo";
   final static String IN_MANUAL_PAGE_INFO = "InManPageInfo";
   final static String ALARM_INFO_PANEL = "alarmInfoPanel";
   final static String MAN_PAGE = "ManPage";
   final static String MAN_PAGE_ALARM_TYPE = "ManPageAlarmType";
   /**
    * These are HTML character entities for ">" and "<". Substituting them keeps text from being
    * read as markup, so "a<b" becomes "a&lt;b".
    */
   final static String GREATER_THAN = "&gt;";
   final static String LESS_THAN = "&lt;";
   /**
    * This is a marker string for a value that has not been set. Compare it as an exact,
    * case-sensitive string.
    */
   final static String NOT_SET = "NotSet";
}
