/*
 * Callbacks that open or locate a rule, given a result row's RowModel.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;

public interface Controller {
	
	 void openRuleInEditor(RowModel rowModel);
	 
	 void findRuleInExplorer(RowModel rowModel);

}
