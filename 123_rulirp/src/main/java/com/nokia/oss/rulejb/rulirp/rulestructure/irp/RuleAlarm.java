/*
 * One alarm definition: a raw Set of properties, an int day count and an alarm variable string.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.Set;

public interface RuleAlarm
{
    Set getAlarmPropertySet();

    void setAlarmPropertySet(Set set);

    int getValidDays();

    void setValidDays(int validDays);

    String getAlarmVariable();

    void setAlarmVariable(String alarmVariable);

}
