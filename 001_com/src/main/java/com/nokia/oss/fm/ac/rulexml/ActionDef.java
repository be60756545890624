/*
 * Base for rule actions rendered as DOM elements; setDo and setUndo attach optional commands and
 * return the action for chaining.
 */
package com.nokia.oss.fm.ac.rulexml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The base class for all actions.
 */
public abstract class ActionDef {

    protected CommandDef myDo;

    protected CommandDef myUndo;

    protected String myActionName;

    abstract Element getElement(Document doc);

    abstract int getId();

    public ActionDef setDo(CommandDef commandDo) {
        myDo = commandDo;
        // The type becomes the command's element name in CommandDef.getElement.
        myDo.setType("do"); 
        return this;
    }

    public ActionDef setUndo(CommandDef commandUndo) {
        myUndo = commandUndo;
        myUndo.setType("undo"); 
        return this;
    }
}
