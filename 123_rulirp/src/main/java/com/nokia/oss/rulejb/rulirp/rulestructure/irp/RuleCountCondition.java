/*
 * Count condition over a raw List of alarms, with an occurrence count, a cancel time in seconds,
 * negation, an active-only flag and duplicate consideration.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleCountCondition
        extends RulePropertyDisplay {
    List getAlarmSet();

    int getCancelTimeSeconds();

    boolean isCountingOnlyActiveAlarms();

    int getNumberOfOccurances();

    void setAlarmSet(List alarmSet);

    void setCancelTimeSeconds(int cancelTimeSeconds);

    void setCountingOnlyActiveAlarms(boolean countingOnlyActiveAlarms);

    void setNumberOfOccurances(int numberOfOccurances);

    boolean isNegated();

    void setNegated(boolean negated);

    @Override
    String getDisplayAttributes();

    /**
     * Second getter for the active-only flag under a get- prefix, next to
     * isCountingOnlyActiveAlarms.
     */
    boolean getCountingOnlyActiveAlarms();

    List getAlarmMapping();

    void setAlarmMapping(List alarmMapping);

    /**
     * Uses a boxed Boolean, so null is a possible third state besides true and false.
     */
    void setDuplicateAlarmsConsideration(Boolean duplicateAlarmsConsideration);

    Boolean getDuplicateAlarmsConsideration();
}
