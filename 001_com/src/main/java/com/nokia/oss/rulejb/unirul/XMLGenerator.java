/*
 * Turns an in-memory correlation rule (alarms, relation groups, actions and schedules) into an XML
 * string by building a CorrelationRule tree and serialising it. getXMLString runs the steps in a
 * fixed order: alarms first, then relation definitions, then actions, then the pruning of
 * relations, then schedules. While relations are built, each RelationDef is registered in one of
 * three RuleRelationLookup tables, keyed by alarm mapping. Action builders later look relations up
 * in those tables and record the variables they use in myUsedRelations. The pruning step then
 * emits only the relations that were used. Every relation group that no count or suppression
 * action used gets a do-nothing action instead.
 */
package com.nokia.oss.rulejb.unirul;

import com.nokia.oss.fm.ac.rulexml.AckWithCancelDef;
import com.nokia.oss.fm.ac.rulexml.ActionDef;
import com.nokia.oss.fm.ac.rulexml.AlarmDef;
import com.nokia.oss.fm.ac.rulexml.AlarmDefException;
import com.nokia.oss.fm.ac.rulexml.AlarmProperties;
import com.nokia.oss.fm.ac.rulexml.AlarmRelation;
import com.nokia.oss.fm.ac.rulexml.AutoAckDef;
import com.nokia.oss.fm.ac.rulexml.CommandDef;
import com.nokia.oss.fm.ac.rulexml.CompoundAction;
import com.nokia.oss.fm.ac.rulexml.CompressionDef;
import com.nokia.oss.fm.ac.rulexml.CorrelationRule;
import com.nokia.oss.fm.ac.rulexml.CountCondition;
import com.nokia.oss.fm.ac.rulexml.CreateNewAlarmDef;
import com.nokia.oss.fm.ac.rulexml.DaysDef;
import com.nokia.oss.fm.ac.rulexml.DelayedAutoClearDef;
import com.nokia.oss.fm.ac.rulexml.DoNothingDef;
import com.nokia.oss.fm.ac.rulexml.EmailFwdDef;
import com.nokia.oss.fm.ac.rulexml.FilterDef;
import com.nokia.oss.fm.ac.rulexml.ForwardDef;
import com.nokia.oss.fm.ac.rulexml.ImmediatelyCancelAlarmDef;
import com.nokia.oss.fm.ac.rulexml.InformingDelayDef;
import com.nokia.oss.fm.ac.rulexml.MORelation;
import com.nokia.oss.fm.ac.rulexml.ModifyAlarmDef;
import com.nokia.oss.fm.ac.rulexml.Order;
import com.nokia.oss.fm.ac.rulexml.ReclassificationDef;
import com.nokia.oss.fm.ac.rulexml.RelationDef;
import com.nokia.oss.fm.ac.rulexml.RelationDefException;
import com.nokia.oss.fm.ac.rulexml.ScheduleDef;
import com.nokia.oss.fm.ac.rulexml.ScheduleTypeDef;
import com.nokia.oss.fm.ac.rulexml.SimpleAction;
import com.nokia.oss.fm.ac.rulexml.StartDateDef;
import com.nokia.oss.fm.ac.rulexml.StartTimeDef;
import com.nokia.oss.fm.ac.rulexml.StopDateDef;
import com.nokia.oss.fm.ac.rulexml.StopTimeDef;
import com.nokia.oss.fm.ac.rulexml.SubCommands;
import com.nokia.oss.fm.ac.rulexml.SuppressionDef;
import com.nokia.oss.fm.ac.rulexml.TextModulationDef;
import com.nokia.oss.fm.ac.rulexml.ThresholdEventDef;
import com.nokia.oss.fm.ac.rulexml.TimeWindow;
import com.nokia.oss.fm.ac.rulexml.ToggleEventDef;
import com.nokia.oss.fm.ac.rulexml.TriggerDef;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleDaysImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleEmailFwdRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleFilteringRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleForwardingRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleInformingDelayImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleMORelationImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleReclassificationRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleRelationGroupImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleScheduleTypeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStartDateImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStartTimeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStopDateImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleStopTimeImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleThresholdEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleToggleEventImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleTriggerRuleActionImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAckWithCancelAlarmAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmProperties;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarmRelation;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAutoAckAlarmAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCommand;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCompression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateNewAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDays;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDelayedAutoClearEvent;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDoUndoAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleEmailFwdRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleFilteringRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleForwardingRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleIdRange;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleImmediatelyCancelAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleInformingDelay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleModifyAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleNegatableString;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleReclassificationRuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelativeAlarmTime;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSchedule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleScheduleType;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStartDate;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStartTime;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStopDate;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStopTime;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleStringOrRegExp;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppressionSet;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTextModulation;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleThresholdEvent;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleToggleEvent;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTriggerRuleAction;
import com.nokia.oss.rulejb.rulrgt.NotImplementedException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

/**
 * Holds the state for one rule's conversion; the lookups, the used-relation set and anyRelation
 * are filled during getXMLString and then read by the later steps of the same call.
 */
public class XMLGenerator {

    private String myName = null;
    private String myVersion = null;
    private String myDescription = null;
    private String myStatus = null;
    /**
     * Source model that every generate step iterates over; it is only read here, apart from the
     * relation groups that mergeRelations updates in place.
     */
    private Rule myCorrelationRule = null;
    /**
     * Relation definitions with the "RS" prefix, keyed by alarm mapping; defineSuppressionAction
     * resolves suppressing/suppressed alarm pairs against this table.
     */
    private RuleRelationLookup mySuppressionLookup = null;
    /**
     * Relation definitions with the "RC" prefix (from time windows and count conditions), keyed by
     * alarm mapping; defineCreateNewAlarmAction resolves the triggering alarm against this table.
     */
    private RuleRelationLookup myNewAlarmActionLookup = null;
    /**
     * Relation definitions with the "RN" prefix, one per relation group; these are kept out of
     * allRelations and are emitted only by generateDoNothingActions.
     */
    private RuleRelationLookup myDoNothingActionLookup = null;
    /**
     * Relation variables referenced by generated actions; cleanUpRelationsAndActions emits only
     * the relations named here, and the RC/RS check for do-nothing actions reads it too.
     */
    private Set myUsedRelations = null;
    /**
     * Shared fallback relation "RZZ" with an "any" MO relation over X1 and X2; it is set in
     * generateRelationStructure and used by suppressions that have no matching RS relation.
     */
    private RelationDef anyRelation = null;

    /**
     * Values passed to RelationDef.setReversed; defineSuppressionAction picks one from the alarm
     * order of the group's Order and MO relation mappings.
     */
    private static final int NOTHING_REVERSED=0, ORDER_REVERSED=1, MO_REVERSED=2, ALL_REVERSED=3;

    /**
     * Only stores the rule header values and the source rule and creates empty lookups; no
     * conversion happens until getXMLString.
     */
    public XMLGenerator(String ruleName, String ruleVersion, String ruleDescription,
                        String ruleStatus, Rule rule) {
        myName = ruleName;
        myVersion = ruleVersion;
        myDescription = ruleDescription;
        myStatus = ruleStatus;
        myCorrelationRule = rule;
        mySuppressionLookup = new RuleRelationLookup();
        myNewAlarmActionLookup = new RuleRelationLookup();
        myDoNothingActionLookup = new RuleRelationLookup();
        myUsedRelations = new HashSet();
    }

