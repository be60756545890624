package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears search input and results panels
 *
 * 
 */
public class RuleSearchClearActionListener implements ActionListener {
    private RuleSearchController controller;

    /**
     * Constructor for RuleSearchClearActionListener
     *
     * @param controller RuleSearchController to clear input and result panels
     */
    public RuleSearchClearActionListener(RuleSearchController controller) {
        this.controller = controller;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The controller resets the input panel to a rule content search and empties the results
        // table and its count.
        controller.clear();
    }
}
