/*
 * Supplies the two ends of the traversal for the analyzer view: focus starts at the input panel's
 * alarm properties table and ends at the output panel's clear button.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

public class RuleAnalyzerTraversalPolicy extends RuleAnalyzerToolTraversalPolicy {

	private RuleAnalyzerView ruleAnalyzerView;

	public RuleAnalyzerTraversalPolicy(RuleAnalyzerView ruleAnalyzerView, List<Component> components) {
		super(ruleAnalyzerView, components);
		this.ruleAnalyzerView = ruleAnalyzerView;
	}

	@Override
	public Component getFirstComponent(Container arg0) {
		return ruleAnalyzerView.getInputPanel().getAlarmPropertiesTable();
	}

	@Override
	public Component getLastComponent(Container arg0) {
		DFButton clearButton = ruleAnalyzerView.getOutputPanel().getClearButton();
		// The clear button is scrolled into view before it is returned, because the base class
		// scrolls only in its after, before and default paths.
		alignViewingArea(clearButton, false);
		return clearButton;
	}
}
