/*
 * Lists the kinds of action a rule can take, each paired with the string that getValue returns for
 * it.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model;

public enum RuleActionType {
	COMPRESS_ALARM("compressAlarm"),
	SUPRESS_ALARM("suppressAlarm"),
	CREATE_NEW_ALARM("createNewAlarm"),
	INFORMING_DELAY("informingDelay"),
	IMMEDIATELY_CANCLE("immediatelyCancel"),
	FILTER_ALARM("FilterAlarm"),
	RECLASSIFY_ALARM("ReclassifyAlarm"),
	AUTO_ACK_ALARM("AutoAckAlarm"),
	ACK_WITH_CANCEL_ALARM("AckWithCancelAlarm"),
	TRIGGERING_RULE_ACTION("triggeringRuleAction"),
	TOGGLE_EVENT("ToggleEvent"),
	THRESHOLD_EVENT("thresholdEvent"),
	ALARM_FORWARD_TO_EMAIL("AlarmForwardToEmail"),
	DELAYED_AUTO_CLEAR("DelayedAutoClear"),
	FORWARD_ALARM("ForwardAlarm"),
	TEXT_MODULATION("textModulationAction");
	
	/**
	 * Set once per constant by the constructor; the strings mix letter case, such as
	 * "compressAlarm" and "FilterAlarm", so an equals check against them is case-sensitive.
	 */
	private String actionType;
	
	private RuleActionType(String actionType){
		this.actionType = actionType;
	}
	
	public String getValue(){
		return actionType;
	}
	
}
