/*
 * Aggregates a rule's alarms, relations, actions and schedulings, and links actions back to
 * relation groups. updateRelationWithActionAlarmVariables walks the actions and picks a handler by
 * each action's type string. Each handler casts the action to its matching interface, reads the
 * action's alarm list and its relation's variable, and passes both to
 * assignMappingToStoredRelation. That method writes the list as the alarm mapping of every
 * relation group with the same variable. Actions and relations must be set before this runs, and
 * getUsedAlarmVariables reads the mappings it wrote, so calling it afterwards includes them.
 */
package com.nokia.oss.rulejb.rulirp.rulestructure.impl;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleActions;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleAlarms;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCompression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleCreateNewAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDelayedAutoClearEvent;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDoNothingAction;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleImmediatelyCancelAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleInformingDelay;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleModifyAlarm;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelationGroup;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleRelations;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSchedulings;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppression;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleSuppressionSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RuleImpl implements Rule, Serializable {

    private RuleAlarms myAlarms = null;

    private RuleRelations myRelations = null;

    private RuleActions myActions = null;

    private RuleSchedulings mySchedulings = null;

    private static final long serialVersionUID = 1L;

    public RuleImpl() {
    }

    public RuleActions getActions() {
        return myActions;
    }

    public RuleSchedulings getSchedulings() {
        return mySchedulings;
    }

    public RuleAlarms getAlarms() {
        return myAlarms;
    }

    public RuleRelations getRelations() {
        return myRelations;
    }

    public void setActions(RuleActions actions) {
        myActions = actions;
    }

    public void setSchedulings(RuleSchedulings schedulings) {
        mySchedulings = schedulings;
    }

    public void setAlarms(RuleAlarms alarms) {
        myAlarms = alarms;
    }

    public void setRelations(RuleRelations relations) {
        myRelations = relations;
    }

    /**
     * Call this once actions and relations are set; running it again rewrites the mappings from
     * the current action state.
     */
    public void updateRelationWithActionAlarmVariables() {
        // Throws NullPointerException if setActions was never called. Action types not tested
        // below, such as filtering, forwarding or email forwarding, are skipped and map nothing.
        Iterator actionIterator = myActions.getActionSet().iterator();
        RuleAction action = null;
        while (actionIterator.hasNext()) {
            // Each handler casts based only on the type string, so an action whose type name does
            // not fit its class throws ClassCastException.
            action = (RuleAction) actionIterator.next();
            if (action.getActionType().equals("informingDelay")) {
                updateRelationWithInformingDelayAlarmVariables(action);
            } else if (action.getActionType().equals("immediatelyCancel")) {
                updateRelationWithImmediatelyCancelAlarmVariables(action);
            } else if (action.getActionType().equals("compressAlarm")) {
                updateRelationWithCompressionAlarmVariables(action);
            } else if (action.getActionType().equals("createNewAlarm")) {
                updateRelationWithCreateNewAlarmVariables(action);
            } else if (action.getActionType().equals("suppressAlarm")) {
                updateRelationWithSuppressionAlarmVariables(action);
            } else if (action.getActionType().equals("modifyAlarm")) {
                updateRelationWithModifyAlarmVariables(action);
            } else if (action.getActionType().equals("delayedAutoClearAction")) {
                updateRelationWithDelayedAutoClearAlarmVariables(action);
            }

            if (action.getActionType().equals("doNothingAction"))
                updateRelationWithDoNothingAlarmVariables(action);
        }

    }

    private void updateRelationWithSuppressionAlarmVariables(RuleAction action) {
        // A suppression action is a set in which each suppression carries its own relation, so one
        // action can update several relation groups.
        Iterator suppressionIterator = ((RuleSuppressionSet) action)
                .getSuppressions().iterator();
        while (suppressionIterator.hasNext()) {
            RuleSuppression suppression = (RuleSuppression) suppressionIterator
                    .next();
            String relationVariable = suppression.getRelation()
                    .getRelationVariable();
            List alarmVariables = suppression.getRelation().getAlarms();
            // A later suppression overwrites an earlier one when both name the same relation
            // variable.
            assignMappingToStoredRelation(relationVariable, alarmVariables);
        }
    }

    private void updateRelationWithCompressionAlarmVariables(RuleAction action) {
        RuleCompression compression = (RuleCompression) action;
        List alarmVariables = compression.getCompressedAlarms();
        // The action's relation must be non-null or this throws NullPointerException; the same
        // holds for each handler below.
        String relationVariable = compression.getRelation()
                .getRelationVariable();
        assignMappingToStoredRelation(relationVariable, alarmVariables);
    }

    public void updateRelationWithDelayedAutoClearAlarmVariables(
            RuleAction action) {
        RuleDelayedAutoClearEvent ruleDelayedAutoClearEvent = (RuleDelayedAutoClearEvent) action;
        List alarmVariables = ruleDelayedAutoClearEvent
                .getDelayedAutoClearAlarms();
        String relationVariable = ruleDelayedAutoClearEvent.getRelation()
                .getRelationVariable();
        assignMappingToStoredRelation(relationVariable, alarmVariables);
    }

    private void updateRelationWithCreateNewAlarmVariables(RuleAction action) {
        RuleCreateNewAlarm createNew = (RuleCreateNewAlarm) action;
        List alarmVariables = createNew.getTriggeringAlarms();
        String relationVariable = createNew.getRelation()
                .getRelationVariable();
        assignMappingToStoredRelation(relationVariable, alarmVariables);
    }

    private void updateRelationWithImmediatelyCancelAlarmVariables(
            RuleAction action) {
        RuleImmediatelyCancelAlarm immediatelyCancel = (RuleImmediatelyCancelAlarm) action;
        // The cancel action's stored alarm list is what gets passed on as the mapping.
        List alarmVariables = immediatelyCancel.getAlarms();
        String relationVariable = immediatelyCancel.getRelation()
                .getRelationVariable();
        assignMappingToStoredRelation(relationVariable, alarmVariables);
    }

    private void updateRelationWithInformingDelayAlarmVariables(RuleAction action) {
        RuleInformingDelay informingDelay = (RuleInformingDelay) action;
        // For a delay action the mapping is its delayed alarms list, as returned by
        // RuleInformingDelayImpl.getDelayedAlarms.
        List alarmVariables = informingDelay.getDelayedAlarms();
        String relationVariable = informingDelay.getRelation()
                .getRelationVariable();
        assignMappingToStoredRelation(relationVariable, alarmVariables);
    }

    private void updateRelationWithModifyAlarmVariables(RuleAction action) {
        RuleModifyAlarm modification = (RuleModifyAlarm) action;
        List alarmVariables = modification.getAlarms();
        String relationVariable = modification.getRelation()
                .getRelationVariable();
        assignMappingToStoredRelation(relationVariable, alarmVariables);
    }

    private void updateRelationWithDoNothingAlarmVariables(RuleAction action) {
        RuleDoNothingAction doNothing = (RuleDoNothingAction) action;
        List alarmVariables = doNothing.getAlarms();
        String relationVariable = doNothing.getRelation().getRelationVariable();
        assignMappingToStoredRelation(relationVariable, alarmVariables);
    }

    /**
     * Compares each group's variable with equals, so a group with a null variable throws
     * NullPointerException. With no match nothing changes, and with several matches each of them
     * receives the list. Across actions, whichever action the iterator reaches last decides the
     * mapping of a shared group.
     */
    private void assignMappingToStoredRelation(String relationVariable,
            List alarmVariables) {
        Iterator relationIterator = myRelations.getRelationsGroupSet()
                .iterator();
        RuleRelationGroup relation = null;
        while (relationIterator.hasNext()) {
            relation = (RuleRelationGroup) relationIterator.next();
            if (relation.getRelationVariable().equals(relationVariable)) {
                relation.setAlarmMapping(alarmVariables);
            }

        }
    }

    /**
     * Builds a new list from the actions' used variables, followed by each relation group's
     * mapping in iteration order. Duplicates are kept: action variables [a1] and mappings [a1, a2]
     * give [a1, a1, a2].
     */
    public List getUsedAlarmVariables() {
        ArrayList usedAlarmVariables = new ArrayList();
        usedAlarmVariables.addAll(myActions.getUsedAlarmVariables());
        // Relations must be set, and a group whose mapping is null makes addAll throw
        // NullPointerException.
        Iterator relationGroupIterator = getRelations().getRelationsGroupSet()
                .iterator();
        RuleRelationGroup relationGroup = null;
        while (relationGroupIterator.hasNext()) {
            relationGroup = (RuleRelationGroup) relationGroupIterator.next();
            usedAlarmVariables.addAll(relationGroup.getAlarmMapping());
        }
        return usedAlarmVariables;
    }
}
