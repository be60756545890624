/*
 * Static helpers read and write named entries in two containers of a NotificationDTO: its internal
 * data map and its MapMessage. Reads return null when the container or the entry is absent, and
 * writes create and attach an empty container first. The overload sequence id is one such
 * MapMessage entry, stored as a Long.
 */
package com.nokia.oss.interfaces.icf.notificationdispatcher.utils;

import com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.MapMessage;
import com.nokia.oss.interfaces.icf.notificationdispatcher.dtos.NotificationDTO;

import java.util.HashMap;
import java.util.Map;

public class NotificationDTOAccessor {

  public static Object getInternalDataMapEntry(NotificationDTO notifDTO, String propertyName) {
    Map<String, Object> internalMap = notifDTO.getInternalDataMap();
    // Yields null both for a missing map and for a key mapped to null.
    return ((internalMap == null) || (internalMap.get(propertyName) == null)) ? null : internalMap.get(propertyName);
  }

  public static Object getMapMessageEntry(NotificationDTO notifDTO, String propertyName) {
    MapMessage mapMessage = notifDTO.getMapMessage();
    return ((mapMessage == null) || (mapMessage.getObject(propertyName) == null)) ? null : mapMessage.getObject(propertyName);
  }

  public static Object setInternalDataMapEntry(NotificationDTO notifDTO, String propertyName, Object propertyValue) {
    Map<String, Object> internalDataMap = notifDTO.getInternalDataMap();
    if (internalDataMap == null) {
      internalDataMap = new HashMap<String, Object>();
      notifDTO.setInternalDataMap(internalDataMap);
    }
    // Returns the value previously stored under the key, or null if there was none.
    return internalDataMap.put(propertyName, propertyValue);
  }

  public static void setMapMessageEntry(NotificationDTO notifDTO, String propertyName, Object propertyValue) {
    MapMessage mapMessage = notifDTO.getMapMessage();
    if (mapMessage == null) {
      mapMessage = new MapMessage();
      notifDTO.setMapMessage(mapMessage);
    }
    mapMessage.setObject(propertyName, propertyValue);
  }

  public static Long getOverloadSequenceId(NotificationDTO notifDTO) {
    // Throws ClassCastException if a value of another type was stored under this key.
    return (Long) NotificationDTOAccessor.getMapMessageEntry(notifDTO, "OVERLOAD_SEQUENCE_ID");
  }

  public static void setOverloadSequenceId(NotificationDTO notifDTO, Long overloadSequenceId) {
    NotificationDTOAccessor.setMapMessageEntry(notifDTO, "OVERLOAD_SEQUENCE_ID", overloadSequenceId);
  }
}
