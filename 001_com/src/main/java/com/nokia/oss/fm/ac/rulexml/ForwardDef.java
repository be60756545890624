/*
 * Forward action that appends a forwardAlarmType element with the given type to the element built
 * by SimpleAction; its action id is 0.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ForwardDef extends SimpleAction {

	private String forwardType;

    public ForwardDef(String forwardingType) {
		super("forward", "forwardAlarm");
		forwardType = forwardingType;
    }

    /**
     * Same id as FilterDef and InformingDelayDef, so these share one bucket in insertion order.
     */
    int getId() {
		return 0;
    }

    public Element getElement(Document document) {
		Element result = super.getElement(document);
		Element delaySeconds = document.createElement("forwardAlarmType");
		delaySeconds.appendChild(document.createTextNode(forwardType));
		result.appendChild(delaySeconds);
		return result;
	}
}
