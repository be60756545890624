/*
 * Swing copy action that is enabled only while the model holds at least one alarm. It delegates
 * the copy to the transfer controller, which it fetches once from the model's controller at
 * construction.
 */
package com.nokia.oss.monfmt.fmthlp.tool;

import com.nokia.oss.monfmt.fmthlp.view.EntityDetailsModel;
import com.nokia.oss.monfmt.fmthlp.view.TransferController;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;

public class CopyAction extends AbstractAction {
    private EntityDetailsModel myModel;
    private TransferController myTransferController;

    public CopyAction(EntityDetailsModel aModel) {
        myModel = aModel;
        // The transfer controller is captured here, so copying keeps working after dispose clears
        // the model.
        myTransferController = myModel.getController().getTransferController();  
         
    }

    public boolean isEnabled() {
        return myModel.getAlarmCount() > 0;
    }

    public void dispose() {
        // isEnabled reads myModel, so it must not be called after dispose.
        myModel = null;
    }

    public void actionPerformed(ActionEvent aEvent) {
        try {
            myTransferController.copy();
        } catch (Exception e) {
            ErrorManager error = ErrorManager
                    .getDefault()
                    .getInstance("com.nokia.oss.monfmt");
            error.notify(ErrorManager.INFORMATIONAL, e);
        }       
    }

}
