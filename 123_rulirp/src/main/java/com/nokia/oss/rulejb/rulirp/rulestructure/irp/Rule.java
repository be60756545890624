/*
 * Top-level rule contract that pairs getters and setters for its alarms, relations, actions and
 * schedulings.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface Rule
{
    RuleAlarms getAlarms();

    void setAlarms(RuleAlarms alarms);

    RuleRelations getRelations();

    void setRelations(RuleRelations relations);

    RuleActions getActions();

    void setActions(RuleActions actions);

    void setSchedulings(RuleSchedulings schedulings);

    RuleSchedulings getSchedulings();

    void updateRelationWithActionAlarmVariables();

    /**
     * Returns a raw List, so callers must cast its elements.
     */
    List getUsedAlarmVariables();

}
