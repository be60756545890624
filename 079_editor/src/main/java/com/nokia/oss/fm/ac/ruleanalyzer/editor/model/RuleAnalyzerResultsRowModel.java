/*
 * Result row that adds the rule's evaluation to the columns of RuleResultsRowModel. The static
 * block adds the key to the set shared with the parent, so once this class is loaded every
 * RuleResultsRowModel also accepts "ruleEvaluation".
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.model;

import com.nokia.oss.fm.ac.ruleanalyzer.client.agent.RuleAnalyzerData;

/**
 * Model which hold the row data against RULE_ANALYZER_TABLE
 * 
 * 
 */
public class RuleAnalyzerResultsRowModel extends RuleResultsRowModel {
    
    public static final String EVALUATION = "ruleEvaluation";

    static {
        SUPPORTED_ATTRIBUTES.add(EVALUATION);
    }

    public RuleAnalyzerResultsRowModel(RuleAnalyzerData data) {
        // The parent constructor fills the base attributes first. The evaluation can be stored
        // afterwards because its key was registered when this class was initialized.
        super(data);        
        setEvaluationValue(data.getEvaluation());
    }
    
    private void setEvaluationValue(String evaluationValue) {
        this.setAttributeValue(EVALUATION, evaluationValue);
    }

}
