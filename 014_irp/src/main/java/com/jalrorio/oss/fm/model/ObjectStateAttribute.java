package com.jalrorio.oss.fm.model;

/**
 * Values of an object's monitoring state (attribute Monitoring_ObjectState), by the name they are
 * stored under.
 */
public enum ObjectStateAttribute {

    OPERATIONAL("OPERATIONAL"),
    CREATED_FROM_NETWORK("CREATED_FROM_NETWORK");

    private final String name;

    private ObjectStateAttribute(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
