/*
 * Ties each rule editor help topic to a fixed help ID string; callers pick a constant and read its
 * string through getValue, and nothing here changes after class loading.
 */
package com.nokia.oss.rulgui.rulcli.util;

/**
 * Enum for Rule Editor HelpID
 */
public enum RuleEditorHelpID {

    /**
     * Every constant from here down to TRIGGERING_HELPID uses a "mondtools," prefix followed by a
     * topic title, and the whole string is kept verbatim.
     */
    RELATION_CONDITION_HELPID("mondtools,Relation Conditions Help"), 
    ALARM_ACTION_HELPID("mondtools,Alarm Actions Help"), 
    ACK_WITH_CANCEL_HELPID("mondtools,Acknowledging with cancel Alarm Help"), 
    FORWARDING_EMAIL_HELPID("mondtools,Forwarding Alarms to e-mail Help"), 
    ALARM_RELATION_HELPID("mondtools,Defining alarm relation Help"), 
    AUTO_ACK_HELPID("mondtools,Auto-acknowledging Alarms Help"), 
    COMPRESSION_HELPID("mondtools,Compressing Alarm Help"), 
    COUNT_CONDITION_HELPID("mondtools,Defining count conditions Help"), 
    CREATE_NEW_ALARM_HELPID("mondtools,Creating new Alarms for count rule Help"), 
    DELAYED_AUTO_CLEAR_HELPID("mondtools,DelayedAutoClear Alarms Help"), 
    DEFINING_SCHEDULE_HELPID("mondtools,Defining Schedules Help"), 
    ADDING_PATTERNS_HELPID("mondtools,Adding Patterns Help"), 
    FILTERING_ALARM_HELPID("mondtools,Filtering Alarms Help"), 
    FORWARDING_ALARM_HELPID("mondtools,Forwarding Alarms Help"), 
    IMMEDIATELY_CANCEL_HELPID("mondtools,Canceling Alarms immediately Help"), 
    INFORMING_DELAY_HELPID("mondtools,Defining informing delay Help"), 
    MO_RELATION_HELPID("mondtools,Defining managed object relation Help"), 
    /**
     * Unlike its neighbours, this name has no _HELPID suffix, so code referring to it must use
     * ORDER_RELATION exactly.
     */
    ORDER_RELATION("mondtools,Defining order conditions Help"), 
    RECLASSIFY_HELPID("mondtools,Reclassifying Alarms Help"), 
    SUPPRESSION_HELPID("mondtools,Suppressing Alarm Help"), 
    TEXT_MODULATION_HELPID("mondtools,Modulating the text of an alarm Help"), 
    THRESHOLD_HELPID("mondtools,Filtering threshold Alarms Help"), 
    TIME_WINDOW_HELPID("mondtools,Defining time windows Help"), 
    TOGGLE_HELPID("mondtools,Filtering toggle Alarms Help"), 
    TRIGGERING_HELPID("mondtools,Triggering rules Help"), 
    /**
     * The only value without the "mondtools," prefix.
     */
    HELP_ID("helpID"); 

    /**
     * Set only by the constructor; no shown code reassigns it.
     */
    private String ruleEditorHelpID;
    RuleEditorHelpID(String ruleEditorHelpID) {
        this.ruleEditorHelpID = ruleEditorHelpID;
    }
    /**
     * For example, TOGGLE_HELPID.getValue() returns "mondtools,Filtering toggle Alarms Help".
     */
    public String getValue() {
        return ruleEditorHelpID;
    }
}
