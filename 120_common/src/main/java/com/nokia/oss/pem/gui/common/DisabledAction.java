package com.nokia.oss.pem.gui.common;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action with a noop actionPerformed that always reports itself
 * as disabled.
 */ 

public class DisabledAction extends AbstractAction {

    public void actionPerformed (ActionEvent ev) {
        // do nothing
    } // actionPerformed

    
    public boolean isEnabled () {
        return false;
    } // isEnabled

} // DisabledAction
