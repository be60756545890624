/*
 * An always-disabled action that is labelled with text from the resource bundle; performing it
 * does nothing.
 */
package com.nokia.oss.desexp.explor.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.util.NbBundle;

public class EmptyAction extends AbstractAction {
    /**
     * This is read once when the class is initialised, so every instance shares the same label.
     */
    private static final String EMPTY_TEXT = NbBundle.getMessage(EmptyAction.class,
        "EmptyAction.EmptyText");
    private static final long serialVersionUID = 1L;
    
    public EmptyAction() {
        super(EMPTY_TEXT);
    }

    public boolean isEnabled() {
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent arg0) {
        //This action should never be performed
    }
}
