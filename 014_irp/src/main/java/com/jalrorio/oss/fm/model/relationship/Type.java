package com.jalrorio.oss.fm.model.relationship;

/**
 * Kinds of relationship between managed objects, with the name shown for each.
 */
public enum Type {

    AGENT("Agent"),
    MAINTENANCE_REGION("Maintenance Region"),
    SITE("Site"),
    WORKING_SET("Working Set"),
    OBJECT("Object");

    private final String value;

    private Type(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
