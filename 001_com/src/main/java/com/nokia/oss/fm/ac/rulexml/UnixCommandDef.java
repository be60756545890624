/*
 * Builds a unixCommand action element that holds a list of commands. Callers chain addExecx to
 * collect strings, and getElement adds one exec child per string in the order they were added.
 */
package com.nokia.oss.fm.ac.rulexml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UnixCommandDef extends SimpleAction {

    private List<String> myExecs = new ArrayList<String>();

    public UnixCommandDef() {
        super("unixCommand", "alarm");
    }

    public UnixCommandDef addExecx(String exec) {
        myExecs.add(exec);
        return this;
    }

    @Override
    public Element getElement(Document doc) {
        Element e = super.getElement(doc);
        // With no commands added, the loop is skipped and only the SimpleAction element is
        // returned.
        for (int i = 0; i < myExecs.size(); i++) {
            String myExec = myExecs.get(i);
            Element ne = doc.createElement("exec");
            ne.appendChild(doc.createTextNode(myExec));
            e.appendChild(ne);
        }

        return e;
    }

    @Override
    int getId() {
        return 8;
    }

}
