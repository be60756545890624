/*
 * Lists the ten alarm event types, each with a numeric id, a name stored in the database and a
 * display label read from UI properties when the class initializes. Callers resolve a constant
 * from its id or from its display label, and read the database name or label back through the
 * public getters.
 */
package com.nokia.oss.rulejb.rulirp.data;

import com.nokia.oss.rulejb.rulirp.util.PropertiesHandlerUtil;

/**
 * provide event type in alarms according to the alarm definition.
 *
 */
public enum EventType
  {
    /**
     * Event types.
     */
    PROCESSING_ERROR(4, "PROCESSING_ERROR_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.ProcessingError")),
    /**
     * Declaration order does not follow id order: PROCESSING_ERROR above carries id 4. So a
     * values() index and an id must not be used in place of each other.
     */
    COMMUNICATION_TYPE(1, "COMMUNICATION_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.Communication")),
    ENVIRONMENTAL_TYPE(2, "ENVIRONMENTAL_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.Environmental")),
    EQUIPMENT_TYPE(3, "EQUIPMENT_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.Equipment")),
    QUALITY_OF_SERVICE_TYPE(5, "QUALITY_OF_SERVICE_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.QoS")),
    INTEGRITY_VIOLATION_TYPE(6, "INTEGRITY_VIOLATION_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.IntegrityViolation")),
    /**
     * to represent the OPERATIONAL_VIOLATION event type.
     */
    OPERATIONAL_VIOLATION_TYPE(7, "OPERATIONAL_VIOLATION_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.OperationalViolation")),
    /**
     * to represent the PHYSICAL_VIOLATION event type.
     */
    PHYSICAL_VIOLATION_TYPE(8, "PHYSICAL_VIOLATION_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.PhysicalViolation")),
    SECURITY_VIOLATION_TYPE(9, "SECURITY_VIOLATION_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.SecurityViolation")),
    TIME_DOMAIN_VIOLATION_TYPE(10, "TIME_DOMAIN_VIOLATION_ALARM", PropertiesHandlerUtil.getInstance().getUIValue("AlarmType.TimeDomainViolation"));

    private EventType(int typeId, String dbName, String uiName)
      {
        this.eventTypeId = typeId;
        this.dbValue = dbName;
        this.uiValue = uiName;
      }

    /**
     * getEventType method.
     * @return Returns EventType.
     * @param count indicate Event type Id.
     */
    public static EventType getEventType(int count)
    {
      // Returns the constant whose id equals count, or null when none does. Ids run from 1 to 10,
      // so getEventType(4) gives PROCESSING_ERROR and getEventType(11) gives null.
      EventType requestedEventType = null;
      
      for (EventType eventType:EventType.values())
      {
        if (eventType.getEventTypeId() == count)
        {
          requestedEventType = eventType;
          break;
        }
      }
      return requestedEventType;
    }
    
    public static EventType getEventTypeFromUIValue(String uiValue)
    {
      EventType requestedEventType = null;
      for(EventType eventType : EventType.values())
      {
          // The label match ignores case. A null argument matches nothing, and if two labels
          // compare equal the first declared constant wins.
          if(eventType.getUIValue().equalsIgnoreCase(uiValue))
          {
              requestedEventType = eventType;
              break;
          }
      }
      return requestedEventType;
    }
    
    private int eventTypeId;
    private String dbValue;
    private String uiValue;
    
    /**
     * getEventTypeId method.
     * @return Returns int.
     */
    private int getEventTypeId()
      {
        return eventTypeId;
      }

    public String getUIValue()
    {
      return this.uiValue;
    }

    /**
     * Returns the database form, such as COMMUNICATION_ALARM for COMMUNICATION_TYPE, which is
     * separate from the display label returned by getUIValue.
     */
    public String getDBValue()
    {
      return this.dbValue;
    }
  }
