package com.nokia.oss.fm.smi.domainobjects;

/**
 * The perceived severity of an alarm, as the text that an event's perceivedSeverity field holds.
 */
public enum PerceivedSeverityValue {
    MINOR("minor");

    private final String severityString;

    PerceivedSeverityValue(String severityString) {
        this.severityString = severityString;
    }

    public String getSeverityString() {
        return severityString;
    }
}
