package com.nokia.oss.rulgui.rulcli.rulestructure;

import com.nokia.oss.rulgui.rulcli.visitors.RuleEvaluationVisitor;

/**
 * This is an interface for AlarmNodes
 */
public interface AlarmNode
{
    String getLetter();

    /**
     * Visitor hook: the implementation passes itself to the rule evaluation visitor.
     */
    void accept( RuleEvaluationVisitor inVisitor );
}
