/*
 * Action exposing an alarm list, a threshold count, verification and settling times, and a group;
 * it declares getters only, no setters.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleDelayedAutoClearEvent
        extends RuleAction {
    public List<String> getDelayedAutoClearAlarms();

    public int getThresholdCount();

    public int getVerificationTime();

    public int getSettlingTime();

    public String getGroup();
}
