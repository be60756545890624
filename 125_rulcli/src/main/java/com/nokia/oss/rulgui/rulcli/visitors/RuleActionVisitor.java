/*
 * Declares how a rule action is turned into display text and back, parsed into values, and given a
 * help identifier.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;

public interface RuleActionVisitor {
    public RuleAction getRuleActionFromString(String text) throws Exception;

    public String getDisplayString(RuleAction ruleAction);

    public String[] getRuleActionValues(String displayText);
    public String getHelpId();
}
