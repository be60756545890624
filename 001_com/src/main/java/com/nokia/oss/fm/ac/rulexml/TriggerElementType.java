/*
 * Maps each trigger setting to the XML element name that TriggerDef writes; getValue returns the
 * name fixed by the constructor, so MAX_PROCESS gives "maxProcesses".
 */
package com.nokia.oss.fm.ac.rulexml;

public enum TriggerElementType {
    TRIGGER_ACTION_NAME("trigger"),
    TRIGGER_ALARM("triggerAlarm"),
    TRIGGER_COMMAND("triggerCommand"),
    MAX_PROCESS("maxProcesses"),
    NUMBER_OF_RESTART("nbrOfRestarts"),
    DELAYS_BETWEEN_RETRIES("delayBetweenRetries"),
    MAX_EXECUTION_TIME("maxExecutionTime"),
    TRIGGER_ALARM_NOTIFICATION("triggerAlarmNotification");

    private String name = null;

    TriggerElementType(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.name;
    }
}
