package com.nokia.oss.fm.smi.domainobjects;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One event for the fault-management southbound interface: the alarm it concerns (alarm id,
 * specific problem, the reporting object's DN, FQDN, global id and address), its time as text, and
 * further named fields.
 */
public abstract class Ofas implements Serializable {

    private static final long serialVersionUID = 1L;

    private String alarmId;
    private long specificProblem;
    private String eventTime;
    private String systemDn;
    private String fqdn;
    private String globalId;
    private String ipAddress;
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    public abstract OfasType getType();

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public long getSpecificProblem() {
        return specificProblem;
    }

    public void setSpecificProblem(long specificProblem) {
        this.specificProblem = specificProblem;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getSystemDn() {
        return systemDn;
    }

    public void setSystemDn(String systemDn) {
        this.systemDn = systemDn;
    }

    public String getFqdn() {
        return fqdn;
    }

    public void setFqdn(String fqdn) {
        this.fqdn = fqdn;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /** Sets a named field; a later value for the same name replaces the earlier one. */
    public void setField(String name, String value) {
        fields.put(name, value);
    }

    public Map<String, String> getFields() {
        return fields;
    }
}
