/*
 * Rule attribute holder that accepts exactly seven attribute names, stored under the string keys
 * declared as constants.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.client.model;

import java.util.HashSet;
import java.util.Set;

public class RuleModel extends KeyValueStorage
{
    public static final String RULE_ID = "ruleId";
    public static final String RULE_NAME = "ruleName";
    public static final String RULE_PATH = "rulePath";
    public static final String RULE_SET = "ruleSet";
    public static final String RULE_STATUS = "ruleStatus";
    public static final String RULE_DESCRIPTION = "ruleDescription";
    public static final String RULE_EVALUATION = "ruleEvaluation";

    /**
     * Static set filled once in the class initializer and shared by all RuleModel instances.
     */
    private static Set<String> supportedAttributes = new HashSet<>();

    static
    {
        supportedAttributes.add(RULE_ID);
        supportedAttributes.add(RULE_NAME);
        supportedAttributes.add(RULE_PATH);
        supportedAttributes.add(RULE_SET);
        supportedAttributes.add(RULE_STATUS);
        supportedAttributes.add(RULE_DESCRIPTION);
        supportedAttributes.add(RULE_EVALUATION);
    }

    /**
     * Returns the shared set itself, not a copy, so anything a caller adds to it would be accepted
     * by every RuleModel from then on.
     */
    @Override
    public Set<String> getSupportedAttributes()
    {
        return supportedAttributes;
    }

}
