package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

/*
 The suppressed alarms with the relation parameters for one suppression.
 */
public interface RuleSuppression {

    public RuleRelationParameters getRelation();

    /**
     * Alarms suppressed under the relation parameters returned by getRelation.
     */
    public List<String> getSuppressedAlarms();

    public void setRelation(RuleRelationParameters relation);

    public void setSuppressedAlarms(List<String> alarms);

}
