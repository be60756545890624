/*
 * Names a rule's status as active or inactive, each with a numeric code and a display label;
 * getStatus(int) maps a code back to its constant.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model;

public enum RuleStatus {

	ACTIVE(0,"Active"), 
	INACTIVE(1,"Inactive");

	private int status;
	private String stringified;

	private RuleStatus(int status, String stringified) {
		this.status = status;
		this.stringified = stringified;
	}

	public int getStatus() {
		return status;
	}

	public String getStringifiedStatus() {
		return stringified;
	}	
	
	/**
	 * Scans every constant for a matching code and stops at the first hit; an unknown code such as
	 * 2 yields null.
	 */
	public RuleStatus getStatus(int status){
		RuleStatus resultStatus = null;
		for(RuleStatus ruleStatus : RuleStatus.values()){
			if(ruleStatus.status == status){
				resultStatus = ruleStatus;
				break;
			}
		}
		return resultStatus;
	}

}
