/*
 * Schedule entry that adds a start time string to RuleSchedule.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleStartTime
 extends RuleSchedule
{
    void setStartTime(String startTime);

    String getStartTime();

}
