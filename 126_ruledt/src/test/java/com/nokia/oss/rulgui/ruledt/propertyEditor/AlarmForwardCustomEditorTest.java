package com.nokia.oss.rulgui.ruledt.propertyEditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The alarm forwarding action's custom editor: its property editor builds it and then sets the
 * values of the current text, here a text without an alarm (as after the value was cleared).
 */
class AlarmForwardCustomEditorTest {

    @Test
    void editingTheAddressKeepsTheValuesSetAfterBuilding() {
        AlarmForwardCustomEditor editor = new AlarmForwardCustomEditor(new String[] {"Alarm", "Mail"}, "",
            new String[] {"AlarmVariable", "emailids"}, new String[] {"AB", "old@example.com"}, new String[0], new boolean[0]);
        editor.setValuesTextboxes(new String[] {null, "new@example.com"});

        field(editor, "Mail TextField").setText("ops@example.com");

        assertEquals("[null, ops@example.com]", Arrays.toString(editor.getValues()));
    }

    private static JTextField field(AlarmForwardCustomEditor editor, String name) {
        for (Component component : editor.getComponents()) {
            if (component instanceof JTextField && name.equals(component.getName())) {
                return (JTextField) component;
            }
        }
        throw new AssertionError(name);
    }
}
