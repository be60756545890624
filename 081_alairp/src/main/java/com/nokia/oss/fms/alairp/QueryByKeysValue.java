package com.nokia.oss.fms.alairp;

import javax.oss.fault.AlarmKey;

/**
 * This interface an implemented by value class for queries
 * that need or allow the user to specify what alarms to query by Key
 * The implementation class {@link QueryByKeysValueImpl} can be used for these query values.
 */
public interface QueryByKeysValue extends OrderedQueryValue {

   /**
    * Mandatory attribute
    * name for passing sequence of {@link AlarmKey} as filter to the query
    */
   public static final String ALARM_KEYS = "alarmKeys";
   
   /**
    * @see #setAlarmKey(AlarmKey)
    * @param alarmKeys AlarmKey objects
    */
   void setAlarmKeys(AlarmKey[] alarmKeys);

   /**
    * Use this method if a single AlarmKey is passed.
    * Convenience method; invoking this method is equivalent to
    * invoking setAlarmKeys(new AlarmKey [] {alarmKey}.
    *
    * @param alarmKey alarm key to be set.
    */
   void setAlarmKey(AlarmKey alarmKey);

   /**
    * Get AlarmKeys property (zero or more AlarmKey objects)
    * as a property of a NamedQueryValue
    *
    * @return the AlarmKey[] for this attribute.
    */
   AlarmKey[] getAlarmKeys();
}
