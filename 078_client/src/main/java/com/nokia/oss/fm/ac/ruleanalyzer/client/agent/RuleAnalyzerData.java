package com.nokia.oss.fm.ac.ruleanalyzer.client.agent;

/**
 * Search result data plus the evaluation the analyzer gives the rule for the filter conditions.
 */
public interface RuleAnalyzerData extends RuleAnalyzerToolData {

    /**
     * This method set the evaluation of Rule corresponded to the filter
     * conditions.
     * 
     * @param evaluation
     */
    public void setEvaluation(String evaluation);

    /**
     * This method get the evaluation of Rule corresponded to the filter
     * conditions.
     * 
     */
    public String getEvaluation();

}
