/*
 * Action that delays a typed list of alarms by an int number of seconds and assigns them an int
 * priority.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleInformingDelay
        extends RuleAction {
    List<String> getDelayedAlarms();

    int getDelaySeconds();

    int getPriority();

    void setDelayedAlarms(List<String> delayedAlarms);

    void setDelaySeconds(int delaySeconds);

    void setPriority(int priority);
}
