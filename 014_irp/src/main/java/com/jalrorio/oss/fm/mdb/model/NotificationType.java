package com.jalrorio.oss.fm.mdb.model;

/**
 * Sources of managed object notifications, by the value of the message's "ObjectType" property.
 */
public enum NotificationType {

    NASDA("nasda"),
    CONFIGURATOR("configurator");

    private final String value;

    private NotificationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
