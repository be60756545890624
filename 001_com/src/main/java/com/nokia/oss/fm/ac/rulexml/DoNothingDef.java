/*
 * Action definition for a doNothing element that lists a fixed number of alarm references and can
 * carry a relation. The add methods fill slots with alarm variable names. getElement writes one
 * doNothingAlarm per slot and copies the first slot into the relation element when a relation is
 * set. Its action id is 9.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DoNothingDef extends ActionDef {

    private String[] myAlarmRefs;
   	private RelationDef myRelationDef;

    /**
     * size fixes how many doNothingAlarm elements are written; slots not filled by add stay null.
     */
    public DoNothingDef(int size) {
        myActionName = "doNothing";
        myAlarmRefs = new String[size];
        for (int i = 0; i < size; i++) {
            myAlarmRefs[i] = null;
        }
    }

    /**
     * Writes slot 0 and replaces whatever was there; add(int, AlarmDef) needs an index below the
     * constructor's size.
     */
    public DoNothingDef add(AlarmDef alarmDef) {
        myAlarmRefs[0] = alarmDef.getAlarmVar();
        return this;
    }

    public DoNothingDef add(int i, AlarmDef alarmDef) {
        myAlarmRefs[i] = alarmDef.getAlarmVar();
        return this;
    }

    public DoNothingDef set(RelationDef relationDef) {
        myRelationDef = relationDef;
        return this;
    }

    Element getElement(Document document) {
        Element result = document.createElement(myActionName);
        Element relation = null;

        if (myRelationDef != null) {
            relation = document.createElement("relation");
            result.appendChild(relation);
            Element relationType =
                document.createElement("relationType");
            relationType.appendChild(document.createTextNode(
                                         myRelationDef.getRelationVar()));
            relation.appendChild(relationType);

        }
        // Example with size 2 and a relation: the children are relation (relationType, alarm
        // ref0), then doNothingAlarm ref0 and doNothingAlarm ref1.
        for (int j = 0; j < myAlarmRefs.length; j++) {
            Element alarmReference = document.createElement("doNothingAlarm");
            alarmReference.appendChild(document.createTextNode(myAlarmRefs[j]));
            result.appendChild(alarmReference);

            if ((relation != null) && (j == 0) && (relation != null)) {
                Element alarm = document.createElement("alarm");
                alarm.appendChild(document.createTextNode(myAlarmRefs[j]));
                relation.appendChild(alarm);

            }
        }
        return result;
    }

    int getId() {
        return 9;
    }

}
