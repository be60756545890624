/*
 * Schedule entry that adds a stop time string to RuleSchedule.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleStopTime
 extends RuleSchedule
{
    void setStopTime(String stopTime);

    String getStopTime();

}
