/*
 * Fixes the two ends of the rule search view's focus cycle and leaves the rest of the traversal to
 * the parent policy built from the given component list.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.view.RuleAnalyzerToolTraversalPolicy;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

public class RuleSearchTraversalPolicy extends RuleAnalyzerToolTraversalPolicy {
    private RuleSearchView ruleSearchView;

    public RuleSearchTraversalPolicy(RuleSearchView ruleSearchView,
        List<Component> components) {

        super(ruleSearchView, components);
        this.ruleSearchView = ruleSearchView;
    }

    @Override public Component getFirstComponent(Container container) {
        return ruleSearchView.getInputPanel().getRuleContentRadioButton();

    }

    @Override
    public Component getLastComponent(Container container) {
        DFButton clearButton = ruleSearchView.getOutputPanel().getClearButton();
        // Each time the last component is looked up, the parent policy also aligns the viewing
        // area with the clear button.
        alignViewingArea(clearButton, false);

        return clearButton;
    }

}
