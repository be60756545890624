package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Common to all actions: Creates <command> tag that can replace many tags in
 * other XML tags contextually
 */
public class SubCommands {
    
    /**
     * These constants index both COMMAND_TAGS and myCommandValues, so each must equal its tag's
     * position. COMMAND_LENGTH must equal the array length.
     */
    public static final int SEVERITY = 0;
    
    public static final int ACKNOWLEDGE = 1;
    
    public static final int ALARM_TEXT = 2;
    
    public static final int ALARM_ADD_INFO = 3;
    
    public static final int USER_ADD_INFO = 4;
    
    public static final int DIAG_INFO = 5;
    
    public static final int EXTRA_TEXT_INFO = 6;
    
    public static final int ADDITIONAL_TEXT_5 = 7;
    
    public static final int ADDITIONAL_TEXT_6 = 8;
    
    public static final int ADDITIONAL_TEXT_7 = 9;
    
    public static final int PC_CODE = 10;
    
    public static final int PC_TEXT = 11;
    
    private static final int COMMAND_LENGTH = 12;
    
    private static final String[] COMMAND_TAGS = { "severity",
            "acknowledge",
            "alarmText",
            "alarmAddInfo",
            "userAddInfo",
            "diagInfo",
            "extraTextField",
            "addText5",
            "addText6",
            "addText7",
            "pcCode",
            "pcText"};
    
    /** alarm category */
    private String myAlarmCategory;
    
    /** command values */
    private String[] myCommandValues;
    
    /**
     * Constructs a new SubCommands
     * @param alarmCategory
     */
    public SubCommands(String alarmCategory) {
        myAlarmCategory = alarmCategory;
        myCommandValues = new String[COMMAND_LENGTH];
    }
    
    /**
     * set the <command>
     * @param commandType
     * @param commandValue 
     * @return an instance to the SubCommands object
     */
    public SubCommands set(int commandType, String commandValue) {
        // A commandType outside 0 to 11 throws ArrayIndexOutOfBoundsException. Passing null clears
        // a value that was set earlier.
        myCommandValues[commandType] = commandValue;
        return this;
    }
    
    /**
     * Converts the SubCommands object into an Element
     * @param document used to create the XML element object
     */
    public Node getElement(Document document) {
        Element result = document.createElement("command");
        Element alarm = document.createElement("alarm");
        result.appendChild(alarm);
        alarm.appendChild(document.createTextNode(myAlarmCategory));
        // Commands are written in index order, not in the order they were set, and null entries
        // are skipped.
        for (int i = 0; i < COMMAND_LENGTH; i++) {
            if (myCommandValues[i] != null) {
                Element command = document.createElement(COMMAND_TAGS[i]);
                result.appendChild(command);
                command.appendChild(document.createTextNode(myCommandValues[i]));
            }
        }
        return result;
    }
}
