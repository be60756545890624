package com.nokia.oss.fm.ac.rulexml;

/**
 * AcknowledgeWithCanceledAlarm actions. The alarm is acknowledged and canceled
 */
public class AckWithCancelDef extends SimpleAction {

    public AckWithCancelDef() {
        super("ackwithcancel", "ackWithCancelledAlarm");
    }

    /**
     * Identifier 2, distinct from autoack (1) and compression (3).
     */
    int getId() {
        return 2;
    }
}
