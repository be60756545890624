package com.jalrorio.oss.fm.model;

/**
 * Connectivity attributes of a controlling object (agent), by the attribute name they are stored
 * under.
 */
public enum ConnectivityAttribute {

    NAME("name");

    private final String name;

    private ConnectivityAttribute(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
