package com.jalrorio.oss.fm.mofd.objectstatus.client.agent;

/**
 * Provide methods to access result of get Root Objects service.
 */
public interface ObjectStatusData {
    /**
     * @param attributeName attributeName
     * @return value for provided attribute name
     */
    Object getAttributeValue(String attributeName);
    
    /**
     * @param attributeName attributeName
     * @param attributeValue attributeValue
     */
    void setAttribute(String attributeName, Object attributeValue);
    
    /**
     * @return root object flag
     */
    Boolean isRootObject();
    
    /**
     * @return DN
     */
    String getDN();
    
    /**
     * @return adaptation id
     */
    String getAdaptationId();
    
    /**
     * @return adaptation release
     */
    String getAdaptationRelease();
    
    /**
     * @return object class
     */
    String getObjectClass();
    
    /**
     * @return gid
     */
    Long getGid();
    
    /**
     * @return name
     */
    String getName();
    
    /**
     * @return alarm severity
     */
    String getMaxAlarmSeverity();
    
    /**
     * @return critical alarm count
     */
    Integer getCriticalAlarmsCount();
    
    /**
     * @return major alarm count
     */
    Integer getMajorAlarmsCount();
    
    /**
     * @return minor alarm count
     */
    Integer getMinorAlarmsCount();
    
    /**
     * @return unacknowledged alarm count
     */
    Integer getUnacknowledgedAlarmsCount();
    
}
