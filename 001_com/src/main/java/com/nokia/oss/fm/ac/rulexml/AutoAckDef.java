/*
 * Simple action built from "autoack" and "autoAckedAlarm" that reports id 1.
 */
package com.nokia.oss.fm.ac.rulexml;

/**
 * Autoack definition.
 */
public class AutoAckDef extends SimpleAction {

    public AutoAckDef() {
        super("autoack", "autoAckedAlarm");
    }

    int getId() {
        return 1;
    }

}
