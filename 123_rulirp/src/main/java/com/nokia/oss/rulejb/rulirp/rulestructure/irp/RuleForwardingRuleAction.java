/*
 * Action that holds the forwarded alarms as a typed list, while the forward targets and the
 * forward ids are each a single String.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleForwardingRuleAction
        extends RuleAction {
    public void setForwardAlarms(List<String> forwardAlarms);

    public List<String> getForwardAlarms();

    public void setForwardTargets(String forwardTargets);

    public String getForwardTargets();

    public String getForwardIds();

    public void setForwardIds(String forwardIds);
}
