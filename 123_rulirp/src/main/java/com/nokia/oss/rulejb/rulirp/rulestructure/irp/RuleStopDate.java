/*
 * Schedule entry that adds a stop date string to RuleSchedule.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleStopDate
 extends RuleSchedule
{
    void setStopDate(String stopDate);

    String getStopDate();

}
