/*
 * Renders a text modulation action: the SimpleAction element with textModulationAction as tag and
 * textModulationAlarm as alarm tag, followed by attributeName and newValue children. Both values
 * are copied from a RuleTextModulation in the constructor, so later reads of that object play no
 * part.
 */
package com.nokia.oss.fm.ac.rulexml;

import com.nokia.oss.rulejb.rulirp.rulestructure.irp.RuleTextModulation;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TextModulationDef extends SimpleAction {

    private static final String ACTION_NAME = "textModulationAction";
    private static final String ALARM_NAME = "textModulationAlarm";
    /**
     * Action id returned by getId, 13.
     */
    private static final int TEXT_MODULATION_ID = 13;
    private static final String EMPTY = "";

    private String attributeName;
    private String attributeValue;

    public TextModulationDef(RuleTextModulation ruleTextModulation) {
        super(ACTION_NAME, ALARM_NAME);
        this.attributeName = ruleTextModulation.getAttributeName();
        this.attributeValue = ruleTextModulation.getModifiedAttributeValue();
    }

    int getId() {
        return TEXT_MODULATION_ID;
    }

    Element getElement(Document document) {
        // Goes through getRootElement, so an override of that method changes the base element
        // while attributeName and newValue are still appended after it.
        Element result = getRootElement(document);

        addElement(document, result, "attributeName", attributeName);
        addElement(document, result, "newValue", attributeValue);

        return result;
    }

    Element getRootElement(Document document) {
        return super.getElement(document);
    }

    private void addElement(Document document, Element result, String nodeName, String nodeValue) {
        Element element = document.createElement(nodeName);
        // String concatenation turns a null value into the text null instead of failing in
        // createTextNode.
        element.appendChild(document.createTextNode(EMPTY + nodeValue));
        result.appendChild(element);
    }
}
