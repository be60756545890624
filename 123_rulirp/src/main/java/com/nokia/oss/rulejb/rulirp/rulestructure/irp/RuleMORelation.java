/*
 * Relation between two alarm strings through a relation string, with negation and an alarm mapping
 * list. Unlike RuleAlarmRelation, it has no property or regular-expression fields.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;

public interface RuleMORelation
        extends RulePropertyDisplay {
    String getAlarm1();

    String getAlarm2();

    boolean isNegated();

    String getRelation();

    void setAlarm1(String alarm1);

    void setAlarm2(String alarm2);

    void setNegated(boolean negated);

    void setRelation(String relation);

    @Override
    String getDisplayAttributes();

    List<String> getAlarmMapping();

    void setAlarmMapping(List<String> alarmMapping);
}
