package com.nokia.oss.rulejb.rulirp;

import javax.oss.NamedQueryValue;

/**
 * Named query whose one input is a tree item key.
 */
public interface QueryPathToRootFolder extends NamedQueryValue {

	// the RuleTreeItemKey of the selected view item
	public static final String VIEW_ITEM_KEY = "viewItemKey";

	void setRuleTreeItemKey(RuleTreeItemKey ruleTreeItemKey);
	
	RuleTreeItemKey getRuleTreeItemKey();

}
