/*
 * Decides whether two Swing actions launch the same thing. It compares, in order, their trimmed
 * actionURL values, then their executionType values, then their additionalProperties maps when
 * both hold HashMaps.
 */
package com.nokia.oss.desexp.utility;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

public class ActionComparator {

    public boolean compare(final Action firstAction, final Action secondAction) {
        boolean isEqual = false;
        // Both actions must carry String actionURL and executionType values. A missing value makes
        // trim or equals throw NullPointerException, and a non-String value fails the cast.
        final String firstActionURL = ((String) firstAction.getValue("actionURL")).trim();
        final String secondActionURL = ((String) secondAction.getValue("actionURL")).trim();

        if (firstActionURL.equals(secondActionURL)) {
            final String firstExecutionType = (String) firstAction.getValue("executionType");
            final String secondExecutionType = (String) secondAction.getValue("executionType");

            if (firstExecutionType.equals(secondExecutionType)) {
                isEqual = compareAdditionalProperties(firstAction, secondAction);
            }
        }

        return isEqual;
    }

    private boolean compareAdditionalProperties(final Action firstAction, final Action secondAction) {
        boolean isEqual = true;
        final Object firstAdditionalProperties = firstAction.getValue("additionalProperties");
        final Object secondAdditionalProperties = secondAction.getValue("additionalProperties");

        // If either property is absent or not a HashMap, the properties are ignored and the
        // actions count as equal. Only two maps with differing entries can make them differ.
        if (firstAdditionalProperties instanceof HashMap && secondAdditionalProperties instanceof HashMap) {
            final Map<String, String> firstAdditionalPropertiesMap = (Map<String, String>) firstAdditionalProperties;
            final Map<String, String> secondAdditionalPropertiesMap = (Map<String, String>) secondAdditionalProperties;
            isEqual = firstAdditionalPropertiesMap.equals(secondAdditionalPropertiesMap);
        }

        return isEqual;
    }

}