    /**
     * Builds and serialises the XML. The order of steps matters: actions need the lookups and
     * anyRelation that the relation step fills, and pruning needs myUsedRelations as the actions
     * left it. Every model, parser or transformer failure reaches the caller as one of the
     * declared exceptions.
     */
    public String getXMLString() throws ParserConfigurationException,
                                         TransformerException,
                                         AlarmDefException,
                                         RelationDefException,
                                         NotImplementedException {
        // A fresh CorrelationRule is created on each call, so output from an earlier call is never
        // carried into this one.
        CorrelationRule rule = getRule();
        generateAlarmStructure(rule);
        // Collects every RC/RS candidate relation in creation order, with anyRelation first; only
        // those later marked as used reach the rule.
        ArrayList allRelations = new ArrayList();
        generateRelationStructure(allRelations);
        // Must follow generateRelationStructure, because create-new-alarm and suppression actions
        // resolve their relations from the lookups filled there.
        generateActionStructure(rule);
        // Must run after all actions are built, because it keeps only the relations whose
        // variables the actions placed in myUsedRelations.
        cleanUpRelationsAndActions(rule, allRelations);
        generateScheduleStructure(rule);
        return (rule.getXMLContent());
    }

    /**
     * Package-private factory for the empty rule root holding the name, version, description and
     * status given to the constructor.
     */
    CorrelationRule getRule() {
        return(new CorrelationRule(myName, myVersion, myDescription, myStatus));
    }

    /**
     * Adds one AlarmDef per alarm variable of the source rule; each property set of that alarm
     * becomes a separate AlarmProperties block under it.
     */
    private void generateAlarmStructure(CorrelationRule rule)
    throws AlarmDefException {
        AlarmDef alarmDef = null;
        AlarmProperties alarmPropertyDef = null;
        RuleAlarm alarm = null;
        RuleAlarmProperties alarmProperties = null;
        Iterator alarmIterator = myCorrelationRule.getAlarms().getAlarmSet().iterator();
        while (alarmIterator.hasNext()) {
            alarm = (RuleAlarm)alarmIterator.next();
            // The AlarmDef is named by the alarm variable; actions and relations elsewhere refer
            // to alarms by these same variable strings.
            alarmDef = new AlarmDef(alarm.getAlarmVariable());
            Iterator alarmPropertyIterator = alarm.getAlarmPropertySet().iterator();
            while (alarmPropertyIterator.hasNext()) {
                alarmPropertyDef = new AlarmProperties();
                alarmProperties = (RuleAlarmProperties)alarmPropertyIterator.next();
                fillAlarmProperties(alarmPropertyDef, alarmProperties);
                alarmDef.add(alarmPropertyDef);
            }
            rule.add(alarmDef);
        }
    }

    /**
     * Registers relation definitions in the lookups and appends the RC/RS ones to allRelations. A
     * group can be registered several times under different prefixes: a time window goes to both
     * RC and RS, a count condition to RC, and an order, alarm relations or an MO relation to RS.
     * Every group also goes to RN. Repeated registrations with the same alarm mapping merge
     * through handleRelation instead of creating a second definition.
     */
    private void generateRelationStructure(List allRelations)
    throws RelationDefException {
        RuleRelationGroup relation = null;
        Iterator relationIterator = null;

        // Created once per generation and put first in allRelations, so if a suppression uses it,
        // it is the first relation added to the rule.
        anyRelation = (new RelationDef("RZZ")).
         set(new MORelation(new String[]{"X1", "X2"}, "any"));
        allRelations.add(anyRelation);
        relationIterator = myCorrelationRule.getRelations()
                .getRelationsGroupSet().iterator();
        while (relationIterator.hasNext()) {
            // A fresh placeholder group with an "any" MO relation is built for every iteration; it
            // is only registered when the group has no MO relation of its own and can supply two
            // alarms for it.
            RuleRelationGroup anyMO = new RuleRelationGroupImpl();
            anyMO.setMORelation(new RuleMORelationImpl());
            anyMO.getMORelation().setRelation("any");

            relation = (RuleRelationGroup)relationIterator.next();
            // A time window feeds both create-new-alarm lookups (RC) and suppression lookups (RS),
            // so both kinds of action can find it by alarm mapping.
            if (relation.getTimeWindow() != null) {
                handleRelation(allRelations, relation, myNewAlarmActionLookup, "RC");
                handleRelation(allRelations, relation, mySuppressionLookup, "RS");
            }
            if (relation.getCountCondition() != null) {
                handleRelation(allRelations, relation, myNewAlarmActionLookup, "RC");
            }
            // When a group has an order and also a time window, the second RS registration finds
            // the definition stored by the first and merges into it instead of adding a duplicate.
            if (relation.getOrder() != null) {
                handleRelation(allRelations, relation, mySuppressionLookup, "RS");
            }
            if (relation.getAlarmRelationSet().size() > 0) {
                handleRelation(allRelations, relation, mySuppressionLookup, "RS");
            }
            // Suppressions expect an MO relation on RS relations. When the group has none, one of
            // "any" is made from the first source that names two alarms: the order's two alarms,
            // then a time window with exactly two alarms, then the fixed X1/X2 pair for alarm
            // relations.
            if (relation.getMORelation() != null) {
                handleRelation(allRelations, relation, mySuppressionLookup, "RS");
            } else {
                if (relation.getOrder() != null) {
                    anyMO.getMORelation().setAlarm1(relation.getOrder().getAlarm1());
                    anyMO.getMORelation().setAlarm2(relation.getOrder().getAlarm2());
                    anyMO.getMORelation().setAlarmMapping(relation.getOrder().getAlarmMapping());
                    anyMO.getMORelation().setNegated(false);
                    handleRelation(allRelations, anyMO, mySuppressionLookup, "RS");
                } else {
                    // A time window with one or three or more alarms does not give a pair, so it
                    // falls through to the alarm-relation case or to no placeholder at all.
                    if (relation.getTimeWindow() != null && relation.getTimeWindow().getAlarmSet().size() == 2) {
                        anyMO.getMORelation().setAlarm1(relation.getTimeWindow().getAlarmSet().get(0));
                        anyMO.getMORelation().setAlarm2(relation.getTimeWindow().getAlarmSet().get(1));
                        anyMO.getMORelation().setAlarmMapping(relation.getTimeWindow().getAlarmMapping());
                        anyMO.getMORelation().setNegated(false);
                        handleRelation(allRelations, anyMO, mySuppressionLookup, "RS");
                    } else {
                        if (relation.getAlarmRelationSet().size() > 0) {
                            anyMO.getMORelation().setAlarm1("X1");
                            anyMO.getMORelation().setAlarm2("X2");
                            anyMO.getMORelation().setAlarmMapping(relation.getAlarmRelations().getAlarmMapping());
                            anyMO.getMORelation().setNegated(false);
                            handleRelation(allRelations, anyMO, mySuppressionLookup, "RS");
                        }
                    }
                }
            }
            // Every group gets an RN entry regardless of its other parts; generateDoNothingActions
            // relies on finding it by the group's alarm mapping.
            handleRelation(allRelations, relation, myDoNothingActionLookup, "RN");
        }
    }

