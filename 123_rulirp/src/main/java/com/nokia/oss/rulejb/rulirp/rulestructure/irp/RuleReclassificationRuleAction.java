/*
 * Action that holds the reclassified alarms as a typed list and the reclassified targets as a
 * single String.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleReclassificationRuleAction
        extends RuleAction {
    public void setReclassifiedAlarms(List<String> reclassifiedAlarms);

    public void setReclassifiedTargets(String reclassifiedTargets);

    public List<String> getReclassifiedAlarms();

    public String getReclassifiedTargets();
}
