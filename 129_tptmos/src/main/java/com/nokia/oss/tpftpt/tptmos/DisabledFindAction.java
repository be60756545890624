/*
 * An action that always reports disabled and whose actionPerformed does nothing.
 */
package com.nokia.oss.tpftpt.tptmos;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class DisabledFindAction extends AbstractAction
{
    /**
     * Creates a new instance of DisabledFindAction
     */
    public DisabledFindAction()
    {
    }

    public void actionPerformed(ActionEvent e)
    {
    }
    
    /**
     * Overrides the stored flag, so setEnabled(true) does not change what this returns.
     */
    public boolean isEnabled()
    {
        return false;
    }
}
