package com.nokia.oss.fm.ac.ruleanalyzer.client.agent;

/**
 * Plain data holder for one rule. In the agent implementation, the path holds only the part after
 * "/ROOT_RULE_TREE_ITEM/" and is null when the server path lacks that marker. The status holds the
 * stringified status. The description is filled only for search results and stays unset for
 * analysis results.
 */
public interface RuleAnalyzerToolData {

    /**
     * This method returns the Id of the rule.
     * 
     */
    public long getId();

    /**
     * This method set the rule id.
     * 
     * @param id
     */
    public void setId(long id);

    /**
     * This method return the name of the rule.
     * 
     */
    public String getName();

    /**
     * This method set the name of the rule.
     * 
     * @param name
     */
    public void setName(String name);

    /**
     * This method get the full path of the rule.
     * 
     */
    public String getPath();

    /**
     * This method set the full path of the rule.
     * 
     * @param path
     */
    public void setPath(String path);

    /**
     * This method return true if the rule is default , otherwise it return
     * false.
     * 
     */
    public boolean isDefaultRule();

    /**
     * This method set whether the rule is default.
     * 
     * @param defaultRule
     */
    public void setDefaultRule(boolean defaultRule);

    /**
     * This method get the action type of the rule.
     * 
     */
    public String getActionType();

    /**
     * This method set the action type for the rule.
     * 
     * @param actionType
     */
    public void setActionType(String actionType);

    /**
     * This method get the tree item Id of the rule.
     * 
     */
    public int getTreeItemId();

    /**
     * This method set the Tree item id of the rule.
     * 
     * @param treeItemId
     */
    public void setTreeItemId(int treeItemId);

    /**
     * This method set the description of the rule.
     * 
     * @param description
     */
    public void setDescription(String description);

    /**
     * This method set the status of the rule.
     * 
     * @param status
     */
    public void setStatus(String status);

    /**
     * This method get the status of the rule.
     * 
     */
    public String getStatus();

    /**
     * This method get the description of the rule.
     * 
     */
    public String getDescription();

}
