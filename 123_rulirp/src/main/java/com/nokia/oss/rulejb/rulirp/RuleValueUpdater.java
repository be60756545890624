/*
 * Sets a rule's int id through a single setter and no getter.
 */
package com.nokia.oss.rulejb.rulirp;

public interface RuleValueUpdater
{
    public void setRuleId(int ruleId);
}
