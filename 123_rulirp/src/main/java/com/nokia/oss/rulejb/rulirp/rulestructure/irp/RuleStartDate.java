/*
 * Schedule entry that adds a start date string to RuleSchedule.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleStartDate
 extends RuleSchedule
{
    void setStartDate(String startDate);

    String getStartDate();

}
