package com.jalrorio.oss.fm.model;

/**
 * Alarm severities with the integer codes the clients map (1 critical ... 5 cleared) and the
 * names they show.
 */
public enum AlarmSeverity {

    CRITICAL(1, "Critical"),
    MAJOR(2, "Major"),
    MINOR(3, "Minor"),
    WARNING(4, "Warning"),
    CLEARED(5, "Cleared");

    private final int value;
    private final String name;

    private AlarmSeverity(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
