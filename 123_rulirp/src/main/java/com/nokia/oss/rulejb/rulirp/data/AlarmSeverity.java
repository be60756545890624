/*
 * Maps the five alarm severities to a numeric id, from 5 for critical down to 1 for indeterminate,
 * and to a display label read from UI properties, then looks up a constant by either one. The
 * labels are fetched once, while the enum class initializes, so later changes to the properties do
 * not reach these constants.
 */
package com.nokia.oss.rulejb.rulirp.data;

import com.nokia.oss.rulejb.rulirp.util.PropertiesHandlerUtil;

/**
 * Alarm Severity enumeration type.
 *
 */
public enum AlarmSeverity
  {

    
    SEVERITY_CRITICAL(5, PropertiesHandlerUtil.getInstance().getUIValue("Severity.Critical")),
    SEVERITY_MAJOR(4, PropertiesHandlerUtil.getInstance().getUIValue("Severity.Major")),
    SEVERITY_MINOR(3, PropertiesHandlerUtil.getInstance().getUIValue("Severity.Minor")),
    SEVERITY_WARNING(2, PropertiesHandlerUtil.getInstance().getUIValue("Severity.Warning")),
    SEVERITY_INDETERMINATE(1, PropertiesHandlerUtil.getInstance().getUIValue("Severity.Indeterminate"));
  
    /**
     * Constructor defining the Severity Id and severityIdName
     * @param severity_id
     */
    private AlarmSeverity(int severity_id, String severityIdName)
      {
        this.severityId = severity_id;
        this.severityName = severityIdName;
      }
    private int severityId;
    private String severityName;
    /**
     * getSeverityId method.
     * @return Returns int.
     */
    private int getSeverityId()
      {
        return severityId;
      }
    /**
     * getSeverityName method.
     * @return Returns String.
     */
    public String getSeverityName()
      {
        return severityName;
      }
    
    /**
     * This method is used to return the corresponding AlarmSeverity of given Id.
     * @param id
     * @return Returns AlarmSeverity.
     */
    public static AlarmSeverity getSeverity(int id)
      {
        // Scans values() in order and returns the first constant whose id matches, or null if none
        // does. For example, 4 gives SEVERITY_MAJOR, while 0 or 6 gives null.
        AlarmSeverity alarmSeverity = null;
        for(AlarmSeverity severity:AlarmSeverity.values())
          {
            if (severity.getSeverityId() == id)
              {
                alarmSeverity = severity;
                break;
              }
          }
        return alarmSeverity;
      }
    
    public static AlarmSeverity getSeverityFromUIValue(String uiValue)
    {
      AlarmSeverity requestedSeverity = null;
      for(AlarmSeverity severityType : AlarmSeverity.values())
      {
          // The comparison ignores case. A null uiValue never matches, so the method returns null,
          // and if two labels compare equal the first declared constant wins.
          if(severityType.getSeverityName().equalsIgnoreCase(uiValue))
          {
              requestedSeverity = severityType;
              break;
          }
      }
      return requestedSeverity;
    }
}
