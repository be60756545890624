/*
 * Checks that a suppression set comes back from its display text with its suppressing alarm, its
 * suppressed alarms, its created alarm and its group unchanged. The visitor builds the text, then
 * parses it into a new set, whose suppressed alarms are gathered over all its suppressions.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleSuppressionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleSuppressionSetImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppressionSet;

import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * A suppression set is shown in the rule editor and read back from that text when the rule is saved.
 */
class SuppressionActionVisitorImplTest {

    @Test
    void twoSuppressedAlarmsAndTheCreatedAlarmSurviveTheRoundTrip() throws Exception {
        RuleSuppressionSetImpl set = new RuleSuppressionSetImpl();
        set.getSuppressingAlarms().add("AB");
        // Each suppressed alarm gets a suppression of its own, so the set holds two suppressions.
        set.getSuppressions().add(new RuleSuppressionImpl("AC"));
        set.getSuppressions().add(new RuleSuppressionImpl("AD"));
        set.setGroup("Single MO,Single AN");
        // The alarm created by the set is given as a list of one alarm.
        set.setCreateAlarm(List.of("AF"));
        SuppressionActionVisitorImpl visitor = new SuppressionActionVisitorImpl();

        RuleSuppressionSet read = (RuleSuppressionSet) visitor.getRuleActionFromString(visitor.getDisplayString(set));

        // The parsed set may split the suppressed alarms over its suppressions in any way, so they
        // are gathered into a sorted set; AC and AD then print as "[AC, AD]" however they were
        // split.
        TreeSet<Object> suppressed = new TreeSet<Object>();
        for (RuleSuppression suppression : read.getSuppressions()) {
            suppressed.addAll(suppression.getSuppressedAlarms());
        }
        // One string joins the four parsed values in the order suppressing, suppressed, created
        // and group.
        assertEquals("[AB] [AC, AD] [AF] Single MO,Single AN",
            read.getSuppressingAlarms() + " " + suppressed + " " + read.getCreateAlarm() + " " + read.getGroup());
    }
}
