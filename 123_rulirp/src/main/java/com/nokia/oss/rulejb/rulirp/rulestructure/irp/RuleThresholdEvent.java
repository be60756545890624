/*
 * Declares a rule action holding threshold alarm strings with an integer count and an integer
 * time; no range is enforced here.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleThresholdEvent extends RuleAction {

    public List<String> getThresholdAlarms();

    public int getThresholdCount();

    public int getThresholdTime();

    public void setThresholdAlarms(List<String> thresholdAlarms);

    public void setThresholdCount(int ThresholdCount);

    public void setThresholdTime(int ThresholdTime);
}
