/*
 * Defines get/set pairs for the properties of one rule in the analyzer tool, with status typed as
 * RuleStatus while the action type is kept as a plain string.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model;

public interface RuleAnalyzerToolModel {
	
	long getId();

	void setId(long id);

	String getName();

	void setName(String name);

	String getPath();

	void setPath(String path);

	RuleStatus getStatus();

	void setStatus(RuleStatus status);

	String getActionType();

	void setActionType(String actionType);
	
	boolean isDefaultRule();

	void setDefaultRule(boolean isDefaultRule);
	
	int getTreeItemId();

	void setTreeItemId(int treeItemId);

	String getRuleDescription();

	void setRuleDescription(String ruleDescription);
	
}
