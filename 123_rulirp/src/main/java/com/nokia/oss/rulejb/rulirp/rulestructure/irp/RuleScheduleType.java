/*
 * Schedule entry that adds a schedule type string to RuleSchedule.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleScheduleType
 extends RuleSchedule
{
    void setScheduleType(String scheduleType);

    String getScheduleType();

}
