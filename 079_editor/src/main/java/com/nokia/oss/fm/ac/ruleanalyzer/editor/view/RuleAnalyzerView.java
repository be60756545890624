/*
 * Builds the analyzer tab: the input panel fills the top grid row and the output panel the row
 * below, and both share one controller. setTraversalPolicySettings installs a
 * RuleAnalyzerTraversalPolicy over a fixed focus order. It may run only once the view sits under a
 * viewport, a scroll pane, a tabbed pane and a panel, because building the order list climbs those
 * ancestors.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import org.openide.util.HelpCtx;

public class RuleAnalyzerView extends DFPanel implements HelpCtx.Provider {

	private static final double WEIGHT = 1.0;

	private static final long serialVersionUID = 1006100092403538069L;

	private Controller controller;
	private RuleAnalyzerOutputPanel outputPanel = null;
	private RuleAnalyzerInputPanel inputPanel = null;

	public RuleAnalyzerView(Controller controller) {
		this.controller = controller;
		buildUI();
	}

	/**
	 * method to create main Rule Analyzer Panel
	 */
	private void buildUI() {
		setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = WEIGHT;
		gridBagConstraints.weighty = WEIGHT;
		inputPanel = new RuleAnalyzerInputPanel(controller, this);
		add(inputPanel, gridBagConstraints);

		// The same constraints are reused with only gridy changed, so both rows keep weighty 1.0
		// and split extra height evenly.
		gridBagConstraints.gridy = 1;
		outputPanel = new RuleAnalyzerOutputPanel(controller, this);
		outputPanel.buildUI();
		add(outputPanel, gridBagConstraints);
	}
	
	/**
	 * method to construct ordered list  components for traversal policy 
	 */
	private List<Component> getFocusableComponentList() {
		List<Component> components = new ArrayList<Component>();
		// The list order is the Tab order. The first entry is the third ancestor, which in
		// RuleAnalyzerTool is the JTabbedPane.
		components.add(getParent().getParent().getParent());
		components.add(inputPanel.getAlarmPropertiesTable());
		components.add(inputPanel.getEditorPane());
		components.add(inputPanel.getSearchActiveRulecheckbox());
		components.add(inputPanel.getSearchButton());
		components.add(outputPanel.getResultsTable());
		components.add(outputPanel.getExplorerButton());
		components.add(outputPanel.getEditorButton());
		components.add(outputPanel.getClearButton());
		// The last entry is the default component of the fourth ancestor's policy. In
		// RuleAnalyzerTool that ancestor is the tool panel, whose policy returns the tab
		// displayer. The value is read once, when the list is built.
		Container root = getParent().getParent().getParent().getParent().getFocusCycleRootAncestor();
		Component Focus = getParent().getParent().getParent().getParent().getFocusTraversalPolicy().getDefaultComponent(root);
		components.add(Focus);
		return components;
	}

	
	/**
	 * Method to set FocusTraversalPolicy for all components
	 * 
	 */
	public void setTraversalPolicySettings() {
		setFocusTraversalPolicyProvider(true);
		RuleAnalyzerTraversalPolicy traversalPolicy = new RuleAnalyzerTraversalPolicy(this, getFocusableComponentList());
		setFocusTraversalPolicy(traversalPolicy);
		// The same policy instance is set on both tables, so traversal that starts inside a table
		// follows this list instead of the table's own order.
		outputPanel.getResultsTable().setFocusTraversalPolicyProvider(true);
		outputPanel.getResultsTable().setFocusTraversalPolicy(traversalPolicy);
		inputPanel.getAlarmPropertiesTable().setFocusTraversalPolicyProvider(true);
		inputPanel.getAlarmPropertiesTable().setFocusTraversalPolicy(traversalPolicy);
	}

	/**
	 * method to get output panel
	 * @return outputPanel
	 */
	public RuleAnalyzerOutputPanel getOutputPanel() {
		return outputPanel;
	}

	/**
	 * method to get input panel
	 * @return inputPanel
	 */
	public RuleAnalyzerInputPanel getInputPanel() {
		return inputPanel;
	}

	/**
	 * method to get controller
	 * @return controller
	 */
	public RuleAnalyzerController getController() {
		// The cast throws ClassCastException unless the controller is a RuleAnalyzerController.
		// RuleAnalyzerTool passes one.
		return (RuleAnalyzerController) controller;
	}

	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Analyze Help");
	}

}
