/*
 * Caches the rule-analyzer agent in a static field on first lookup, and resolves localized text
 * from this package's resource bundle by key.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerAgent;

import org.openide.util.NbBundle;

public final class RuleAnalyzerHelper {

    private static RuleAnalyzerAgent ruleAnalyzerAgent = null;

    private RuleAnalyzerHelper() {
    }

    public static RuleAnalyzerAgent getRuleAnalyzerAgent() throws AgentException {
        // The lookup runs only while the cached field is still null, so a null lookup result is
        // retried on the next call.
        if(ruleAnalyzerAgent == null) {
            ruleAnalyzerAgent = (RuleAnalyzerAgent) AgentLookup.getDefault().lookup("RuleAnalyzerAgent");
        }
        return ruleAnalyzerAgent;
    }

	public static String getPropertyValue(final String key) {
		return NbBundle.getMessage(RuleAnalyzerHelper.class, key);
	}

}
