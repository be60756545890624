/*
 * Checks that each editor visitor turns an action or alarm relation into a display text and parses
 * that text back into an object with the same values. Six action kinds are each paired with their
 * visitor in a map; each pair is checked by comparing getValues of the original with getValues of
 * the parsed action. The alarm relation is checked twice, once with an empty regular expression
 * and once with a non-empty one, by parsing its text into a relation group.
 */
package com.nokia.oss.rulgui.rulcli.visitors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleAlarmRelationImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleCreateNewAlarmImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleDelayedAutoClearEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleInformingDelayImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleRelationGroupImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleTextModulationImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleThresholdEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleToggleEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The rule editor shows these actions and alarm relations as texts and reads them back from the
 * texts when the rule is saved.
 */
class ActionAndAlarmRelationTextsTest {

    /**
     * Each comparison passes the display text as the failure message, so a failing pair shows the
     * text that did not read back.
     */
    @Test
    void eachTextReadsBackToTheValuesThatItShows() throws Exception {
        RuleInformingDelayImpl delay = new RuleInformingDelayImpl();
        delay.setDelayedAlarms(List.of("AB"));
        delay.setDelaySeconds(20);
        RuleThresholdEventImpl threshold = new RuleThresholdEventImpl();
        threshold.setThresholdAlarms(List.of("AB"));
        threshold.setThresholdCount(3);
        threshold.setThresholdTime(80);
        RuleToggleEventImpl toggle = new RuleToggleEventImpl();
        toggle.setTogglingAlarms(List.of("AB"));
        toggle.setFrequency(3);
        toggle.setToggleStateEntryTime(80);
        toggle.setToggleStateExitTime(180);
        RuleTextModulationImpl modulation = new RuleTextModulationImpl();
        modulation.setModifiedAlarms(List.of("AB"));
        modulation.setAttributeName("Alarm Text");
        modulation.setModifiedAttributeValue("link to site 5 down");
        // A new alarm definition and a triggering alarm are added to the lists the object returns,
        // rather than set as new lists.
        RuleCreateNewAlarmImpl count = new RuleCreateNewAlarmImpl();
        count.getNewAlarmDefinitions().add("AB");
        count.getTriggeringAlarms().add("AC");
        count.setCancelTimeSeconds(240);
        count.setGroup("Single MO,Single AN");
        RuleDelayedAutoClearEventImpl autoClear = new RuleDelayedAutoClearEventImpl();
        autoClear.setDelayedAutoClearAlarms(List.of("AB"));
        autoClear.setThresholdCount(3);
        autoClear.setVerificationTime(80);
        autoClear.setSettlingTime(180);
        autoClear.setGroup("Multiple MO,Single AN");
        // Map.of keeps no order, but each visitor is checked only against its own action, so the
        // order does not matter.
        Map<RuleActionVisitor, RuleAction> actions = Map.of(new InformingDelayActionVisitorImpl(), delay,
            new ThresholdEventActionVisitorImpl(), threshold, new ToggleEventActionVisitorImpl(), toggle,
            new TextModulationActionVisitorImpl(), modulation, new CreateNewAlarmActionVisitorImpl(), count,
            new DelayedAutoClearActionVisitor(), autoClear);
        for (Map.Entry<RuleActionVisitor, RuleAction> action : actions.entrySet()) {
            String text = action.getKey().getDisplayString(action.getValue());
            // Comparing getValues arrays checks every value the action exposes, not only the ones
            // this test sets.
            assertArrayEquals(action.getValue().getValues(), action.getKey().getRuleActionFromString(text).getValues(), text);
        }

        AlarmRelationVisitorImpl visitor = new AlarmRelationVisitorImpl();
        // The empty string and ".*DOWN.*" cover a relation without and with a regular expression
        // on the first alarm property.
        for (String regex : new String[] {"", ".*DOWN.*"}) {
            RuleAlarmRelationImpl relation = new RuleAlarmRelationImpl();
            relation.setAlarm1("AA");
            relation.setAlarmProperty1("alarmText");
            relation.setAlarmPropertyRegularExpression1(regex);
            // The relation is stored with its single quotes, and the parsed relation must hold the
            // same quoted value.
            relation.setRelation("'notEquals'");
            relation.setAlarm2("AB");
            relation.setAlarmProperty2("alarmNumber");
            relation.setAlarmPropertyRegularExpression2("");
            // The text is parsed into a fresh group each time, and the group's alarm relations are
            // compared with the original.
            RuleRelationGroupImpl group = new RuleRelationGroupImpl();
            String text = visitor.getDisplayString(relation);
            visitor.setAttributesFromString(group, text);
            assertArrayEquals(relation.getValues(), group.getAlarmRelations().getValues(), text);
        }
    }
}
