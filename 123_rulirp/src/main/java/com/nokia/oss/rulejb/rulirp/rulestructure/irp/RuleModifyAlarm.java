/*
 * Do/undo action whose targets are a raw list of alarms.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleModifyAlarm
 extends RuleDoUndoAction
{
    List getAlarms();

    void setAlarms(List alarms);

}
