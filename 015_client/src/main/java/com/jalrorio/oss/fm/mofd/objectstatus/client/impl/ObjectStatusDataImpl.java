/*
 * Holds one object-status record as a map from attribute name to value. Typed getters read fixed
 * column names from DefaultObjectStatusColumns through getAttributeValue and cast the stored
 * value. Values are written with setAttribute or setAttributes. A key that was never set reads as
 * null, and a value of a different type than the getter expects fails with ClassCastException.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.DefaultObjectStatusColumns;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;

import java.util.HashMap;
import java.util.Map;

public class ObjectStatusDataImpl implements ObjectStatusData {

    /**
     * Backing store for every attribute; because it is a HashMap, a key stored with a null value
     * and a key never stored both read back as null.
     */
    private Map<String, Object> attributeMap = new HashMap<String, Object>();

    @Override
    public Object getAttributeValue(final String attrName) {
        return attributeMap.get(attrName);
    }

    @Override
    public void setAttribute(final String attrName, final Object attrValue) {
        attributeMap.put(attrName, attrValue);
    }

    public void setAttributes(final Map<String, Object> attributeMap) {
        // Merges into the existing map instead of replacing it, so earlier attributes stay unless
        // the incoming map has the same key, in which case the incoming value wins.
        this.attributeMap.putAll(attributeMap);

    }

    @Override
    public Boolean isRootObject() {
        // Returns null, not false, when the root-object flag was never set.
        return (Boolean) getAttributeValue(DefaultObjectStatusColumns.IS_ROOT_OBJECT.getValue());
    }

    @Override
    public String getDN() {
        return (String) getAttributeValue(DefaultObjectStatusColumns.DISTINGUISHED_NAME.getValue());
    }

    @Override
    public String getAdaptationId() {
        return (String) getAttributeValue(DefaultObjectStatusColumns.ADAPTATION_ID.getValue());
    }

    @Override
    public String getAdaptationRelease() {
        // Reads the CLASS_RELEASE column.
        return (String) getAttributeValue(DefaultObjectStatusColumns.CLASS_RELEASE.getValue());
    }

    @Override
    public String getObjectClass() {
        return (String) getAttributeValue(DefaultObjectStatusColumns.OBJECT_CLASS.getValue());
    }

    @Override
    public Long getGid() {
        // The stored value must be a Long; an Integer stored under this column would fail the
        // cast.
        return (Long) getAttributeValue(DefaultObjectStatusColumns.GID.getValue());
    }

    @Override
    public String getName() {
        return (String) getAttributeValue(DefaultObjectStatusColumns.NAME.getValue());
    }

    @Override
    public String getMaxAlarmSeverity() {
        return (String) getAttributeValue(DefaultObjectStatusColumns.MAX_ALARM_SEVERITY.getValue());
    }

    @Override
    public Integer getCriticalAlarmsCount() {
        return (Integer) getAttributeValue(DefaultObjectStatusColumns.CRITICAL_ALARMS_COUNT.getValue());
    }

    @Override
    public Integer getMajorAlarmsCount() {
        return (Integer) getAttributeValue(DefaultObjectStatusColumns.MAJOR_ALARMS_COUNT.getValue());
    }

    @Override
    public Integer getMinorAlarmsCount() {
        return (Integer) getAttributeValue(DefaultObjectStatusColumns.MINOR_ALARMS_COUNT.getValue());
    }

    @Override
    public Integer getUnacknowledgedAlarmsCount() {
        return (Integer) getAttributeValue(DefaultObjectStatusColumns.UNACKNOWLEDGE_ALARMS_COUNT.getValue());
    }

    @Override
    public String toString() {
        return "ObjectStatusDataImpl [attributeMap=" + attributeMap + "]";
    }

}
