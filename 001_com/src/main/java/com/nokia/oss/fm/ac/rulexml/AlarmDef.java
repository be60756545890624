/*
 * Builds the alarm element of a rule from a variable name, optional valid days, and the
 * AlarmProperties sets that match the alarm. Sets collected through add are rendered in insertion
 * order when getElement is called.
 */
package com.nokia.oss.fm.ac.rulexml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AlarmDef {

    private String myAlarmVar;

    private String myValidDays;

    /**
     * Raw list holding only AlarmProperties, since getElement casts each entry to that type.
     */
    private List myAlarmPropertiesDefs;

    public AlarmDef(String alarmVar) {
        myAlarmVar = alarmVar;
        myAlarmPropertiesDefs = new ArrayList();
    }

    public AlarmDef(String alarmVar, String validDays) {
        myAlarmVar = alarmVar;
        myValidDays = validDays;
        myAlarmPropertiesDefs = new ArrayList();
    }

    /**
     * Adds an AlarmProperties to the AlarmDef.
     * 
     * @param apd
     *            AlarmProperties
     * @return Return itself so that this method can be used in
     *         "dynamic builder patten". For example
     * 
     * <pre>
     * AlarmProperties ap = new AlarmProperties().add(AlarmProperties.MO, &quot;REGEXP&quot;)
     *         .addNegative(AlarmProperties.ALARM_TEXT, &quot;Buffer exceeded&quot;).add(AlarmProperties.ALARM_NUMBER,
     *             &quot;8354&quot;);
     * AlarmDef ad = new AlarmDef(&quot;alarm1&quot;).add(ap);
     * </pre>
     */
    public AlarmDef add(AlarmProperties apd) {
        myAlarmPropertiesDefs.add(apd);
        return this;
    }

    protected Element getElement(Document doc) {
        Element alarm;

        alarm = doc.createElement("alarm");
        Element alarmVariable;

        // The variable name is always the first child of the alarm element.
        alarmVariable = doc.createElement("alarmVariable");
        alarm.appendChild(alarmVariable);
        alarmVariable.appendChild(doc.createTextNode(myAlarmVar));

        // validDays is written only when the two-argument constructor was given a non-null value.
        if (myValidDays != null) {
            Element validDays;

            validDays = doc.createElement("validDays");
            alarm.appendChild(validDays);
            validDays.appendChild(doc.createTextNode(myValidDays));
        }

        // A single set is attached directly, while two or more are wrapped in an OR element; for
        // example, three sets give alarm/OR with three alarmProperties children, and an empty list
        // adds nothing.
        if (myAlarmPropertiesDefs.size() == 1) {
            AlarmProperties ap;

            ap = (AlarmProperties)myAlarmPropertiesDefs.get(0);
            alarm.appendChild(ap.getElement(doc));
        } else if (myAlarmPropertiesDefs.size() > 0) {
            Element orElement;

            orElement = doc.createElement("OR");
            alarm.appendChild(orElement);
            for (Iterator iter = myAlarmPropertiesDefs.iterator(); iter.hasNext();) {
                AlarmProperties ap = (AlarmProperties)iter.next();
                orElement.appendChild(ap.getElement(doc));
            }
        }
        return alarm;
    }

    public String getAlarmVar() {
        return myAlarmVar;
    }

    /**
     * Returns the live list, so entries added through it also appear in getElement output.
     */
    public List getMyAlarmPropertiesDefs() {
        return myAlarmPropertiesDefs;
    }
}
