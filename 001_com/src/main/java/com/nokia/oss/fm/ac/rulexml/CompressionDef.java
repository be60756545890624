/*
 * Simple action built from "compression" and "compressedAlarm" plus a group and two option
 * strings, reporting id 3.
 */
package com.nokia.oss.fm.ac.rulexml;

/**
 * Compression actions.
 * 
 */
public class CompressionDef extends SimpleAction {

    public CompressionDef(String[] group, String ackCompression, String cancelCompressedEvents) {
        super("compression", "compressedAlarm", group, ackCompression, cancelCompressedEvents);
    }

    int getId() {
        return 3;
    }

}
