/*
 * Stacks the input panel above the output panel in one grid bag column, both stretched to fill,
 * and gives the controller to each. Focus handling is set up separately:
 * setTraversalPolicySettings builds an ordered component list and installs one shared traversal
 * policy on this panel and on the results table. That list walks several levels up the parent
 * chain, so the method only works once the view sits inside its full container hierarchy.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import org.openide.util.HelpCtx;

public class RuleSearchView extends DFPanel implements HelpCtx.Provider {

    private static final long serialVersionUID = -3409563728874402384L;
    /**
     * Both rows use this weight in both directions, so they split any extra height equally and
     * fill the whole width.
     */
    private static final double WEIGHT = 1.0D;
    private RuleSearchController ruleSearchController;
    private RuleSearchInputPanel inputPanel;
    private RuleSearchOutputPanel outputPanel;

    public RuleSearchView(RuleSearchController controller) {
        this.ruleSearchController = controller;
        buildUI();
    }

    private void buildUI() {

        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = WEIGHT;
        gridBagConstraints.weighty = WEIGHT;
        inputPanel = new RuleSearchInputPanel(ruleSearchController);
        add(inputPanel, gridBagConstraints);

        // The same constraints object is reused and only the row changes. This works because
        // GridBagLayout copies the constraints when a component is added.
        gridBagConstraints.gridy = 1;
        outputPanel = new RuleSearchOutputPanel(ruleSearchController, this);
        // The output panel gets this view and must build its components before
        // getFocusableComponentList reads its buttons.
        outputPanel.buildUI();
        add(outputPanel, gridBagConstraints);

    }
    
    public void setTraversalPolicySettings() {
        setFocusTraversalPolicyProvider(true);
        RuleSearchTraversalPolicy traversalPolicy = new RuleSearchTraversalPolicy(this,
                getFocusableComponentList());
        setFocusTraversalPolicy(traversalPolicy);
        // The results table gets the same policy, so focus moving from inside the table follows
        // the same component list.
        outputPanel.getResultsTable().setFocusTraversalPolicyProvider(true);
        outputPanel.getResultsTable().setFocusTraversalPolicy(traversalPolicy);

    }


    public RuleSearchInputPanel getInputPanel() {
        return inputPanel;
    }

    public RuleSearchOutputPanel getOutputPanel() {
        return outputPanel;
    }

    public RuleSearchController getRuleSearchController() {
        return ruleSearchController;
    }
    
    private List<Component> getFocusableComponentList() {
        List<Component> components = new ArrayList<Component>();
        // The order of this list is the order the policy receives. It starts with the ancestor
        // three levels up and ends with the default component of the focus cycle root above the
        // fourth ancestor, so all four ancestors must already exist.
        components.add(getParent().getParent().getParent());
        components.add(inputPanel.getRuleContentRadioButton());
        components.add(inputPanel.getRuleNameRadioButton());
        components.add(inputPanel.getRuleIdRadioButton());
        components.add(inputPanel.getSearchTextField());
        components.add(inputPanel.getActiveRuleCheckbox());
        components.add(inputPanel.getSearchButton());
        components.add(outputPanel.getResultsTable());
        components.add(outputPanel.getExplorerButton());
        components.add(outputPanel.getEditorButton());
        components.add(outputPanel.getClearButton());
        final Container root = getParent().getParent().getParent()
                .getParent().getFocusCycleRootAncestor();
        final Component Focus = getParent().getParent().getParent().getParent()
                .getFocusTraversalPolicy().getDefaultComponent(root);
        components.add(Focus);

        return components;
    }

    public HelpCtx getHelpCtx() {
        // Help is looked up by this fixed ID string.
        return new HelpCtx("mondtools,Rule Search Help");
    }

}
