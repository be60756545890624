package com.nokia.oss.fm.ac.rulexml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An utility class for building the do/undo command of Action.
 * 
 * @see com.nokia.oss.fm.ac.rulexml.ActionDef
 */
public class CommandDef {

    /**
     * Used as the element's tag name, so getElement needs setType to have run first.
     */
    private String myType;

    private String myCorrelate;

    private List myCommandLists;

    public CommandDef() {
        myCommandLists = new ArrayList();
    }

    /**
     * Constructs a CommandDef whose element carries the given correlate value.
     */
    public CommandDef(String correlate) {
        myCorrelate = correlate;
        myCommandLists = new ArrayList();
    }

    /**
     * This method is called by class ActionDef when building the do/undo. The
     * caller is not aware of it.
     */
    void setType(String type) {
        myType = type;
    }

    /**
     * Add a sub component to the command.
     * 
     * This method returns itself, so, that the calling start be done in builder
     * patten.
     * 
     * @see com.nokia.oss.fm.ac.rulexml.SubCommands
     * @param cl
     *            The command list object
     * @return itself
     */
    public CommandDef add(SubCommands cl) {
        myCommandLists.add(cl);
        return this;
    }

    /**
     * Correlate, when present, comes first, then sub commands in the order they were added.
     */
    Element getElement(Document doc) {
        Element command;

        command = doc.createElement(myType);
        // Set only by the one-argument constructor.
        if (myCorrelate != null) {
            Element correlate;

            correlate = doc.createElement("correlate");
            command.appendChild(correlate);
            correlate.appendChild(doc.createTextNode(myCorrelate));
        }

        for (Iterator iter = myCommandLists.iterator(); iter.hasNext();) {
            SubCommands commandList = (SubCommands)iter.next();
            command.appendChild(commandList.getElement(doc));
        }
        return command;
    }
}
