/*
 * Names the two evaluation outcomes, complete and partial, each carrying a numeric code (0 and 1)
 * and a display label.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model;

public enum RuleEvaluation {

	COMPLETE(0,"Complete"), 
	PARTIAL(1,"Partial");

	private int evaluation;
	private String evaluationStatus;

	private RuleEvaluation(int evaluation, String evaluationStatus) {
		this.evaluation = evaluation;
		this.evaluationStatus = evaluationStatus;
	}

	public int getEvaluation() {
		return evaluation;
	}

	public String getStringifiedStatus() {
		return evaluationStatus;
	}

}
