package com.nokia.oss.monfmc.fmclie.util;

/**
 * Class contains String constants used to 
 * store permission attributes for FM elements
 */
public class PermissionConstants { 
  
  /**
   * Constant names differ from their values, for example PERMISSION_DAA holds "AlarmCleanup". Look
   * up by value.
   */
  public static final String PERMISSION_ALARMOPERATION = "AlarmOperation";
  
  public static final String PERMISSION_DAA = "AlarmCleanup";
  
  public static final String PERMISSION_MAMO_AUPL = "AlarmSyncandMaintenance";
  
  public static final String PERMISSION_OBJECT_MO = "FM_ManagedObject";
  
  public static final String PERMISSION_OBJECT_ALARM = "FM_Alarm";
  
  public static final String PERMISSION_AV = "AlarmView";
}
