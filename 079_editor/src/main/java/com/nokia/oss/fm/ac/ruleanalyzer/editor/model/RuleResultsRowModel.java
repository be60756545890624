/*
 * Row model for one rule in a results table, filled once from a RuleAnalyzerToolData in the
 * constructor. It stores the id, name, default flag, path, rule set, status and tree item id under
 * fixed keys. The description key is accepted but not set here, so it reads as null until someone
 * sets it. The set of supported keys is static, protected and mutable, and subclasses add their
 * own keys to it.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerToolData;
import com.nokia.oss.rulgui.ruledt.editormodel.ActionNode;

import java.util.HashSet;
import java.util.Set;

import org.openide.util.NbBundle;

/**
 * 
 * 
 *         Model which hold the attribute value against its displayed column
 *         like its Name, ID
 */
public class RuleResultsRowModel extends AbstractRowModel {

    public static final String RULE_ID = "ruleId";
    public static final String RULE_NAME = "ruleName";
    public static final String RULE_PATH = "rulePath";
    public static final String RULE_SET = "ruleSet";
    public static final String RULE_STATUS = "ruleStatus";
    public static final String RULE_DESCRIPTION = "ruleDescription";
    public static final String DEFAULT_RULE = "defaultRule";
    public static final String TREEITEM_ID = "treeItemId";

    /**
     * Shared by this class and all subclasses, so a key added here widens what every row accepts.
     */
    protected static final Set<String> SUPPORTED_ATTRIBUTES = new HashSet<String>();
    static {
        SUPPORTED_ATTRIBUTES.add(RULE_ID);
        SUPPORTED_ATTRIBUTES.add(RULE_NAME);
        SUPPORTED_ATTRIBUTES.add(RULE_PATH);
        SUPPORTED_ATTRIBUTES.add(RULE_SET);
        SUPPORTED_ATTRIBUTES.add(RULE_STATUS);
        SUPPORTED_ATTRIBUTES.add(RULE_DESCRIPTION);
        SUPPORTED_ATTRIBUTES.add(DEFAULT_RULE);
        SUPPORTED_ATTRIBUTES.add(TREEITEM_ID);
    }

    public RuleResultsRowModel(RuleAnalyzerToolData data) {
        // Setting values inside the constructor works because the supported-key check reads only
        // the static set, not instance state.
        setValues(data);
    }

    @Override
    public Set<String> getSupportedAttributes() {
        return SUPPORTED_ATTRIBUTES;
    }

    private void setValues(RuleAnalyzerToolData data) {

        String ruleSet = null;
        this.setAttributeValue(RULE_ID, data.getId());
        this.setAttributeValue(RULE_NAME, data.getName());
        // The flag is stored autoboxed, since row values are Objects.
        this.setAttributeValue(DEFAULT_RULE, data.isDefaultRule());
        this.setAttributeValue(RULE_PATH, data.getPath());
        if (data.getActionType() != null) {

            // The action type is used as a message key in the resource bundle of ActionNode to get
            // the display text. A null action type leaves the rule set null.
            ruleSet = NbBundle.getMessage(ActionNode.class, data.getActionType());
        }
        this.setAttributeValue(RULE_SET, ruleSet);
        this.setAttributeValue(RULE_STATUS, data.getStatus());
        this.setAttributeValue(TREEITEM_ID, data.getTreeItemId());
    }

}
