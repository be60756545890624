/*
 * Formats a triggering action's display string from an alarm, an action word, a count and the
 * localized clear-trigger label. It then checks that TriggeringPropertEditor returns the same text
 * after setAsText, so parsing and formatting round-trip.
 */
package com.nokia.oss.rulgui.ruledt.propertyEditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.visitors.RuleActionVisitor;
import com.nokia.oss.rulgui.rulcli.visitors.TriggeringActionVisitorImpl;

import org.junit.jupiter.api.Test;

/**
 * The triggering action's text, as the rule editor shows it and takes it back.
 */
class TriggeringPropertEditorTest {

    @Test
    void theTextKeepsItsNotificationType() {
        String text = new TriggeringActionVisitorImpl().getDisplayString(new String[] {"AB", "restart", "2",
            PropertiesHandler.getMessage(RuleActionVisitor.class, "ClearTriggerAlarm")});
        TriggeringPropertEditor editor = new TriggeringPropertEditor();

        editor.setAsText(text);

        // Equality with the input shows that no part, including the clear-trigger label, is lost
        // in the round trip.
        assertEquals(text, editor.getAsText());
    }
}