    /**
     * Creates or merges a RelationDef for the group's alarm mapping in the given lookup. When an
     * entry exists, attributes are merged only if at most one side has an MO relation. Otherwise a
     * new def is named from the group's relation variable with the first "R" replaced by the
     * prefix, e.g. "R3" with "RS" gives "RS3". New defs go into allRelations unless the lookup is
     * the do-nothing one.
     */
    private void handleRelation(List allRelations, RuleRelationGroup relation,
     RuleRelationLookup relationLookup, String prefix)
    throws RelationDefException {
        RelationDef newRelationDef = null;
        // The alarm mapping is the key, so two groups over the same alarms share one definition
        // per lookup.
        RelationDef oldRelationDef = relationLookup.lookup(relation.getAlarmMapping());
        if (oldRelationDef != null) {
            // When both the stored group and the incoming group carry an MO relation, the incoming
            // group is ignored entirely; the first MO relation registered for that mapping stays.
            if (relationLookup.lookupRelationGroup(oldRelationDef).getMORelation() == null ||
                relation.getMORelation() == null) {
                // Writing the incoming parts onto the existing def and then merging them into the
                // stored group keeps the def and the group that describes it in step for the later
                // reversal checks.
                fillRelationAttributes(oldRelationDef, relation);
                mergeRelations(relationLookup.lookupRelationGroup(oldRelationDef), relation);
            }
        } else {
            newRelationDef = new RelationDef(relation.getRelationVariable()
             .replaceFirst("R", prefix));
            fillRelationAttributes(newRelationDef, relation);
            relationLookup.add(relation.getAlarmMapping(), newRelationDef, relation);
            // RN definitions are kept out of allRelations; they reach the rule only through
            // generateDoNothingActions, which adds each one together with its do-nothing action.
            if (!relationLookup.equals(myDoNothingActionLookup)) {
                allRelations.add(newRelationDef);
            }
        }
    }

    /**
     * Copies every part that mergedGroup has (non-null, or a non-empty alarm-relation set) onto
     * mergerGroup, replacing what was there; parts that mergedGroup lacks are left untouched on
     * mergerGroup.
     */
    private void mergeRelations(RuleRelationGroup mergerGroup, RuleRelationGroup mergedGroup) {
        if (mergedGroup.getCountCondition() != null) {
            mergerGroup.setCountCondition(mergedGroup.getCountCondition());
        }
        if (mergedGroup.getMORelation() != null) {
            mergerGroup.setMORelation(mergedGroup.getMORelation());
        }
        if (mergedGroup.getOrder() != null) {
            mergerGroup.setOrder(mergedGroup.getOrder());
        }
        if (mergedGroup.getTimeWindow() != null) {
            mergerGroup.setTimeWindow(mergedGroup.getTimeWindow());
        }
        if (mergedGroup.getAlarmRelationSet().size() > 0) {
            mergerGroup.setAlarmRelationSet(mergedGroup.getAlarmRelationSet());
        }
    }

    /**
     * Adds one ActionDef per source action in iteration order; for some actions this also marks
     * relations as used and can throw NotImplementedException.
     */
    private void generateActionStructure(CorrelationRule rule) throws NotImplementedException {
        ActionDef actionDef = null;
        RuleAction action = null;
        Iterator actionIterator = null;

        actionIterator = myCorrelationRule.getActions().getActionSet().iterator();
        while (actionIterator.hasNext()) {
            action = (RuleAction)actionIterator.next();
            actionDef = fillActionAttributes(action);
            rule.add(actionDef);
        }
    }

    /**
     * Adds one ScheduleDef per schedule entry of the source rule; the schedule type string selects
     * the concrete definition.
     */
    private void generateScheduleStructure(CorrelationRule rule) throws NotImplementedException {
        ScheduleDef scheduleDef = null;
        RuleSchedule schedule = null;
        Iterator scheduleIterator = null;

        scheduleIterator = myCorrelationRule.getSchedulings().getSchedulingSet().iterator();
        while (scheduleIterator.hasNext()) {
            schedule = (RuleSchedule)scheduleIterator.next();
            scheduleDef = fillScheduleAttributes(schedule);
            rule.add(scheduleDef);
        }
    }

