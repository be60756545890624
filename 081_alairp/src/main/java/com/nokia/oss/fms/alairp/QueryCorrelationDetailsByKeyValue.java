package com.nokia.oss.fms.alairp;

import javax.oss.NamedQueryValue;
import javax.oss.fault.AlarmKey;

/**
 *
 * Query value for correlation details of an alarm.
 *
 * see {@link QueryCorrelationDetailsByKeyValueImpl} class
 */
public interface QueryCorrelationDetailsByKeyValue extends NamedQueryValue {

   /**
    * Attribute name for the alarm key whose correlation details are queried.
    */
   public static final String CORRELATING_KEY = "correlatingKey";

   /**
    * Same string as QueryByMoreAttributesValue.ROW_NUM.
    */
   public static final String ROWNUM = "rownum";


   /**
    * Set and get methods for correlatingKey
    * @return AlarmKey
    */
   public AlarmKey getCorrelatingKey();
   public void setCorrelatingKey(AlarmKey correlatingKey);

   /**
    * Set and get methods for ROWNUM
    * @return long
    */
   public long getRownum();
   public void setRownum(long rownum);
}
