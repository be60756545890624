/*
 * Renders a count condition as a countCondition element: one alarm child per argument, then
 * numberOfOccurances, cancelTimeSeconds, countingOnlyActiveAlarms and duplicateAlarms. A negated
 * attribute is added only when the condition is negative.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CountCondition {

	private String[] myArguments;
	private String myCounter;
	private String myCancelTime;
	private boolean myCountingOnlyActive;
	private boolean myNegative;
	private boolean myDuplicateAlarms;

	/**
	 * Leaves myNegative at its default false, so this form never writes a negated attribute.
	 */
	public CountCondition(String[] args, String counter, 
						  String cancelTime,
						  boolean countingOnlyActive,
						  boolean duplicateAlarms) {
		myArguments = args;
		myCounter = counter;
		myCancelTime = cancelTime;
		myCountingOnlyActive = countingOnlyActive;
		myDuplicateAlarms = duplicateAlarms;
	}

	public CountCondition(String[] args, String counter, 
						  String cancelTime,
						  boolean countingOnlyActive,
						  boolean negative,
						  boolean duplicateAlarms) {
		myArguments = args;
		myCounter = counter;
		myCancelTime = cancelTime;
		myCountingOnlyActive = countingOnlyActive;
		myNegative = negative;
		myDuplicateAlarms = duplicateAlarms;
	}

	/**
	 * args must be non-null because its length is read; an empty array yields no alarm children.
	 * Booleans are written as the text true or false, for example countingOnlyActive false gives
	 * countingOnlyActiveAlarms with text false.
	 */
	Element getElement(Document document) {
		Element result = document.createElement("countCondition");
		for (int i = 0; i < myArguments.length; i++) {
			Element alarm = document.createElement("alarm");
			result.appendChild(alarm);
			alarm.appendChild(document.createTextNode(myArguments[i]));
		}
		Element counter = document.createElement("numberOfOccurances");
		result.appendChild(counter);
		counter.appendChild(document.createTextNode(myCounter));
		
		Element cancelTime = document.createElement("cancelTimeSeconds");
		result.appendChild(cancelTime);
		cancelTime.appendChild(document.createTextNode(myCancelTime));
		
		Element countingOnlyActive = document.createElement("countingOnlyActiveAlarms");
		result.appendChild(countingOnlyActive);
		countingOnlyActive.appendChild(document.createTextNode(String.valueOf(myCountingOnlyActive)));

		Element countDuplicateAlarms = document.createElement("duplicateAlarms");
		result.appendChild(countDuplicateAlarms);
		countDuplicateAlarms.appendChild(document.createTextNode(String.valueOf(myDuplicateAlarms)));

		if (myNegative) {
			result.setAttribute("negated", "true");
		}
		return result;
	}
}
