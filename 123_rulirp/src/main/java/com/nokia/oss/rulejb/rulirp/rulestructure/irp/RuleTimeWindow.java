/*
 * Declares a displayable property holding an alarm set, a seconds count, a negation flag and an
 * alarm mapping list, and re-declares getDisplayAttributes from RulePropertyDisplay.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleTimeWindow extends RulePropertyDisplay {

    public List<String> getAlarmSet();

    public int getSeconds();

    public void setAlarmSet(List<String> alarmSet);

    public void setSeconds(int seconds);

    public boolean isNegated();

    public void setNegated(boolean isNegated);

    @Override
    public String getDisplayAttributes();

    public List<String> getAlarmMapping();

    public void setAlarmMapping(List<String> alarmMapping);

}
