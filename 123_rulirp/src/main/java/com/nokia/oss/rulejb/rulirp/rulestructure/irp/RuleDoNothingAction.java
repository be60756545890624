/*
 * Action that holds only a raw list of alarms.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleDoNothingAction
 extends RuleAction
{
    List getAlarms();

    void setAlarms(List alarms);

}
