package com.nokia.oss.desfil.fledit.util;

/**
 *The constant class for tool setting<br>
 *
 */
public final class ToolSettings
{

   /** loading all alarms */
   public static final String LOADING_ALL_ALARMS_PROPERTY = "com.nokia.oss.monfmt.fmtevl.loadingAllAlarms#java.lang.Boolean";

   /** maximum alarm in event list property */
   public static final String MAX_ALARMS_IN_EVENT_LIST_PROPERTY = "com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventList#java.lang.Long";

   /** maximum alarm in event history property */
   public static final String MAX_ALARMS_IN_EVENT_HISTORY_PROPERTY = "com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventHistory#java.lang.Long";

   /** maximum warning alarms in warning tool property */
   public static final String MAX_WARNING_ALARMS_IN_WARNING_TOOL_PROPERTY = "com.nokia.oss.monfmt.fmtevl.maxWarningAlarmsInWarningTool#java.lang.Long";

   /** filter entity property */
   public static final String FILTER_ENTITY_PROPERTY = "com.nokia.oss.monfmt.fmtevl.filterEntity#java.lang.String";

   /** severity blinking period property */
   public static final String SEVERITY_BLINKING_PERIODE_PROPERTY = "com.nokia.oss.monfmt.fmtevl.severityBlinkingPeriode#java.lang.Long";

   /** sound activated property */
   public static final String SOUND_ACTIVATED_PROPERTY = "com.nokia.oss.monfmt.fmtevl.soundActivated#java.lang.Boolean";

   /** sound interval property */
   public static final String SOUND_INTERVALL_PROPERTY = "com.nokia.oss.monfmt.fmtevl.soundIntervall#java.lang.Long";
   
   /** sound alarm criteria property */
   public static final String SOUND_ALARM_CRITERIA_PROPERTY = "com.nokia.oss.monfmt.fmtevl.soundAlarmCriteria#java.lang.String";

   /** open new instance in quick filter property */
   public static final String OPEN_NEW_INSTANCE_IN_QUICK_FILTER_PROPERTY = "com.nokia.oss.monfmt.fmtevl.openNewInstanceInQuickFilter#java.lang.Boolean";

   /** fm pipe status polling interval property */
   public static final String FM_PIPE_STATUS_POLLING_INTERVAL_PROPERTY = "com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long";
   
   /** waiting time upon load all */
   public static final String WAITING_TIME_UPON_LOAD_ALL_PROPERTY = "com.nokia.oss.monfmt.fmtevl.waitingTimeUponLoadAll#java.lang.Long";

   /** no instances of this class */
   private ToolSettings()
   {
   // nothing to do
   }
}
