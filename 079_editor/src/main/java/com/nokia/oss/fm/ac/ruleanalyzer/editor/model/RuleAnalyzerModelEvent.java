/*
 * Carries one change to the attribute map of RuleAnalyzerModel: the event type, the attribute name
 * and the new value. RuleAnalyzerModel creates these events and hands them to the matching
 * listener callback. For removals the value is null. The class has no setters, so an event keeps
 * the values it was built with.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

/**
 * This class is responsible for maintaining details of event against attribute
 * 
 * 
 */
public class RuleAnalyzerModelEvent {

    private static final String WHITE_SPACE = " "; //$NON-NLS-1$
    /**
     * The three type strings tell added, removed and updated events apart. They are passed as
     * eventType when RuleAnalyzerModel builds an event.
     */
    public static final String ATTRIBUTE_ADDED = "attributeAdded"; //$NON-NLS-1$
    public static final String ATTRIBUTE_REMOVED = "attributeRemoved"; //$NON-NLS-1$
    public static final String ATTRIBUTE_UPDATED = "attributeUpdated"; //$NON-NLS-1$

    private String eventType;
    private String attribute;
    private String value;

    /**
     * Constructor
     * 
     * @param eventType
     * @param attribute
     * @param value
     */
    public RuleAnalyzerModelEvent(String eventType, String attribute, String value) {
        super();
        this.eventType = eventType;
        this.attribute = attribute;
        this.value = value;
    }

    public String getEventType() {
        return eventType;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getAttributeValue() {
        return value;
    }

    @Override
    public String toString() {

        // For example, an added event for attribute "ruleName" with value "x" prints
        // "attributeAdded Attribute : ruleName Value : x". A null value prints as "null".
        StringBuilder toStringBuilder = new StringBuilder(getEventType());
        toStringBuilder.append(WHITE_SPACE);
        toStringBuilder.append("Attribute : "); //$NON-NLS-1$
        toStringBuilder.append(getAttribute());
        toStringBuilder.append(WHITE_SPACE);
        toStringBuilder.append("Value : "); //$NON-NLS-1$
        toStringBuilder.append(getAttributeValue());

        return toStringBuilder.toString();
    }
}
