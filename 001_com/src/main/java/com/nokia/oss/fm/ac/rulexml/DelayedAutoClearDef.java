/*
 * Action definition built from a RuleDelayedAutoClearEvent. The constructor copies the threshold
 * count, verification time and settling time as strings and keeps the group unchanged. getElement
 * then appends these as four child elements to the base element produced by SimpleAction. Its
 * action id is 12.
 */
package com.nokia.oss.fm.ac.rulexml;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleDelayedAutoClearEvent;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DelayedAutoClearDef extends SimpleAction {

private static final int DELAYED_AUTO_CLEAR_ID = 12;
private static final String EMPTY = "";
private static final String ALARM_NAME= "delayedAutoClearAlarm";
private static final String ACTION_NAME= "delayedAutoClearAction";
private String thresholdCount;
private String verificationTime;
private String settlingTime;
private String groupingType;

	public DelayedAutoClearDef(
	RuleDelayedAutoClearEvent ruleDelayedAutoClearEvent
	){

        super( ACTION_NAME, ALARM_NAME);
		// Values are captured once here, so later changes to the event do not reach the generated
		// XML.
		thresholdCount = convertValue(ruleDelayedAutoClearEvent.getThresholdCount());
		verificationTime = convertValue(ruleDelayedAutoClearEvent.getVerificationTime());
		settlingTime = convertValue(ruleDelayedAutoClearEvent.getSettlingTime());
		groupingType = ruleDelayedAutoClearEvent.getGroup();

	}

	int getId() {
		return DELAYED_AUTO_CLEAR_ID;
	}

	/**
	 * The children are appended after the base element's content, in fixed order: thresholdCount,
	 * verificationTime, settlingTime, groupingType.
	 */
	Element getElement(Document document) {
		Element result =getRootElement(document);
		addElement(document, result, "thresholdCount", thresholdCount);
		addElement(document, result, "verificationTime", verificationTime);
		addElement(document, result, "settlingTime", settlingTime);
		addElement(document, result, "groupingType", groupingType);
		return result;

	}

	/**
	 * Calls SimpleAction.getElement so the overriding getElement can obtain the base element
	 * without recursing into itself.
	 */
	Element getRootElement(Document document){

		return super.getElement(document);

	}

	private void addElement( 
	Document document,
    Element result,
	String nodeName,
	String nodeValue){
		Element element = document.createElement(nodeName);
		element.appendChild(document.createTextNode( EMPTY + nodeValue));
		result.appendChild(element);
	}

	private String convertValue(
			int value){
		return String.valueOf(value);
	}

}
