package com.nokia.oss.fm.ac.ruleanalyzer.editor.search.model;

import com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model.SearchType;

/**
 * Holds the criteria of a rule search as the search panel sets them: what to search in, the text
 * to look for and whether only active rules are wanted.
 */
public class RuleSearchModel {

    private SearchType searchType = SearchType.RULE_CONTENT;
    private String searchContent = "";
    private boolean activeRule;

    public SearchType getSearchType() {
        return searchType;
    }

    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public boolean isActiveRule() {
        return activeRule;
    }

    public void setActiveCheckBoxValue(boolean isSelected) {
        this.activeRule = isSelected;
    }
}
