/*
 * Collection of alarms as a raw Set, plus an int day count that RuleAlarm also carries.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.Set;

public interface RuleAlarms
{
    Set getAlarmSet();

    void setAlarmSet(Set set);

    int getValidDays();

    void setValidDays(int validDays);

}
