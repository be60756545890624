/*
 * Holds actions as a raw Set and reports used alarm variables as a raw List.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;
import java.util.Set;

public interface RuleActions
{
    Set getActionSet();

    void setActionSet(Set set);

    List getUsedAlarmVariables();

}