    /**
     * Copies each property that is set onto the AlarmProperties block and skips null ones. Every
     * property goes to its own fixed numeric attribute code. The helper is chosen by the
     * property's model type: string-or-regexp, negatable string, id range, or relative time with
     * operator.
     */
    private void fillAlarmProperties(AlarmProperties alarmPropertyDef,
                                     RuleAlarmProperties alarmProperties)
    throws AlarmDefException {
        if (alarmProperties.getAlarmAddInfo() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getAlarmAddInfo(),
                              8);
        }
        if (alarmProperties.getAlarmNumber() != null) {
            setIdRange(alarmPropertyDef, alarmProperties.getAlarmNumber(),
                              0);
        }
        if (alarmProperties.getAlarmText() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getAlarmText(),
                              7);
        }
        if (alarmProperties.getAlarmType() != null) {
            setNegatableString(alarmPropertyDef, alarmProperties.getAlarmType(),
                               6);
        }
        if (alarmProperties.getControllingObjAddress() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getControllingObjAddress(),
                              26);
        }
        if (alarmProperties.getControllingObjDN() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getControllingObjDN(),
                              24);
        }
        if (alarmProperties.getControllingObjMR() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getControllingObjMR(),
                              28);
        }
        if (alarmProperties.getControllingObjMRDN() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getControllingObjMRDN(),
                              27);
        }
        if (alarmProperties.getControllingObjName() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getControllingObjName(),
                              25);
        }
        if (alarmProperties.getDiagInfo() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getDiagInfo(),
                              10);
        }
        if (alarmProperties.getExtraTextField() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getExtraTextField(),
                              11);
        }
        if (alarmProperties.getAdditionalText5() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getAdditionalText5(),
                              12);
        }
        if (alarmProperties.getAdditionalText6() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getAdditionalText6(),
                              13);
        }
        if (alarmProperties.getAdditionalText7() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getAdditionalText7(),
                              14);
        }
        if (alarmProperties.getMaintenanceRegion() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getMaintenanceRegion(),
                              18);
        }
        if (alarmProperties.getMaintenanceRegionDN() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getMaintenanceRegionDN(),
                              17);
        }
        if (alarmProperties.getWorkingSetDN() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getWorkingSetDN(),
                              22);
        }
        if (alarmProperties.getWorkingSetName() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getWorkingSetName(),
                              23);
        }
        if (alarmProperties.getMO() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getMO(),
                              3);
        }
        if (alarmProperties.getMOClass() != null) {
            setNegatableString(alarmPropertyDef, alarmProperties.getMOClass(),
                              4);
        }
        if (alarmProperties.getObjectAddress() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getObjectAddress(),
                              16);
        }
        if (alarmProperties.getObjectName() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getObjectName(),
                              15);
        }
        if (alarmProperties.getPcCode() != null) {
            setIdRange(alarmPropertyDef, alarmProperties.getPcCode(),
                              1);
        }
        if (alarmProperties.getPcText() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getPcText(),
                              2);
        }
        if (alarmProperties.getSeverity() != null) {
            setNegatableString(alarmPropertyDef, alarmProperties.getSeverity(),
                              5);
        }
        if (alarmProperties.getSiteAddress() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getSiteAddress(),
                              21);
        }
        if (alarmProperties.getSiteDN() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getSiteDN(),
                              19);
        }
        if (alarmProperties.getSiteName() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getSiteName(),
                              20);
        }
        if (alarmProperties.getUserAddInfo() != null) {
            setStringOrRegExp(alarmPropertyDef, alarmProperties.getUserAddInfo(),
                              9);
        }
        if(alarmProperties.getRuleMode() != null)
        {
                setNegatableString(alarmPropertyDef, alarmProperties.getRuleMode(),
                35);
        }
        if(alarmProperties.getScheduleType() != null)
        {
                setNegatableString(alarmPropertyDef,alarmProperties.getScheduleType(),33);
        }
        if(alarmProperties.getStartDate() != null)
        {
                setNegatableString(alarmPropertyDef,alarmProperties.getStartDate(),29);
        }
        if(alarmProperties.getStopDate() != null)
        {
                setNegatableString(alarmPropertyDef,alarmProperties.getStopDate(),30);
        }
        if(alarmProperties.getStartTime() != null)
        {
                setNegatableString(alarmPropertyDef,alarmProperties.getStartTime(),31);
        }
        if(alarmProperties.getStopTime() != null)
        {
                setNegatableString(alarmPropertyDef,alarmProperties.getStopTime(),32);
        }
        if(alarmProperties.getDays() != null)
        {
                setNegatableString(alarmPropertyDef,alarmProperties.getDays(),34);
        }
        if(alarmProperties.getDNScope() != null)
        {
                setNegatableString(alarmPropertyDef,alarmProperties.getDNScope(),36);
        }
        if(alarmProperties.getObjectClassScope() != null)
        {
                setNegatableString(alarmPropertyDef,alarmProperties.getObjectClassScope(),37);
        }
        // Relative alarm time is the only property written with an operator; it has no negated
        // form here.
        if( alarmProperties.getRelativeAlarmTime() != null)
        {
                setRelativeAlarmTime(alarmPropertyDef, alarmProperties.getRelativeAlarmTime(),38);
        }
    }

    /**
     * Writes a plain value to the attribute code, through addNegative when the model marks it
     * negated and through add otherwise.
     */
    private void setNegatableString(AlarmProperties alarmPropertyDef, RuleNegatableString string,
                           int attribute) throws AlarmDefException {
        if (string.isNegated()) {
            alarmPropertyDef.addNegative(attribute, string.getValue());
        } else {
            alarmPropertyDef.add(attribute, string.getValue());
        }
    }

    /**
     * Like setNegatableString, but also passes whether the value is a regular expression, so the
     * same attribute can hold a literal or a pattern.
     */
    private void setStringOrRegExp(AlarmProperties alarmPropertyDef, RuleStringOrRegExp sor,
                                   int attribute) throws AlarmDefException {
        if (sor.isNegated()) {
            alarmPropertyDef.addNegative(attribute, sor.getValue(), sor.isRegexp());
        } else {
            alarmPropertyDef.add(attribute, sor.getValue(), sor.isRegexp());
        }
    }

    /**
     * Writes the range's value unchanged and picks addNegative or add from the negation flag.
     */
    private void setIdRange(AlarmProperties alarmPropertyDef, RuleIdRange range,
                                   int attribute) throws AlarmDefException {
        if (range.isNegated()) {
            alarmPropertyDef.addNegative(attribute, range.getValue());
        } else {
            alarmPropertyDef.add(attribute, range.getValue());
        }
    }

	/**
	 * Always uses addOperatorAttribute, passing the model's value and operator for the given
	 * attribute code.
	 */
	private void setRelativeAlarmTime(AlarmProperties alarmPropertyDef, RuleRelativeAlarmTime relativeAlarmTime,
					int attribute) throws AlarmDefException {
					alarmPropertyDef.addOperatorAttribute(attribute,relativeAlarmTime.getValue(),relativeAlarmTime.getOperator());

	}

    /**
     * Sets every present part of the group on the RelationDef: count condition, order, time
     * window, MO relation and each alarm relation. Numeric model values are turned into strings
     * with String.valueOf. The count condition's duplicate-alarm flag is unboxed with
     * booleanValue, so it must not be null when a count condition is present.
     */
    private void fillRelationAttributes(RelationDef relationDef,
                                        RuleRelationGroup relationGroup)
    throws RelationDefException {
        if (relationGroup.getCountCondition() != null) {
            // The alarm set is copied into an array of exactly its size, keeping the set's
            // iteration order.
            String[] alarms = (String[])relationGroup.getCountCondition()
             .getAlarmSet().toArray(new String[relationGroup.getCountCondition()
             .getAlarmSet().size()]);
            relationDef.set(new CountCondition(alarms, String.valueOf(
             relationGroup.getCountCondition().getNumberOfOccurances()),
             String.valueOf(relationGroup.getCountCondition().getCancelTimeSeconds()),
             relationGroup.getCountCondition().isNegated(),
             relationGroup.getCountCondition().getDuplicateAlarmsConsideration().booleanValue()));
        }
        // An Order always holds exactly two alarms, alarm1 then alarm2.
        if (relationGroup.getOrder() != null) {
            relationDef.set(new Order(new String[]{relationGroup.getOrder().getAlarm1(),
             relationGroup.getOrder().getAlarm2()}));
        }
        if (relationGroup.getTimeWindow() != null) {
            String[] alarms = relationGroup.getTimeWindow().getAlarmSet()
                              .toArray(new String[relationGroup.getTimeWindow().getAlarmSet().size()]);
            relationDef.set(
                new TimeWindow(
                    alarms,
                    String.valueOf(relationGroup.getTimeWindow().getSeconds()),
                    relationGroup.getTimeWindow().isNegated()));
        }
        if (relationGroup.getMORelation() != null) {
            relationDef.set(new MORelation(new String[]{relationGroup.getMORelation()
             .getAlarm1(), relationGroup.getMORelation().getAlarm2()},
             relationGroup.getMORelation().getRelation(),
             relationGroup.getMORelation().isNegated()));
        }
        // Each alarm relation is set on the same def in turn, as a six-element array: alarm1,
        // property1 and its regular expression, then the same three for alarm2.
        if (relationGroup.getAlarmRelationSet().size() > 0) {
            Iterator alarmRelationIterator = relationGroup.getAlarmRelationSet().iterator();
            RuleAlarmRelation alarmRelation = null;
            while (alarmRelationIterator.hasNext()) {
                alarmRelation = (RuleAlarmRelation)alarmRelationIterator.next();
                relationDef.set(new AlarmRelation(new String[]{alarmRelation.getAlarm1(),
                 alarmRelation.getAlarmProperty1(), alarmRelation.getAlarmPropertyRegularExpression1(), alarmRelation.getAlarm2(),
                 alarmRelation.getAlarmProperty2(), alarmRelation.getAlarmPropertyRegularExpression2()},
                 alarmRelation.getRelation(), alarmRelation.isNegated()));

            }
        }
    }
    /**
     * Picks the schedule definition from an exact, case-sensitive match on the scheduling type and
     * casts the schedule to the matching interface.
     */
    private ScheduleDef fillScheduleAttributes(RuleSchedule schedule)
    throws NotImplementedException {
        ScheduleDef scheduleDef = null;
        if (schedule.getSchedulingType().equals("startDate"))  {
            scheduleDef = defineStartDateSchedule((RuleStartDate)schedule);
        } else if (schedule.getSchedulingType().equals("stopDate")) {
            scheduleDef = defineStopDateSchedule((RuleStopDate)schedule);
        } else if (schedule.getSchedulingType().equals("startTime")) {
            scheduleDef = defineStartTimeSchedule((RuleStartTime)schedule);
        } else if (schedule.getSchedulingType().equals("stopTime")) {
            scheduleDef = defineStopTimeSchedule((RuleStopTime)schedule);
        } else if (schedule.getSchedulingType().equals("scheduleType")) {
            scheduleDef = defineScheduleTypeSchedule((RuleScheduleType)schedule);
        } else if (schedule.getSchedulingType().equals("days")) {
            scheduleDef = defineDaysSchedule((RuleDays)schedule);
        }
        // For any type string not listed above this returns null, and generateScheduleStructure
        // adds it to the rule as it is.
        return scheduleDef;
    }

    /**
     * Dispatches on the exact action type string; the strings differ in case ("compressAlarm",
     * "FilterAlarm", "ToggleEvent"), so they must match the model's values exactly. The action is
     * cast to the interface that belongs to the type.
     */
    private ActionDef fillActionAttributes(RuleAction action)
    throws NotImplementedException {
        ActionDef actionDef = null;
        if (action.getActionType().equals("compressAlarm")) {
            actionDef = defineCompressionAction((RuleCompression)action);
        } else if (action.getActionType().equals("createNewAlarm")) {
            actionDef = defineCreateNewAlarmAction((RuleCreateNewAlarm)action);
        } else if (action.getActionType().equals("immediatelyCancel")) {
            actionDef = defineImmediatelyCancelAlarmAction((RuleImmediatelyCancelAlarm)action);
        } else if (action.getActionType().equals("informingDelay")) {
            actionDef = defineInformingDelayAction((RuleInformingDelay)action);
        } else if (action.getActionType().equals("modifyAlarm")) {
            actionDef = defineModifyAlarmAction((RuleModifyAlarm)action);
        } else if (action.getActionType().equals("suppressAlarm")) {
            actionDef = defineSuppressionAction((RuleSuppressionSet)action);
        } else if (action.getActionType().equals("ToggleEvent")) {
            actionDef = defineToggleEventAction((RuleToggleEvent)action);
        } else if (action.getActionType().equals("thresholdEvent")) {
            actionDef = defineThresholdEventAction((RuleThresholdEvent)action);
        } else if (action.getActionType().equals("FilterAlarm")) {
            actionDef = defineFilterAction((RuleFilteringRuleAction)action);
        } else if (action.getActionType().equals("ForwardAlarm")) {
            actionDef = defineForwardAction((RuleForwardingRuleAction)action);
        } else if (action.getActionType().equals("AckWithCancelAlarm")) {
            actionDef = defineAckWithCancelAction((RuleAckWithCancelAlarmAction)action);
        } else if (action.getActionType().equals("ReclassifyAlarm")) {
            actionDef = defineReclassificationAction((RuleReclassificationRuleAction)action);
        } else if (action.getActionType().equals("AutoAckAlarm")) {
            actionDef = defineAutoAckAction((RuleAutoAckAlarmAction)action);
        } else if (action.getActionType().equals("triggeringRuleAction")) {
            actionDef = defineTriggerAction((RuleTriggerRuleAction)action);
        } else if (action.getActionType().equals("AlarmForwardToEmail")) {
            actionDef = defineEmailFwdAction((RuleEmailFwdRuleAction)action);
        } else if (action.getActionType().equals("delayedAutoClearAction")) {
            actionDef = defineDelayedAutoClearAction((RuleDelayedAutoClearEvent)action);
        }
        else if (action.getActionType().equals("textModulationAction")) {
            actionDef = defineTextModulationAction((RuleTextModulation)action);
        }
        // For any action type string not listed above this returns null, and
        // generateActionStructure adds it to the rule as it is.
        return actionDef;
    }

    /**
     * Builds a filter definition whose target string is the filtered targets plus, when present,
     * the filter ids separated by a space, e.g. "A B" and "7" give "A B 7". It then adds one
     * AlarmDef per filtered alarm. The action must be a RuleFilteringRuleActionImpl, because every
     * accessor goes through that cast.
     */
    private ActionDef defineFilterAction(RuleFilteringRuleAction action){
    	FilterDef actionDef = null;
    	String filteredTargets = ((RuleFilteringRuleActionImpl)action).getFilteredTargets();
    	String nmiFilterId = ((RuleFilteringRuleActionImpl)action).getFilterIds();
    	// Only an empty id string is skipped, so the ids must not be null.
    	if (!nmiFilterId.equals("")){
    		filteredTargets = filteredTargets +" " + nmiFilterId;
    	}
    	actionDef = new FilterDef(filteredTargets);
    	for(int i=0; i<((RuleFilteringRuleActionImpl)action).getFilteredAlarms().size(); i++){
    		AlarmDef alarmDef = new AlarmDef(((RuleFilteringRuleActionImpl)action).getFilteredAlarms().get(i));
    		actionDef.add(alarmDef);
    	}
    	return actionDef;

    }

    /**
     * Same shape as defineFilterAction: forward targets plus a space and the ids when the ids are
     * not empty, then one AlarmDef per forwarded alarm; the action must be a
     * RuleForwardingRuleActionImpl.
     */
    private ActionDef defineForwardAction(RuleForwardingRuleAction action){
    	ForwardDef actionDef = null;
    	String forwardTargets = ((RuleForwardingRuleActionImpl)action).getForwardTargets();
    	String nmiForwardId = ((RuleForwardingRuleActionImpl)action).getForwardIds();

    	if (!nmiForwardId.equals("")){
    		forwardTargets = forwardTargets +" " + nmiForwardId;
    	}
    	actionDef = new ForwardDef(forwardTargets);
    	for(int i=0; i<((RuleForwardingRuleActionImpl)action).getForwardAlarms().size(); i++){
    		AlarmDef alarmDef = new AlarmDef(((RuleForwardingRuleActionImpl)action).getForwardAlarms().get(i));
    		actionDef.add(alarmDef);
    	}
    	return actionDef;
    }

    /**
     * The TriggerDef reads its settings from the action itself; only the new alarm definitions are
     * added here, one AlarmDef each, which needs a RuleTriggerRuleActionImpl for the cast.
     */
    private ActionDef defineTriggerAction(RuleTriggerRuleAction action){
    	TriggerDef actionDef = null;
    	actionDef = new TriggerDef(action);
    	for(int i=0; i<((RuleTriggerRuleActionImpl)action).getNewAlarmDefinitions().size(); i++){
    		AlarmDef alarmDef = new AlarmDef(((RuleTriggerRuleActionImpl)action).getNewAlarmDefinitions().get(i));
    		actionDef.add(alarmDef);
    	}
    	return actionDef;
    }

    private ActionDef defineReclassificationAction(RuleReclassificationRuleAction action){
    	ReclassificationDef actionDef = null;
    	// The reclassified targets are passed through String.valueOf, so whatever the getter
    	// returns is turned into its string form.
    	actionDef = new ReclassificationDef(String.valueOf(((RuleReclassificationRuleActionImpl)action).getReclassifiedTargets()));
    	for(int i=0; i<((RuleReclassificationRuleActionImpl)action).getReclassifiedAlarms().size(); i++){
    		AlarmDef alarmDef = new AlarmDef(((RuleReclassificationRuleActionImpl)action).getReclassifiedAlarms().get(i));
    		actionDef.add(alarmDef);
    	}
    	return actionDef;
    }
    //EmailFwd
       private ActionDef defineEmailFwdAction(RuleEmailFwdRuleAction action){
    	// Passes the mail address, manual page, user commands and the ack and cancel settings in
    	// that order, then adds one AlarmDef per e-mailed alarm; the action must be a
    	// RuleEmailFwdRuleActionImpl.
    	EmailFwdDef actionDef =null;

       	actionDef = new EmailFwdDef(((RuleEmailFwdRuleActionImpl)action).getmailAdress()
       	,((RuleEmailFwdRuleActionImpl)action).getalarmManualPage()
       	,((RuleEmailFwdRuleActionImpl)action).getuserCommands()
       	,((RuleEmailFwdRuleActionImpl)action).getackAlarm()
       	,((RuleEmailFwdRuleActionImpl)action).getcancelAlarm());

       	for (int i=0; i < action.getEmailFwdedAlarms().size(); i++){
       		AlarmDef alarmDef = new AlarmDef(action.getEmailFwdedAlarms().get(i));
       		actionDef.add(alarmDef);
       	}
       	return actionDef;
    }

    /**
     * Only lists the alarms the action covers; no further settings are set.
     */
    private ActionDef defineAckWithCancelAction (RuleAckWithCancelAlarmAction action) {
        AckWithCancelDef actionDef = new AckWithCancelDef();
        for (int i=0; i < action.getAlarms().size(); i++){
            AlarmDef alarmDef = new AlarmDef(action.getAlarms().get(i));
            actionDef.add(alarmDef);
        }
        return actionDef;
    }
    /**
     * Same as the ack-with-cancel case: one AlarmDef per alarm and nothing else.
     */
    private ActionDef defineAutoAckAction (RuleAutoAckAlarmAction action){
        AutoAckDef actionDef = new AutoAckDef();
        for (int i=0; i < action.getAlarms().size(); i++){
            AlarmDef alarmDef = new AlarmDef(action.getAlarms().get(i));
            actionDef.add(alarmDef);
        }
        return actionDef;
    }

    /**
     * Builds a compression action from the group name, one ack policy text and one cancel policy
     * text, then adds the compressed alarms and the do/undo commands.
     */
    private ActionDef defineCompressionAction(RuleCompression action) {
        CompressionDef actionDef = null;
        String[] groupName = new String[1];
        String ackComprEventsStr = null;
        String cancelComprEventsStr = null;
        groupName[0] = action.getGroup();
        // The explicit acknowledge flag wins over auto-acknowledge; if neither is set the ack text
        // stays null.
        if (action.getAcknowledgeCompressedAlarm()) {
        	ackComprEventsStr = "Acknowledge compressed events when compressing event is acknowledged";
    	}else if (action.getAutoAcknowledgeCompressedAlarm()){
        	ackComprEventsStr = "Acknowledge compressed events when compression happens";
    	}

        // Cancel wins over unacknowledge-on-cancel; with neither set the cancel text stays null.
        if (action.getCancelCompressedAlarms()) {
        	cancelComprEventsStr = "Cancel compressed events when the compressing event is canceled";
    	}
    	else if (action.getUnAcknowledgeCompressedAlarmsOnCancel()) {
        	cancelComprEventsStr= "Unacknowledge compressed events when the compressing event is canceled";
        }

        actionDef = new CompressionDef(groupName, ackComprEventsStr, cancelComprEventsStr);
        for (int i=0; i < action.getCompressedAlarms().size(); i++){
            AlarmDef alarmDef = new AlarmDef(action.getCompressedAlarms().get(i));
            actionDef.add(alarmDef);
        }
        // Runs after the alarms are added; it only attaches commands the action actually has.
        handleDoAndUndo(action, actionDef);
        return actionDef;
    }

    /**
     * Builds a create-new-alarm action and ties it to the RC relation of its triggering alarm.
     * Triggering alarms go to slot 0 and new alarm definitions to slot 1. Only one triggering
     * alarm is supported: more than one, or no RC relation found for it, ends in
     * NotImplementedException.
     */
    private ActionDef defineCreateNewAlarmAction(RuleCreateNewAlarm action)
    throws NotImplementedException {
        CreateNewAlarmDef actionDef = null;
        // Slot indexes passed to CreateNewAlarmDef.add, keeping triggering and new alarms apart.
        int triggering = 0;
        int newAlarm = 1;
        String ackCountedStr = null;
        String cancelCountedStr = null;

        String[] groupName = new String[1];
        groupName[0] = action.getGroup();
        // As in compression: acknowledge wins over auto-acknowledge and cancel wins over
        // unacknowledge-on-cancel; unset choices stay null.
        if (action.getAcknowledgeCountedAlarm()) {
        	ackCountedStr = "Acknowledge counted events when counting event is acknowledged";
        }else if (action.getAutoAcknowledgeCountedAlarm()){
        	ackCountedStr = "Acknowledge counted events when counting happens";
        }
        if (action.getCancelCountedAlarms()) {
        	cancelCountedStr = "Cancel counted events when the counting event is canceled";
        }
        else if (action.getUnAcknowledgeCountedAlarmsOnCancel()) {
        	cancelCountedStr = "Unacknowledge counted events when the counting event is canceled";
        }

        actionDef = new CreateNewAlarmDef(groupName, ackCountedStr, cancelCountedStr);
        for (int i=0; i < action.getTriggeringAlarms().size(); i++){
            AlarmDef alarmDef = new AlarmDef(action.getTriggeringAlarms().get(i));
            actionDef.add(triggering, alarmDef);
        }
        for (int i=0; i < action.getNewAlarmDefinitions().size(); i++) {
            AlarmDef alarmDef = new AlarmDef(action.getNewAlarmDefinitions().get(i));
            actionDef.add(newAlarm, alarmDef);
        }
        RuleCreateNewAlarm newAlarmAction = action;
        ArrayList alarms = new ArrayList();
        if (newAlarmAction.getTriggeringAlarms().size() > 1) {
            throw new NotImplementedException();
        }
        // The lookup key is a one-element list holding just the triggering alarm, so it matches
        // the RC relation registered for that mapping.
        alarms.add(newAlarmAction.getTriggeringAlarms().get(0));
        RelationDef relation = myNewAlarmActionLookup.lookup(alarms);
        // Recording the variable here is what lets cleanUpRelationsAndActions add the relation to
        // the rule and makes the matching RN group skip its do-nothing action.
        if (relation != null) {
            actionDef.set(relation);
            myUsedRelations.add(relation.getRelationVar());
            handleDoAndUndo((RuleDoUndoAction)action, actionDef);
        } else {
            throw new NotImplementedException();
        }
        return actionDef;
    }

    /**
     * One AlarmDef per alarm; there are no other settings and no commands.
     */
    private ActionDef defineImmediatelyCancelAlarmAction(RuleImmediatelyCancelAlarm action) {
        ImmediatelyCancelAlarmDef actionDef = new ImmediatelyCancelAlarmDef();
        for (int i=0; i <  action.getAlarms().size(); i++){
            AlarmDef alarmDef = new AlarmDef(action.getAlarms().get(i));
            actionDef.add(alarmDef);
        }
        return actionDef;
    }

    /**
     * The delay in seconds and the priority are turned into strings; the action must be a
     * RuleInformingDelayImpl for both values.
     */
    private ActionDef defineInformingDelayAction(RuleInformingDelay action){
        InformingDelayDef actionDef = null;
        actionDef = new InformingDelayDef(
         String.valueOf(((RuleInformingDelayImpl)action).getDelaySeconds()));
        for (int i=0; i <  action.getDelayedAlarms().size(); i++){
            AlarmDef alarmDef = new AlarmDef(action.getDelayedAlarms().get(i));
            actionDef.add(alarmDef);
        }
        actionDef.setPriority(String.valueOf(((RuleInformingDelayImpl)action).getPriority()));
        return actionDef;
    }

    /**
     * One AlarmDef per alarm, followed by the optional do/undo commands, which carry the
     * modifications themselves.
     */
    private ActionDef defineModifyAlarmAction(RuleModifyAlarm action) {
        ModifyAlarmDef actionDef = new ModifyAlarmDef();
        for (int i=0; i <  action.getAlarms().size(); i++){
            AlarmDef alarmDef = new AlarmDef((String)action.getAlarms().get(i));
            actionDef.add(alarmDef);
        }
        // Attaches the action's do/undo commands; an action with neither gets none.
        handleDoAndUndo(action, actionDef);
        return actionDef;
    }

    /**
     * Builds a suppression action: the suppressing alarms are primary, and each suppression adds
     * one secondary alarm at its index j with the relation that links it to the first suppressing
     * alarm. The definition is sized by the number of suppressions. A suppression with more than
     * one suppressed alarm throws NotImplementedException.
     */
    private ActionDef defineSuppressionAction(RuleSuppressionSet action)
    throws NotImplementedException {
        SuppressionDef actionDef = null;
      	String[] groupName = new String[1];
      	String createAlarm = null;
        String ackSupEventsStr = null;
        String cancelSupEventsStr = null;
      	groupName[0] = action.getGroup();
      	// Only the first create-alarm entry is used; a null list leaves createAlarm null.
      	if (action.getCreateAlarm() != null) {
      		createAlarm = action.getCreateAlarm().get(0);
      	}
        // Acknowledge wins over auto-acknowledge and cancel wins over unacknowledge-on-cancel, the
        // same rule as for compression and counting.
        if (action.getAcknowledgeSuppressedAlarm()) {
        	ackSupEventsStr = "Acknowledge suppressed events when suppressing event is acknowledged";
    	}else if (action.getAutoAcknowledgeSuppressedAlarm()){
        	ackSupEventsStr = "Acknowledge suppressed events when suppression happens";
    	}
        if (action.getCancelSuppressedAlarms()) {
        	cancelSupEventsStr = "Cancel suppressed events when suppressing event is canceled";
    	}
    	else if (action.getUnAcknowledgeSuppressedAlarmsOnCancel()) {
        	cancelSupEventsStr= "Unacknowledge suppressed events when suppressing event is canceled";
        }

        actionDef = new SuppressionDef(action.getSuppressions().size(), groupName[0],
                                       createAlarm, ackSupEventsStr, cancelSupEventsStr);
        for (int i=0; i < action.getSuppressingAlarms().size(); i++){
            AlarmDef alarmDef = new AlarmDef(action.getSuppressingAlarms().get(i));
            actionDef.addPrimary(alarmDef);
        }
        RuleSuppression suppression = null;
        RelationDef relation = null;
        Iterator suppressionIterator = action.getSuppressions().iterator();
        int j = 0;
        while (suppressionIterator.hasNext()) {
            suppression = (RuleSuppression)suppressionIterator.next();
            AlarmDef alarmDef = null;
            ArrayList alarms = new ArrayList();
            if (suppression.getSuppressedAlarms().size() > 1) {
                throw new NotImplementedException();
            } else {
                // The key pairs the first suppressing alarm with the suppressed alarm, in that
                // order, matching how RS relations were registered by alarm mapping.
                alarms.add(action.getSuppressingAlarms().get(0));
                alarms.add(suppression.getSuppressedAlarms().get(0));
                alarmDef = new AlarmDef(suppression.getSuppressedAlarms().get(0));
                relation = mySuppressionLookup.lookup(alarms);
                // Without a matching RS relation the suppression falls back to the shared "any"
                // relation, and "RZZ" is marked used so that it is emitted.
                if (relation == null) {
                    actionDef.addSecondary(j, anyRelation, alarmDef);
                    myUsedRelations.add("RZZ");
                } else {
                    // The reversal flag compares the first alarm of each mapping with the
                    // suppressing alarm. Order and MO both present and the order reversed gives
                    // ORDER_REVERSED. If the MO mapping is then also reversed, the flag becomes
                    // MO_REVERSED. An MO reversal alone gives ALL_REVERSED. With neither reversed
                    // the flag stays NOTHING_REVERSED.
                    int reversed = NOTHING_REVERSED;
                    RuleRelationGroup relationGroup =
                     mySuppressionLookup.lookupRelationGroup(relation);
                    if ((relationGroup.getOrder() != null) &&
                        (relationGroup.getMORelation() != null) &&
                        (!relationGroup.getOrder().getAlarmMapping().get(0).
                         equals(action.getSuppressingAlarms().get(0)))) {
                        reversed = ORDER_REVERSED;
                    }
                    if ((relationGroup.getMORelation() != null) &&
                        (!relationGroup.getMORelation().getAlarmMapping().get(0).
                          equals(action.getSuppressingAlarms().get(0)))) {
                        if (reversed == NOTHING_REVERSED) {
                            reversed = ALL_REVERSED;
                        } else {
                            reversed = MO_REVERSED;
                        }
                    }
                    // The flag is set on the RelationDef taken from the lookup, the same object
                    // that cleanUpRelationsAndActions later adds to the rule.
                    relation.setReversed(reversed);
                    actionDef.addSecondary(j, relation, alarmDef);
                    myUsedRelations.add(relation.getRelationVar());
                }
            }
            // j counts suppressions, so secondary slot j lines up with the suppression's place in
            // the iteration, even when the "any" fallback was used.
            j++;
        }
        handleDoAndUndo((RuleDoUndoAction)action, actionDef);
        return actionDef;
    }

    /**
     * Frequency, toggle-state entry time and exit time are turned into strings; the action must be
     * a RuleToggleEventImpl.
     */
    private ActionDef defineToggleEventAction(RuleToggleEvent action){
        ToggleEventDef actionDef = null;

        String togglingCount = String.valueOf(((RuleToggleEventImpl)action).getFrequency());
        String togglingTime = String.valueOf(((RuleToggleEventImpl)action).getToggleStateEntryTime());
        String settlingTime = String.valueOf(((RuleToggleEventImpl)action).getToggleStateExitTime());
        actionDef = new ToggleEventDef(togglingCount, togglingTime, settlingTime);

        for (int i=0; i <  action.getTogglingAlarms().size(); i++){
            AlarmDef alarmDef = new AlarmDef(action.getTogglingAlarms().get(i));
            actionDef.add(alarmDef);
        }
        return actionDef;
    }

    /**
     * The threshold count and time are turned into strings, then one AlarmDef is added per
     * threshold alarm; the action must be a RuleThresholdEventImpl.
     */
    private ActionDef defineThresholdEventAction(RuleThresholdEvent action) {
    	ThresholdEventDef actionDef = null;

    	String thresholdCount = String.valueOf(((RuleThresholdEventImpl)action).getThresholdCount());
    	String thresholdTime = String.valueOf(((RuleThresholdEventImpl)action).getThresholdTime());
    	actionDef = new ThresholdEventDef(thresholdCount, thresholdTime);

    	for (int i=0; i <  action.getThresholdAlarms().size(); i++){
    		AlarmDef alarmDef = new AlarmDef(action.getThresholdAlarms().get(i));
            actionDef.add(alarmDef);
    	}
    	return actionDef;
    }
    /**
     * The definition reads its settings from the event itself; only the alarms are added here.
     */
    private ActionDef defineDelayedAutoClearAction(RuleDelayedAutoClearEvent ruleDelayedAutoClearEvent) {
        DelayedAutoClearDef actionDef = new DelayedAutoClearDef(ruleDelayedAutoClearEvent);
        for (String delayedAutoClearAlarm : ruleDelayedAutoClearEvent.getDelayedAutoClearAlarms()) {
                AlarmDef alarmDef = new AlarmDef (delayedAutoClearAlarm);
                actionDef.add(alarmDef);
        }
        return actionDef;
    }

    /**
     * As with delayed auto clear, the settings come from the action object and only the modified
     * alarms are listed.
     */
    private ActionDef defineTextModulationAction(RuleTextModulation action){
        TextModulationDef acModulationDef = new TextModulationDef(action);
        for (String  textModulationAlarm:action.getModifiedAlarms()){
            AlarmDef alarmDef =  new AlarmDef(textModulationAlarm);
            acModulationDef.add(alarmDef);
        }
        return acModulationDef;
    }

    /**
     * Each schedule builder wraps the single value of its Impl class, so the schedule must be that
     * Impl type or the cast fails.
     */
    private ScheduleDef defineStartDateSchedule(RuleStartDate schedule){
        StartDateDef scheduleDef = null;
        scheduleDef = new StartDateDef(((RuleStartDateImpl)schedule).getStartDate());
        return scheduleDef;
    }

    private ScheduleDef defineStopDateSchedule(RuleStopDate schedule){
        StopDateDef scheduleDef = null;
        scheduleDef = new StopDateDef(((RuleStopDateImpl)schedule).getStopDate());
        return scheduleDef;
    }

    private ScheduleDef defineStartTimeSchedule(RuleStartTime schedule){
        StartTimeDef scheduleDef = null;
        scheduleDef = new StartTimeDef(((RuleStartTimeImpl)schedule).getStartTime());
        return scheduleDef;
    }

    private ScheduleDef defineStopTimeSchedule(RuleStopTime schedule){
        StopTimeDef scheduleDef =null;
        scheduleDef = new StopTimeDef(((RuleStopTimeImpl)schedule).getStopTime());
        return scheduleDef;
    }

    private ScheduleDef defineScheduleTypeSchedule(RuleScheduleType schedule){
        ScheduleTypeDef scheduleDef = null;
        scheduleDef = new ScheduleTypeDef(((RuleScheduleTypeImpl) schedule).getScheduleType());
        return scheduleDef;
    }

    private ScheduleDef defineDaysSchedule(RuleDays schedule){
        DaysDef scheduleDef = null;
        scheduleDef = new DaysDef(((RuleDaysImpl) schedule).getDays());
        return scheduleDef;
    }
    /**
     * Turns the optional do and undo command sets into CommandDefs: do commands become "primary"
     * SubCommands and undo commands become "secondary". Each CommandDef is attached only if the
     * action's direct superclass is exactly SimpleAction or CompoundAction. For a class further
     * down the hierarchy the commands are built but silently not attached.
     */
    private void handleDoAndUndo(RuleDoUndoAction action, ActionDef actionDef) {
        Iterator doIterator = null;
        Iterator undoIterator = null;
        CommandDef commandDef = null;
        RuleCommand command = null;
        SubCommands primarySubCommands = null;
        SubCommands secondarySubCommands = null;

        if (action.getDos() != null) {
            // The correlate flag is passed as the string "true" or "false".
            commandDef = new CommandDef(String.valueOf(action.getDos().isCorrelate()));
            doIterator = action.getDos().getCommands().iterator();
            while (doIterator.hasNext()) {
                primarySubCommands = new SubCommands("primary");
                command = (RuleCommand)doIterator.next();
                setActionSubCommandParameters(command, primarySubCommands);
                commandDef.add(primarySubCommands);
            }
            // getSuperclass compares only the immediate parent, so this check differs from
            // instanceof.
            if (actionDef.getClass().getSuperclass().equals(SimpleAction.class)) {
                ((SimpleAction)actionDef).setDo(commandDef);
            } else if (actionDef.getClass().getSuperclass().equals(CompoundAction.class)) {
                ((CompoundAction)actionDef).setDo(commandDef);
            }
        }

        if (action.getUndos() != null) {
            commandDef = new CommandDef(String.valueOf(action.getUndos().isCorrelate()));
            undoIterator = action.getUndos().getCommands().iterator();
            while (undoIterator.hasNext()) {
                secondarySubCommands = new SubCommands("secondary");
                command = (RuleCommand)undoIterator.next();
                setActionSubCommandParameters(command, secondarySubCommands);
                commandDef.add(secondarySubCommands);
            }
            if (actionDef.getClass().getSuperclass().equals(SimpleAction.class)) {
                ((SimpleAction)actionDef).setUndo(commandDef);
            } else if (actionDef.getClass().getSuperclass().equals(CompoundAction.class)) {
                ((CompoundAction)actionDef).setUndo(commandDef);
            }
        }
    }

    /**
     * Copies the command's fields into twelve numbered SubCommands slots, 0 to 11; booleans and
     * the pc code become strings through String.valueOf. The same method fills both primary and
     * secondary sets, whatever its parameter name says.
     */
    private void setActionSubCommandParameters(RuleCommand command, SubCommands primarySubCommands) {
        primarySubCommands.set(1,
                               String.valueOf(command.isAcknowledge()));
        primarySubCommands.set(3,
                               command.getAlarmAddInfo());
        primarySubCommands.set(2,
                               command.getAlarmText());
        primarySubCommands.set(5,
                               command.getDiagInfo());
        primarySubCommands.set(6,
                               command.getExtraTextField());
        primarySubCommands.set(7,
                               command.getAdditionalText5());
        primarySubCommands.set(8,
                               command.getAdditionalText6());
        primarySubCommands.set(9,
                               command.getAdditionalText7());
        primarySubCommands.set(10,
                               String.valueOf(command.getPcCode()));
        primarySubCommands.set(11,
                               command.getPcText());
        primarySubCommands.set(0,
                               command.getSeverity());
        primarySubCommands.set(4,
                               command.getUserAddInfo());
    }

    /**
     * Adds do-nothing actions first and then every relation in allRelations whose variable is
     * marked used. Each variable is removed once added, so a variable that appears more than once
     * in allRelations is added only once. The do-nothing step must come first, because the
     * removals empty myUsedRelations and would then make every RC/RS counterpart look unused.
     */
    private void cleanUpRelationsAndActions(CorrelationRule rule, List allRelations) {
        generateDoNothingActions(rule);

        RelationDef theRelationDef = null;
        Iterator allRelationIterator = allRelations.iterator();
        while (allRelationIterator.hasNext()) {
            theRelationDef = (RelationDef)allRelationIterator.next();
            // Relations no action referenced are dropped here and never appear in the XML.
            if (myUsedRelations.contains(theRelationDef.getRelationVar())) {
                rule.add(theRelationDef);
                myUsedRelations.remove(theRelationDef.getRelationVar());
            }
        }
    }

    /**
     * For each relation group whose RC and RS counterparts no action used, adds its RN relation
     * and a do-nothing action over the group's alarms. Every group was registered under RN in
     * generateRelationStructure, so the lookup by alarm mapping finds the def stored there.
     */
    private void generateDoNothingActions(CorrelationRule rule) {
        Iterator relationIterator = null;
        RuleRelationGroup relation = null;
        RelationDef relationDef = null;
        String currentRelationVariable = null;
        DoNothingDef doNothingDef = null;
        // Groups with the same alarm mapping share one RN def, so this list keeps a do-nothing
        // action from being emitted twice for it.
        List<String> processedRelationVariables = new ArrayList<String>();
        relationIterator = myCorrelationRule.getRelations().getRelationsGroupSet().iterator();
        while (relationIterator.hasNext()) {
            relation = (RuleRelationGroup)relationIterator.next();
            relationDef = myDoNothingActionLookup.lookup(relation.getAlarmMapping());
            currentRelationVariable = relationDef.getRelationVar();
            if (currentRelationNotPartOfCountAndSuppressionGroups(currentRelationVariable) && !processedRelationVariables.contains(currentRelationVariable)) {
                // The action gets one alarm slot per mapped alarm, in mapping order, so slot i
                // holds the i-th alarm of the mapping.
                doNothingDef = new DoNothingDef(relation.getAlarmMapping().size());
                for (int i=0; i<relation.getAlarmMapping().size(); i++) {
                    AlarmDef alarmDef = new AlarmDef((String)relation.getAlarmMapping().get(i));
                    doNothingDef.add(i, alarmDef);
                }
                // The RN relation is added to the rule right here, separately from the
                // used-relation pass, because it never entered allRelations.
                doNothingDef.set(relationDef);
                rule.add(relationDef);
                rule.add(doNothingDef);
                processedRelationVariables.add(currentRelationVariable);
            }
        }
    }
    
    /**
     * Builds the RC and RS names by replacing the first "N", e.g. "RN4" gives "RC4" and "RS4", and
     * reports true only when neither is in myUsedRelations.
     */
    private boolean currentRelationNotPartOfCountAndSuppressionGroups(String relationVariable){
    	return !myUsedRelations.contains(relationVariable.replaceFirst("N", "C")) && !myUsedRelations.contains(relationVariable.replaceFirst("N", "S"));
    }
}
