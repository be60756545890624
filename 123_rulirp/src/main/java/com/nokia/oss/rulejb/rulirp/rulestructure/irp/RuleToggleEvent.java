/*
 * Declares a rule action holding toggling alarm strings with three integer settings: a frequency
 * and the entry and exit times of the toggle state.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleToggleEvent extends RuleAction {

    public List<String> getTogglingAlarms();

    public int getFrequency();

    public int getToggleStateEntryTime();

    public int getToggleStateExitTime();

    public void setTogglingAlarms(List<String> togglingAlarms);

    public void setFrequency(int frequency);

    public void setToggleStateEntryTime(int toggleStateEntryTime);

    public void setToggleStateExitTime(int toggleStateExitTime);

}
