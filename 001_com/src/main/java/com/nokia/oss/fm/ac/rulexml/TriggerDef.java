/*
 * Turns a RuleTriggerRuleAction into a trigger action element. The constructor copies the command,
 * process limit and alarm notification from the rule action. getElement starts from the
 * SimpleAction element and appends six text children through addElement, with numbers turned into
 * text by convertValue.
 */
package com.nokia.oss.fm.ac.rulexml;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTriggerRuleAction;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TriggerDef extends SimpleAction {

    private String triggerCommand;
    private int maxProcesses;
    /**
     * Nothing in this class reassigns it, so every element reports 2 restarts.
     */
    private int nbrOfRestarts = 2; // default = 2
    private String triggerAlarmNotification;


    private static final int TRIGGER_RULE_ID = 4;
    /**
     * Written unchanged into every element, as is MAX_EXECUTION_TIME, because no constructor
     * argument overrides either one.
     */
    private static final int DELAYS_BETWEEN_RETRIES = 60; // default delay between retries
    private static final int MAX_EXECUTION_TIME = 300; // default maximum execution time

    public TriggerDef(RuleTriggerRuleAction ruleTrigger) {
        super(TriggerElementType.TRIGGER_ACTION_NAME.getValue(),
              TriggerElementType.TRIGGER_ALARM.getValue());

        triggerCommand = ruleTrigger.getExecuteCommand();
        maxProcesses = ruleTrigger.getMaxNumOfProcess();
        triggerAlarmNotification = ruleTrigger.getTriggerAlarmNotification();
    }

    @Override
    public int getId() {
        return TRIGGER_RULE_ID;
    }

    @Override
	public Element getElement(Document doc) {

        Element e = getRootElement(doc);

        // Children are appended in this fixed sequence, so the XML always lists them in this
        // order; for example, maxProcesses 5 becomes the text "5".
        addElement(doc, e, TriggerElementType.TRIGGER_COMMAND.getValue(), triggerCommand);
        addElement(doc, e, TriggerElementType.MAX_PROCESS.getValue(), convertValue(maxProcesses));
        addElement(doc, e, TriggerElementType.NUMBER_OF_RESTART.getValue(), convertValue(nbrOfRestarts));
        addElement(doc, e, TriggerElementType.DELAYS_BETWEEN_RETRIES.getValue(), convertValue(DELAYS_BETWEEN_RETRIES));
        addElement(doc, e, TriggerElementType.MAX_EXECUTION_TIME.getValue(), convertValue(MAX_EXECUTION_TIME));
        addElement(doc, e, TriggerElementType.TRIGGER_ALARM_NOTIFICATION.getValue(), triggerAlarmNotification);

        return e;
	}

    /**
     * Package-private hook that yields the SimpleAction element, which getElement then extends.
     */
    Element getRootElement(Document doc) {
        return super.getElement(doc);
    }

    private void addElement(Document doc, Element e, String elementName, String value) {
        Element ele = doc.createElement(elementName);

        ele.appendChild(doc.createTextNode(value));

        e.appendChild(ele);
    }

    private String convertValue(int value) {
        return String.valueOf(value);
    }
}
