/*
 * Extends RuleTreeItemValue with a getter, a setter and a factory for a RuleFolderKey.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RuleFolderValue extends RuleTreeItemValue {

	void setRuleFolderKey(RuleFolderKey rf);

	RuleFolderKey getRuleFolderKey();

	RuleFolderKey makeRuleFolderKey();
	
	
}
