/*
 * Builds a FilteringRuleCustomEditor with four filter targets, whose labels come from the property
 * editor's message bundle. It also gets the alarm value AB, a flag set only for the fourth target,
 * and filter id 17. The test types into the editor's alarm text field and checks the alarm value
 * and the filter id it reports.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.Component;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The filtering action's custom editor, opened on a rule that filters to the north mediation
 * interface (the fourth of the session's default targets) with a filter id.
 */
class FilteringRuleCustomEditorTest {

    @Test
    void editingTheAlarmKeepsTheStoredFilterId() {
        String[] targets = {"ui", "db", "acs", "nmi"};
        String[] labels = new String[targets.length];
        for (int i = 0; i < targets.length; i++) {
            // The message key is the target upper-cased after a fixed prefix, for example "nmi"
            // gives filterTypeDisplay_NMI.
            labels[i] = PropertiesHandler.getMessage(FilteringRulePropertyEditor.class, "filterTypeDisplay_" + targets[i].toUpperCase());
        }
        FilteringRuleCustomEditor editor = new FilteringRuleCustomEditor("Filter", "to", targets, labels, "",
            new String[] {"AB"}, new boolean[] {false, false, false, true}, 17);

        field(editor, "Alarm TextField").setText("C");

        // Typing "C" must yield the alarm value "AC", while the filter id given to the constructor
        // stays 17.
        assertEquals("AC, filter id 17", editor.getAlarmValues()[0] + ", filter id " + editor.getFilterId());
    }

    /**
     * Searches only the editor's direct children by component name; if the field is missing, it
     * fails with that name as the message.
     */
    private static JTextField field(FilteringRuleCustomEditor editor, String name) {
        for (Component component : editor.getComponents()) {
            if (component instanceof JTextField && name.equals(component.getName())) {
                return (JTextField) component;
            }
        }
        throw new AssertionError(name);
    }
}
