package com.jalrorio.oss.fm.ac.ruleanalyzer.irp.search.model;

/**
 * What a rule search looks at: the rule id, the rule name or the rule content.
 */
public enum SearchType {

    RULE_ID("ruleId"),
    RULE_NAME("ruleName"),
    RULE_CONTENT("ruleContent");

    private final String type;

    private SearchType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * The constant whose type string is given, or null for an unknown or null string.
     */
    public static SearchType getSearchType(String type) {
        for (SearchType searchType : values()) {
            if (searchType.type.equals(type)) {
                return searchType;
            }
        }
        return null;
    }
}
