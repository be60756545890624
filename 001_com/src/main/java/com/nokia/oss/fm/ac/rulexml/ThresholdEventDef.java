/*
 * Renders a threshold action: the SimpleAction element with thresholdAlarm as tag and
 * triggeringAlarm as alarm tag. A thresholdCount child and a timeInterval child follow, holding
 * the two strings given at construction.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ThresholdEventDef extends SimpleAction {

    private String myThresholdCount;
    private String myThresholdTime;

    public ThresholdEventDef(String thresholdCount, String thresholdTime) {
        super("thresholdAlarm", "triggeringAlarm");
        this.myThresholdCount = thresholdCount;
        this.myThresholdTime = thresholdTime;
    }

    int getId() {
        return 11;
    }

    Element getElement(Document document) {
        Element result = super.getElement(document);

        Element thresholdCount = document.createElement("thresholdCount");
        // String concatenation writes a null count as the text null; the time below is handled the
        // same way.
        thresholdCount.appendChild(document.createTextNode("" + myThresholdCount));
        result.appendChild(thresholdCount);

        // The time string goes into a tag named timeInterval, not thresholdTime.
        Element thresholdTime = document.createElement("timeInterval");
        thresholdTime.appendChild(document.createTextNode("" + myThresholdTime));
        result.appendChild(thresholdTime);

        return result;
    }

}
