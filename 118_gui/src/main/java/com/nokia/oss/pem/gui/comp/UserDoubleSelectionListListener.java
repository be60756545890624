package com.nokia.oss.pem.gui.comp;

import java.awt.event.ActionEvent;

/**
 * This Interface allows cilents to respond to state changes in a <code>UserDoubleSelectionList</code> component.
 */
public interface UserDoubleSelectionListListener {

    /**
     * This call back method is called when an <code>ActionEvent</code> occurs on the source object.
     * Valid <code>ActionEvent</code>s:<br>
     *	Add;<br>
     *	Add All;<br>
     *	Remove;<br>
     *	Remove All.<br>
     * @param e The event this method is responding to.
     */
    public void actionEventOccurred(ActionEvent e);
}
