package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model;

/**
 * A rule found by an analysis, with how far the given attributes satisfy it.
 */
public class AnalyzerModel extends AbstractRuleModel {

    private static final long serialVersionUID = 1L;

    private RuleEvaluation evaluation;

    public RuleEvaluation getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(RuleEvaluation evaluation) {
        this.evaluation = evaluation;
    }
}
