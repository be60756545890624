/*
 * Serializable criteria for a rule analysis: a flag limiting it to active rules and a map of
 * attribute names to values. Construction rejects a null or empty map, so every instance holds at
 * least one entry.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.model;

import java.io.Serializable;
import java.util.Map;

public class AnalyzerCriteria implements Serializable{

	private static final long serialVersionUID = -4157489452270330752L;
	private boolean onlyActiveRules;
	private Map<String,String> attributeValueMap;

	public AnalyzerCriteria(boolean onlyActiveRules, Map<String,String> attributeValueMap) {
		validateInput(attributeValueMap);
		this.onlyActiveRules = onlyActiveRules;
		// Keeps the caller's map itself, not a copy, so later changes to that map show through the
		// getter.
		this.attributeValueMap = attributeValueMap;
	}
	
	private void validateInput(Map<String,String> attributeValueMap){
		if(attributeValueMap == null || attributeValueMap.isEmpty()){
			throw new IllegalArgumentException("Invalid input attributes");
		}
	}

	public boolean isOnlyActiveRules() {
		return onlyActiveRules;
	}

	public Map<String,String> getAttributeValueMap() {
		return attributeValueMap;
	}

	@Override
	public String toString() {
		return "AnalyzerCriteria [onlyActiveRules=" + onlyActiveRules
				+ ", attributeValueMap=" + attributeValueMap + "]";
	}
	
}
