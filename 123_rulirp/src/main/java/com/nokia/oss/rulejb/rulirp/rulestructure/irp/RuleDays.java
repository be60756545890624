/*
 * Schedule entry that adds a days string to RuleSchedule.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

public interface RuleDays
 extends RuleSchedule
{
    void setDays(String days);

    String getDays();

}
