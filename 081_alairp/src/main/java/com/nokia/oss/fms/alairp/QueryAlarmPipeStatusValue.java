package com.nokia.oss.fms.alairp;

import javax.oss.NamedQueryValue;

/**
 *
 * Query value carrying the system name whose alarm pipe status is queried.
 *
 **/
public interface QueryAlarmPipeStatusValue extends NamedQueryValue {
   /**
    * Attribute name that the implementation registers and checks before returning the system name.
    */
   public static final String SYSTEM_NAME = "systemName";

   public String getSystemName();
   public void setSystemName(String aSystemName);
}
