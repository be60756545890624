package com.nokia.oss.monfmt.fmtevl;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * {@link AbstractAction} that handles paste in desktop
 * 
 */
public class PasteAction extends AbstractAction {
    private static final long serialVersionUID = 1L;

    /**
     * Must be non-null, since both methods dereference it.
     */
    private DesktopController myDesktopController;

    /**
     * Constructs a PasteAction
     * 
     * @param controller
     *            controller which handles paste operation
     */
    public PasteAction(DesktopController controller) {
        myDesktopController = controller;
    }

    /**
     * Recognizes if the clipboard contents can be accepted
     * 
     * @return true if the clipboard contents are accepted, otherwise false
     */
    public boolean isEnabled() {
        // Computed on every call from the transfer handler instead of the stored flag, so
        // setEnabled has no effect on the result.
        EntityTransferHandler transferHandler = myDesktopController
                .getTransferHandler();
        return transferHandler.acceptClipboardContents();
    }

    /**
     * Performs clipboard paste operation
     * 
     * @param arg0
     *            {@link ActionEvent}
     */
    public void actionPerformed(ActionEvent arg0) {
        EntityTransferHandler theTransferHandler = myDesktopController
                .getTransferHandler();
        // The paste is handed over entirely; the action keeps no state besides the controller.
        theTransferHandler.paste();
    }
}
