package com.nokia.oss.desser.serreg.cookies;

import org.openide.nodes.Node;

/**
 * An interface used to test if the notes of this node can be edited.
 */
public interface NotesCookie extends Node.Cookie {
   /**
    * Checks if this cookie should provide Notes functionality or not.
    */
   public boolean isOperationAllowed();
}
