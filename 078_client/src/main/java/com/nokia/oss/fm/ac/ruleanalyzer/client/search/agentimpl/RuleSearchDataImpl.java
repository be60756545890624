/*
 * Mutable bean holding one found rule's identifiers and display fields; whoever builds the results
 * sets them one by one and the tool's tables read them. The accessors neither check nor copy
 * anything, so an unset string stays null, a number stays 0 and the flag stays false.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.client.search.agentimpl;

import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerToolData;

/**
 * One rule found by the rule search, as the agent hands it to the tool.
 */
public class RuleSearchDataImpl implements RuleAnalyzerToolData {

    /**
     * The rule's database ID; the results table reports its column type as Long.
     */
    private long id;
    private String name;
    /**
     * Tree path of the rule, for example "Core/Ack 1234" in the agent test.
     */
    private String path;
    private boolean defaultRule;
    /**
     * Raw action type such as "AutoAckAlarm"; the results table shows a display label for it, for
     * example "Auto-Acknowledge".
     */
    private String actionType;
    private int treeItemId;
    private String description;
    /**
     * Status text such as "Active" or "Inactive".
     */
    private String status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDefaultRule() {
        return defaultRule;
    }

    public void setDefaultRule(boolean defaultRule) {
        this.defaultRule = defaultRule;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public int getTreeItemId() {
        return treeItemId;
    }

    public void setTreeItemId(int treeItemId) {
        this.treeItemId = treeItemId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
