package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.NokiaAlarmAndNewNotificationAttributes;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * The Class NokiaAlarmAndNewNotificationAttributesMapper.
 */
public class NokiaAlarmAndNewNotificationAttributesMapper {

  /**
   * Map the result set row into the NokiaAlarmAndNewNotificationAttributes
   * object. <br>
   * The attributes are:<br>
   * boolean correlatingAlarm<br>
   * boolean hiddenAlarm<br>
   * boolean internalAlarm <br>
   * short originalSeverity<br>
   * short severity<br>
   * Only the requested attributes are mapped; an empty array maps all of them.
   * 
   * @param resultSet
   *          the result set
   * @param object
   *          the object to fill
   * @param attributes
   *          the sorted attribute names to map
   * @throws SQLException
   *           the SQL exception
   */
  public static void map(ResultSet resultSet, NokiaAlarmAndNewNotificationAttributes object,
      String[] attributes) throws SQLException {

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "correlatingAlarm") >= 0) {
      // getBoolean returns false for SQL NULL, so a NULL here reads as false.
      boolean correlatingAlarm = resultSet.getBoolean("CORRELATING_ALARM");
      object.setCorrelatingAlarm(correlatingAlarm);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "hiddenAlarm") >= 0) {
      boolean correlatedAlarm = resultSet.getBoolean("CORRELATED_ALARM");
      object.setHiddenAlarm(correlatedAlarm);
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "internalAlarm") >= 0) {
      boolean intAlarm = resultSet.getBoolean("INTERNAL_ALARM");
      if (!resultSet.wasNull()) {
        object.setInternalAlarm(intAlarm);
      } else {
        object.setInternalAlarm(Boolean.FALSE);
      }
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "originalSeverity") >= 0) {
      // wasNull keeps NULL distinct from 0: a NULL becomes null, while a stored 0 stays 0.
      short originalSeverity = resultSet.getShort("ORIGINAL_SEVERITY");
      if (!resultSet.wasNull()) {
        object.setOriginalSeverity(originalSeverity);
      } else {
        object.setOriginalSeverity(null);
      }
    }

    if (attributes.length == 0
        || Arrays.binarySearch(attributes, "severity") >= 0) {
      // No null check here, so a NULL SEVERITY is set as 0.
      short severity = resultSet.getShort("SEVERITY");
      object.setSeverity(severity);
    }
  }
}
