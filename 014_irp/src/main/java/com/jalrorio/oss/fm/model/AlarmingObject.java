package com.jalrorio.oss.fm.model;

import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * An alarming object with its attribute values, grouped by attribute group name. Identity, class
 * and maintenance mode state come from its light form.
 */
public class AlarmingObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final AlarmingObjectLite alarmingObjectLite;
    private final String instance;
    private final Date modificationTime;
    private final Map<String, Map<String, Object>> attributeGroups;

    public AlarmingObject(AlarmingObjectLite alarmingObjectLite, String instance, Date modificationTime,
            Map<String, Map<String, Object>> attributeGroups) {
        this.alarmingObjectLite = alarmingObjectLite;
        this.instance = instance;
        this.modificationTime = modificationTime;
        this.attributeGroups = attributeGroups;
    }

    public AlarmingObjectLite getAlarmingObjectLite() {
        return alarmingObjectLite;
    }

    public long getId() {
        return alarmingObjectLite.getId();
    }

    public String getDN() {
        return alarmingObjectLite.getDN();
    }

    public String getPresentationName() {
        return alarmingObjectLite.getPresentationName();
    }

    public ObjectClassDefKey getObjectClassDefKey() {
        return alarmingObjectLite.getObjectClassDefKey();
    }

    public int getMaMoState() {
        return alarmingObjectLite.getMaMoState();
    }

    public String getInstance() {
        return instance;
    }

    public Date getModificationTime() {
        return modificationTime;
    }

    public List<String> getAttributeGroupNames() {
        return new ArrayList<String>(attributeGroups.keySet());
    }

    /**
     * The value of the attribute in the group, or null when the group or the attribute is absent.
     */
    public Object getAttributeValue(String groupName, String attributeName) {
        Map<String, Object> group = attributeGroups.get(groupName);
        return group == null ? null : group.get(attributeName);
    }
}
