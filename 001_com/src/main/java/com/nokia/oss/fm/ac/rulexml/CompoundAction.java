/*
 * Builds an action element that links primary alarms to a fixed number of secondary slots, each
 * with its own alarms and an optional relation. Callers register alarms with addPrimary and
 * addSecondary, and getElement then writes the primary references, one element per slot, optional
 * grouping and suppression flags, and finally the do and undo commands from ActionDef. The element
 * names for the action, the primary alarms, the slots and the secondary alarms all come from the
 * constructor.
 */
package com.nokia.oss.fm.ac.rulexml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class CompoundAction extends ActionDef {

    private String myPrimaryAlarmName;

    private String mySecondaryActionName;

    private String mySecondaryAlarmName;

    private List myPrimaryAlarmRefs;

    /**
     * myRelations, myRelationOrders and mySecondaryAlarmRefs are parallel arrays indexed by slot,
     * each sized mySecondaryActionLength.
     */
    private RelationDef[] myRelations;

    /**
     * When true, the primary list goes into the relation's first alarm element; when false, the
     * secondary list goes first.
     */
    private boolean[] myRelationOrders;

    private List[] mySecondaryAlarmRefs;

    private int mySecondaryActionLength;

    private String groupType;

    private String suppressionCreateNewAlarm;

    private String ackSuprsdAlarmStr;

    private String cancelSuprsdAlarmStr;

    public CompoundAction(String actionName,
        String primaryAlarmName,
        String secondaryActionName,
        String secondaryAlarmName,
        int secondaryActionLength,
        String groupName,
        String newAlarm,
        String acknowledgeEvent,
        String cancelSuprsdAlarmStr) {
        myActionName = actionName;
        myPrimaryAlarmName = primaryAlarmName;
        mySecondaryActionName = secondaryActionName;
        mySecondaryAlarmName = secondaryAlarmName;
        mySecondaryActionLength = secondaryActionLength;
        myPrimaryAlarmRefs = new ArrayList();
        // A negative secondaryActionLength throws NegativeArraySizeException here, and zero gives
        // no slots.
        myRelations = new RelationDef[secondaryActionLength];
        myRelationOrders = new boolean[secondaryActionLength];
        groupType = groupName;
        suppressionCreateNewAlarm = newAlarm;
        ackSuprsdAlarmStr = acknowledgeEvent;
        mySecondaryAlarmRefs = new ArrayList[secondaryActionLength];
        // Every slot starts with an empty alarm list and primary-first order, so a slot that never
        // gets addSecondary still renders.
        for (int i = 0; i < secondaryActionLength; i++) {
            mySecondaryAlarmRefs[i] = new ArrayList();
            myRelationOrders[i] = true;
        }
        this.cancelSuprsdAlarmStr = cancelSuprsdAlarmStr;
    }

    public CompoundAction addPrimary(AlarmDef alarmDef) {
        myPrimaryAlarmRefs.add(alarmDef);
        return this;
    }

    /**
     * i must be below the slot count or the array access throws, and relDef must be non-null
     * because getReversed is called on it. Each call adds one alarm to the slot but replaces its
     * relation, so the last relDef decides the slot's relation and order.
     */
    public CompoundAction addSecondary(int i, RelationDef relDef, AlarmDef alarmDef) {
        mySecondaryAlarmRefs[i].add(alarmDef);
        myRelations[i] = relDef;
        // reversed values 1 and 2 put the secondary alarms first in the relation
        if (relDef.getReversed() == 1
            || relDef.getReversed() == 2) {
            myRelationOrders[i] = false;
        } else {
            myRelationOrders[i] = true;
        }
        return this;
    }

    Element getElement(Document doc) {

        Element action;
        action = doc.createElement(myActionName);
        // Names are joined with a trailing space, so primaries a1 and a2 give "a1 a2 ". The list
        // is built before the slot loop so that every relation can reuse it.
        StringBuffer primaryAlarmList = new StringBuffer(64);
        for (int i = 0; i < myPrimaryAlarmRefs.size(); i++) {
            String alarmRef = ((AlarmDef)myPrimaryAlarmRefs.get(i)).getAlarmVar();
            Element alarm = doc.createElement(myPrimaryAlarmName);
            alarm.appendChild(doc.createTextNode(alarmRef));
            action.appendChild(alarm);
            primaryAlarmList.append(alarmRef).append(" ");
        }
        // Each slot is written even when it has no alarms or relation.
        for (int j = 0; j < mySecondaryActionLength; j++) {
            Element secondaryAction = doc.createElement(mySecondaryActionName);
            action.appendChild(secondaryAction);
            RelationDef relation = myRelations[j];
            Element relationEle = null;
            // The relation is appended before the secondary alarm elements, so it is the slot's
            // first child.
            if (relation != null) {
                relationEle = doc.createElement("relation");
                secondaryAction.appendChild(relationEle);
                Element relationType = doc.createElement("relationType");
                relationType.appendChild(doc.createTextNode(myRelations[j].getRelationVar()));
                relationEle.appendChild(relationType);

            }
            List alarmRefs = mySecondaryAlarmRefs[j];
            StringBuffer secondaryAlarmList = new StringBuffer(64);
            for (int i = 0; i < alarmRefs.size(); i++) {
                String alarmRef = ((AlarmDef)alarmRefs.get(i)).getAlarmVar();
                Element alarm = doc.createElement(mySecondaryAlarmName);
                alarm.appendChild(doc.createTextNode(alarmRef));
                secondaryAction.appendChild(alarm);
                secondaryAlarmList.append(alarmRef).append(" ");
            }
            // The two alarm lists are added only now because the slot's secondary list is complete
            // only after its loop. Example: with primaries a1 and a2, secondary b1 and order true,
            // the relation alarms are "a1 a2 " then "b1 "; with order false they are "b1 " then
            // "a1 a2 ".
            if (relationEle != null) {
                Element alarm = doc.createElement("alarm");
                if (myRelationOrders[j]) {
                    alarm.appendChild(doc.createTextNode(primaryAlarmList.toString()));
                } else {
                    alarm.appendChild(doc.createTextNode(secondaryAlarmList.toString()));
                }
                relationEle.appendChild(alarm);

                alarm = doc.createElement("alarm");
                if (!myRelationOrders[j]) {
                    alarm.appendChild(doc.createTextNode(primaryAlarmList.toString()));
                } else {
                    alarm.appendChild(doc.createTextNode(secondaryAlarmList.toString()));
                }
                relationEle.appendChild(alarm);
            }
        }
        if (groupType != null) {
            Element groupTag = doc.createElement("groupingType");
            groupTag.appendChild(doc.createTextNode(groupType));
            action.appendChild(groupTag);
        }

        if (suppressionCreateNewAlarm != null) {
            Element newAlarmTag = doc.createElement("suppressionNewAlarm");
            newAlarmTag.appendChild(doc.createTextNode(suppressionCreateNewAlarm));
            action.appendChild(newAlarmTag);
        }

        // Only two exact phrases produce a flag, one giving ackCorrelatedEvents and the other
        // autoAckCorrelatedEvents; any other value adds nothing.
        if (ackSuprsdAlarmStr != null) {
            if (ackSuprsdAlarmStr.equals("Acknowledge suppressed events when suppressing event is acknowledged")) {
                Element acknowledgeEventTag = doc.createElement("ackCorrelatedEvents");
                acknowledgeEventTag.appendChild(doc.createTextNode("true"));
                action.appendChild(acknowledgeEventTag);
            } else if (ackSuprsdAlarmStr.equals("Acknowledge suppressed events when suppression happens")) {
                Element acknowledgeEventTag = doc.createElement("autoAckCorrelatedEvents");
                acknowledgeEventTag.appendChild(doc.createTextNode("true"));
                action.appendChild(acknowledgeEventTag);
            }
        }

        // The same exact-match rule applies here, giving cancelCorrelatedEvents or
        // unackCorrelatedEventsOnCancel, each with the text true.
        if (cancelSuprsdAlarmStr != null) {
            if (cancelSuprsdAlarmStr.equals("Cancel suppressed events when suppressing event is canceled")) {
                Element cancelSuprEventsTag = doc.createElement("cancelCorrelatedEvents");
                cancelSuprEventsTag.appendChild(doc.createTextNode("true"));
                action.appendChild(cancelSuprEventsTag);
            } else if (cancelSuprsdAlarmStr.equals("Unacknowledge suppressed events when suppressing event is canceled")) {
                Element cancelSuprEventsTag = doc.createElement("unackCorrelatedEventsOnCancel");
                cancelSuprEventsTag.appendChild(doc.createTextNode("true"));
                action.appendChild(cancelSuprEventsTag);
            }
        }

        // Commands come last, do before undo, and each is written only if it was set through setDo
        // or setUndo.
        if (myDo != null) {
            action.appendChild(myDo.getElement(doc));
        }
        if (myUndo != null) {
            action.appendChild(myUndo.getElement(doc));
        }
        return action;
    }
}
