package com.nokia.oss.monfmt.fmthlp.tool;

import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsModel;
import com.nokia.oss.monfmt.fmthlp.view.TransferController;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;

/**
 * A class for handling paste from the tool clipboard.
 */
public class PasteAction extends AbstractAction {
    private TransferController  myController;
    
    /**
     * Create a new action to paste.
     * 
     * @param model This is the help tool model.
     */
    public PasteAction(EntityDetailsModel model) {
        myController    = model.getController().getTransferController();
    }
    
    /**
     * The enablement of the paste action is based on the cutboard holding 
     * contents but also based on the current selection.
     * 
     * @return  True, if paste is enabled.
     */
    @Override
    public boolean isEnabled() {
        // Computed from the controller on every query, so setEnabled has no effect on the reported
        // state.
        return myController.acceptClipboardContents();
    }
    
    /**
     * Dispose the object.
     */
    public void dispose() {
        // After this the controller is null, so neither isEnabled nor actionPerformed may be used.
        myController    = null;
    }
    
    /**
     * Trigger the paste action.
     * 
     * @param event The action event.
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        try {
            // Any failure is reported at informational level and not rethrown.
            myController.paste();
        } catch (Exception e) {
            ErrorManager    manager = ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt");
            manager.notify(ErrorManager.INFORMATIONAL, e);
        }
    }


}
