/*
 * An action that is always disabled and does nothing when performed.
 */
package com.nokia.oss.desexp.explor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class DisabledFindAction extends AbstractAction {

    public void actionPerformed(ActionEvent arg0) {
        // does nothing

    }

    public boolean isEnabled() {
        return false;
    }

}
