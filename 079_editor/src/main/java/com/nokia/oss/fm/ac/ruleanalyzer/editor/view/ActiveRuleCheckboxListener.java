package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tracks selection with its own flag, starting false and flipping on every event, instead of
 * reading the checkbox. The controller must be a RuleAnalyzerController.
 */
public class ActiveRuleCheckboxListener implements ActionListener {
	
	private Controller controller;
	private boolean isSelected;
	public ActiveRuleCheckboxListener(final Controller controller){
		this.controller = controller;
		isSelected = false;
	}
	/**
	 * Toggles the selection state and passes it to the model.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		isSelected = ! isSelected;
		final RuleAnalyzerController ruleAnalyzerController = (RuleAnalyzerController) controller;
		ruleAnalyzerController.getModel().setActiveCheckBoxValue(isSelected);
	}

}
