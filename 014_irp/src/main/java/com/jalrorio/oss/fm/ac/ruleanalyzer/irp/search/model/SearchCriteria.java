/*
 * Serializable criteria for a rule search: a search type, the text to search for and a flag
 * limiting results to active rules. The constructor validates both strings before assigning any
 * field, so an instance never holds null content or an unresolved type.
 */
package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model;

import java.io.Serializable;

public class SearchCriteria implements Serializable {

	private static final long serialVersionUID = -4157489452270330752L;
	private boolean onlyActiveRules;
	private String searchType;
	private String searchContent;

	public SearchCriteria(String searchType, String searchContent, boolean onlyActiveRules) {
		validateNull(searchContent,"Search Content");
		validateSearchType(searchType);
		this.searchType = searchType;
		this.searchContent = searchContent;
		this.onlyActiveRules = onlyActiveRules;
	}
	
	/**
	 * Null is checked first, so it gets "Search Type cannot be null" rather than the generic
	 * "Invalid Search Type".
	 */
	private void validateSearchType(String searchType){
		validateNull(searchType,"Search Type");
		
		if(SearchType.getSearchType(searchType) == null){
			throw new IllegalArgumentException("Invalid Search Type");
		}
	}
	
	/**
	 * Builds the message from the given name, e.g. "Search Content cannot be null"; an empty
	 * string passes.
	 */
	private void validateNull(String attribute, String attributeName){
		if(attribute == null ){
			throw new IllegalArgumentException(attributeName+" cannot be null");
		}
	}

	public boolean isOnlyActiveRules() {
		return onlyActiveRules;
	}

	public String getSearchType() {
		return searchType;
	}

	public String getSearchContent() {
		return searchContent;
	}

	@Override
	public String toString() {
		return "SearchCriteria [onlyActiveRules=" + onlyActiveRules
				+ ", searchType=" + searchType + ", searchContent="
				+ searchContent + "]";
	}
	
}
