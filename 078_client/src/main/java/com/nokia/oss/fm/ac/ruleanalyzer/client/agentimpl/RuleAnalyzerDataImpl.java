package com.nokia.oss.fm.ac.ruleanalyzer.client.agentimpl;

import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerData;
import com.nokia.oss.fm.ac.ruleanalyzer.client.search.agentimpl.RuleSearchDataImpl;

/**
 * One rule that the analyzer found for the filter conditions, with its evaluation.
 */
public class RuleAnalyzerDataImpl extends RuleSearchDataImpl implements RuleAnalyzerData {

    private String evaluation;

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }
}
