/*
 * Plain state holder whose fields are read and written only through getter and setter pairs, with
 * no checks. Unset references stay null, and the primitives start at 0 or false. AnalyzerModel
 * adds an evaluation and SearchModel adds nothing, so both share these fields and their serialized
 * form.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model;

import java.io.Serializable;

/**
 * The rule fields shared by the analysis and search results.
 */
public abstract class AbstractRuleModel implements RuleAnalyzerToolModel, Serializable {

    /**
     * Fixed at 1 so the stream id does not come from the computed default; each subclass declares
     * its own.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String path;
    private RuleStatus status;
    private String actionType;
    /**
     * Read through isDefaultRule and written through setDefaultRule, which follows the JavaBeans
     * naming for booleans.
     */
    private boolean defaultRule;
    private int treeItemId;
    private String ruleDescription;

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

    public RuleStatus getStatus() {
        return status;
    }

    public void setStatus(RuleStatus status) {
        this.status = status;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public boolean isDefaultRule() {
        return defaultRule;
    }

    public void setDefaultRule(boolean isDefaultRule) {
        this.defaultRule = isDefaultRule;
    }

    public int getTreeItemId() {
        return treeItemId;
    }

    public void setTreeItemId(int treeItemId) {
        this.treeItemId = treeItemId;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }
}
