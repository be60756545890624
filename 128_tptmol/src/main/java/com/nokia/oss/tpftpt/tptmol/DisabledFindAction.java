package com.nokia.oss.tpftpt.tptmol;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Find action that is always disabled.
 *
 *
 */
public class DisabledFindAction extends AbstractAction {

    /**
     * Perform the associated action; does nothing
     */
    public void actionPerformed(ActionEvent e) {
        // does nothing
    }

    /**
     * Disable this action always.
     * 
     * @return boolean Disabled
     */
    public boolean isEnabled() {
        // The state comes from this override, so setEnabled never makes the action report enabled.
        return false;
    }
}
