/*
 * Action that holds the filtered alarms as a typed list, while the filter targets and the filter
 * ids are each a single String.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleFilteringRuleAction
        extends RuleAction {
    public void setFilteredAlarms(List<String> filteredAlarms);

    public void setFilteredTargets(String filteredTargets);

    public List<String> getFilteredAlarms();

    public String getFilteredTargets();

    public String getFilterIds();

    public void setFilterIds(String filterIds);
}
