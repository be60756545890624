/*
 * Pairwise relation between two alarms. Each side has an alarm string, a property name and a
 * regular-expression string, and a relation string joins the two sides; the whole relation can be
 * negated. It also carries an alarm mapping list and display attributes.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.irp;

import java.util.List;
import java.util.Set;

public interface RuleAlarmRelation
        extends RulePropertyDisplay
{
    String getAlarm1();

    String getAlarm2();

    String getAlarmProperty1();

    String getAlarmPropertyRegularExpression1();

    String getAlarmProperty2();

    String getAlarmPropertyRegularExpression2();

    boolean isNegated();

    String getRelation();

    void setAlarm1(String alarm1);

    void setAlarm2(String alarm2);

    void setAlarmProperty1(String alarmProperty1);

    void setAlarmPropertyRegularExpression1(String regularExpression1);

    void setAlarmProperty2(String alarmProperty2);

    void setAlarmPropertyRegularExpression2(String regularExpression2);

    void setNegated(boolean negated);

    void setRelation(String relation);

    @Override
    String getDisplayAttributes();

    List<String> getAlarmMapping();

    void setAlarmMapping(List<String> alarmMapping);

    /**
     * Compares this relation against a whole set of relations rather than against a single peer.
     */
    boolean equivalent(Set<RuleAlarmRelation> relations);
}
