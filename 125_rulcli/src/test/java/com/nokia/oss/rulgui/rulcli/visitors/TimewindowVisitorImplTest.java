package com.nokia.oss.rulgui.rulcli.visitors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleTimeWindowImpl;

import org.junit.jupiter.api.Test;

/**
 * The time window of a rule as the rule parser builds it: its alarms in the alarm set and an empty
 * alarm mapping.
 */
class TimewindowVisitorImplTest {

    @Test
    void aWindowOfTwoAlarmsWithoutMappingIsShownAndReadBack() {
        RuleTimeWindowImpl window = new RuleTimeWindowImpl();
        window.getAlarmSet().add("AB");
        window.getAlarmSet().add("AC");
        window.setSeconds(30);
        TimewindowVisitorImpl visitor = new TimewindowVisitorImpl();

        assertArrayEquals(new String[] {"AB", "AC", "30"}, visitor.getRelationValues(visitor.getDisplayString(window)));
    }
}
