package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Reads selection from the checkbox that fires the event, falling back to flipping its own flag
 * when the source is not a button. The controller must be a RuleAnalyzerController.
 */
public class ActiveRuleCheckboxListener implements ActionListener {
	
	private Controller controller;
	private boolean isSelected;
	public ActiveRuleCheckboxListener(final Controller controller){
		this.controller = controller;
		isSelected = false;
	}
	/**
	 * Reads the selection state and passes it to the model.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() instanceof AbstractButton) {
			isSelected = ((AbstractButton) event.getSource()).isSelected();
		} else {
			isSelected = ! isSelected;
		}
		final RuleAnalyzerController ruleAnalyzerController = (RuleAnalyzerController) controller;
		ruleAnalyzerController.getModel().setActiveCheckBoxValue(isSelected);
	}

}
