package com.nokia.oss.desser.serreg.cookies;

import org.openide.nodes.Node;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;

/**
 * Provides a delete action for certain object types, with at least a slightly
 * different behaviour.
 */
public interface EnhancedDeleteCookie extends Node.Cookie {
    
    /**
     * Returns the action that is to be executed 
     * @return the action that is to be executed 
     */
    public O2MLNodeAction getEnhancedDeleteAction();
    
    /**
     * Returns the name of the online help topic to be shown to the user when 
     * the help button is clicked.
     * @return the name of the online help topic
     */
    public String getHelpCtxID();
}
