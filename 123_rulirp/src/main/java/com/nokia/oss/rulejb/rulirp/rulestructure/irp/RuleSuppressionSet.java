/*
 * Declares a rule action that is fully mutable. It pairs the suppressing alarm strings with a set
 * of suppressions, each holding suppressed alarms and relation parameters. It also holds do and
 * undo command sets, a group string, alarms to create, and boolean flags for acknowledging,
 * unacknowledging and cancelling suppressed alarms. Every property has a getter and setter pair,
 * and the interface fixes no order for the calls.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;
import java.util.Set;

/*
 The suppressed alarms (if any) in RuleIRP internal representation and the suppressing alarms (if any).
 */
public interface RuleSuppressionSet extends RuleAction {

    public RuleCommandSet getDos();

    public List<String> getSuppressingAlarms();

    /**
     * Suppressions sit in a Set, so two entries that are equal under the implementation's equals
     * collapse into one.
     */
    public Set<RuleSuppression> getSuppressions();

    public RuleCommandSet getUndos();

    public void setDos(RuleCommandSet set);

    public void setSuppressingAlarms(List<String> alarms);

    public void setSuppressions(Set<RuleSuppression> suppressions);

    public void setUndos(RuleCommandSet set);

    public void setGroup(String string);

    public String getGroup();

    public void setCreateAlarm(List<String> newAlarmCreate);

    public List<String> getCreateAlarm();

    public boolean getAutoAcknowledgeSuppressedAlarm();

    public void setAutoAcknowledgeSuppressedAlarm(
            boolean autoAcknowledgeSuppressedAlarm);

    public boolean getUnAcknowledgeSuppressedAlarmsOnCancel();

    public void setUnAcknowledgeSuppressedAlarmsOnCancel(
            boolean unAcknowledgeSuppressedAlarmsOnCancel);

    public void setAcknowledgeSuppressedAlarm(boolean acknowledgeSuppressedAlarm);

    public boolean getAcknowledgeSuppressedAlarm();


    public void setCancelSuppressedAlarms(boolean cancelSuppressedAlarms);

    public boolean getCancelSuppressedAlarms();

}
