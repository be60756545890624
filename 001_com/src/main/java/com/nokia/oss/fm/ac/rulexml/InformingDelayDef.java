/*
 * Action definition that adds a delaySeconds child to the element built by SimpleAction, plus a
 * priority child when setPriority was given a non-null value; its action id is 0.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class InformingDelayDef extends SimpleAction {

	private String myDelaySeconds;
	private String myPriority;

	public InformingDelayDef(String delaySeconds) {
		super("informingDelay", "delayedAlarm");
		myDelaySeconds = delaySeconds;
	}

	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public InformingDelayDef setPriority(String priority) {
		myPriority = priority;
		return this;
	}

	public Element getElement(Document document) {
		Element result = super.getElement(document);
		Element delaySeconds = document.createElement("delaySeconds");
		delaySeconds.appendChild(document.createTextNode(myDelaySeconds));
		result.appendChild(delaySeconds);
		// Without a priority the element ends after delaySeconds.
		if (myPriority != null) {
			Element priority = document.createElement("priority");
			priority.appendChild(document.createTextNode(myPriority));
			result.appendChild(priority);
		}
		return result;
	}

	int getId() {
		return 0;
	}
}
