package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

class ActiveRuleCheckboxListenerTest {

    /** After Clear unticks the box, ticking it again asks for active rules only. */
    @Test
    void tickAfterClearAsksForActiveRules() {
        RuleAnalyzerController controller = new RuleAnalyzerController(null);
        JCheckBox box = new JCheckBox("Search active rules");
        box.addActionListener(new ActiveRuleCheckboxListener(controller));

        box.doClick();
        // Clear unticks the box as ClearActionListner does, without an action event.
        box.setSelected(false);
        box.doClick();

        assertTrue(controller.getModel().isActiveRule());
    }
}
