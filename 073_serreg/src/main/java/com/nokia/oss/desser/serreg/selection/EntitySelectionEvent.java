/*
 * Carries one selection change to a listener: the TopComponent whose current nodes changed, which
 * is also the event source, and the set of matching nodes.
 */
package com.nokia.oss.desser.serreg.selection;

import java.util.EventObject;
import java.util.Set;

import org.openide.windows.TopComponent;

public class EntitySelectionEvent extends EventObject {

    private static final long serialVersionUID = -7685737962096133269L;

    private Set mySelection;
    private TopComponent myTool;

    public EntitySelectionEvent(TopComponent source, Set selection) {
        super(source);
        mySelection = selection;
        myTool = source;
    }

    public TopComponent getTool() {
        return myTool;
    }
    
    public Set getSelection() {
        return mySelection;
    }
}
