/*
 * Reclassification action: the SimpleAction element tagged reclassification, with
 * reclassifiedAlarm children, followed by a newSeverity element holding the string given at
 * construction.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ReclassificationDef extends SimpleAction {

    String newSeverity;

    public ReclassificationDef(String newSeverity) {
        super("reclassification", "reclassifiedAlarm");
        this.newSeverity = newSeverity;
    }

    int getId() {
        return 3;
    }

    public Element getElement(Document document) {
        Element result = super.getElement(document);
        Element delaySeconds = document.createElement("newSeverity");
        delaySeconds.appendChild(document.createTextNode(newSeverity));
        result.appendChild(delaySeconds);
        return result;
    }
}
