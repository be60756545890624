/*
 * Handles the clear action by reaching the view through the controller, which must be a
 * RuleAnalyzerController. On the input side it unchecks every ticked row of the alarm properties
 * table, unticks the active-rule checkbox and disables the search button. On the output side it
 * empties the results table and resets the footer count to 0.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RuleAnalyzerTableModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import org.openide.util.NbBundle;

public class ClearActionListner implements ActionListener {
	
	private Controller controller;

	public ClearActionListner(final Controller controller){
		this.controller = controller;
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		final RuleAnalyzerController ruleAnalyzercontroller = (RuleAnalyzerController)controller;
		final RuleAnalyzerTool ruleAnalyzerTool = ruleAnalyzercontroller.getRuleAnalyzerTool();
		final RuleAnalyzerView ruleAnalyzerView = ruleAnalyzerTool.getView();
		clearInputPanel(ruleAnalyzerView.getInputPanel());
		clearOutPutPanel(ruleAnalyzerView.getOutputPanel());
	}

	/**
	 * @param inputPanel
	 */
	private void clearInputPanel(final RuleAnalyzerInputPanel inputPanel) {
		final JTable conditionsTable = inputPanel.getAlarmPropertiesTable();
		final RuleAnalyzerTableModel conModel = (RuleAnalyzerTableModel) conditionsTable.getModel();
		final int rowCount = conModel.getRowCount();
		for(int rowIndex = 0; rowIndex <rowCount; rowIndex++){
			final Object valueAt = conModel.getValueAt(rowIndex, 0);
			// Column 0 holds the check flags. Only TRUE cells are written back, and a null cell
			// would throw NullPointerException here.
			if(valueAt.equals(Boolean.TRUE)){
				conModel.setValueAt(Boolean.FALSE, rowIndex, 0);
			}
		}
		inputPanel.getSearchActiveRulecheckbox().setSelected(false);
		inputPanel.getSearchButton().setEnabled(false);
	}

	private void clearOutPutPanel(final RuleAnalyzerOutputPanel outputPanel) {
		final RuleAnalyzerTableModel model = (RuleAnalyzerTableModel) outputPanel.getResultsTable().getModel();
		model.clear();
		// The footer text comes from the count pattern with 0 substituted; updateUI then refreshes
		// the footer table.
		final String value = NbBundle.getMessage(getClass(), "RuleAnalyzerOutputPanel.countLabel", new Object[] {0} );
		outputPanel.getFooterTable().setValueAt(value,0, 0 );
		outputPanel.getFooterTable().updateUI();
	}

}
