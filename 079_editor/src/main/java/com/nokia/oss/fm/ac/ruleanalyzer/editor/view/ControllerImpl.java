/*
 * Turns a result row into its numeric rule key and hands it to one shared RuleHelper on the
 * default RequestProcessor, so finding or opening the rule runs off the caller's thread.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.model.RowModel;
import com.nokia.oss.rulgui.ruledt.editor.RuleHelper;

import org.openide.util.RequestProcessor;

public class ControllerImpl implements Controller {

	
	private RuleHelper ruleHelper=new RuleHelper();
	
	public void findRuleInExplorer(RowModel ruleModel) {
		// The "treeItemId" value is parsed here on the caller's thread, so a missing or
		// non-numeric id throws to the caller before anything is posted.
		final long ruleKey=Long.valueOf(ruleModel.getAttributeValue("treeItemId").toString());
		RequestProcessor.getDefault().post(new Runnable() {
	        public void run() {
	        	getRuleHelper().findRuleInRuleExplorer(ruleKey);
	        }
		});

	}

	
	public void openRuleInEditor(RowModel ruleModel) {
		final long ruleKey=Long.valueOf(ruleModel.getAttributeValue("treeItemId").toString());
		RequestProcessor.getDefault().post(new Runnable() {
	        public void run() {
	        	getRuleHelper().openRuleInRuleEditor(ruleKey);
	        }
		});			
		
	}


	private RuleHelper getRuleHelper() {
		return ruleHelper;
	}
	
	
}
