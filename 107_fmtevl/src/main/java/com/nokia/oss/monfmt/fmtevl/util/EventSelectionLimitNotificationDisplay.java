package com.nokia.oss.monfmt.fmtevl.util;

import java.awt.Dialog;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.swing.etable.ETable;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Notifies the user when the number of selected objects of the table
 * exceeds the selection limit of its DefaultObjectListSelectionModel.
 * It registers as a listener to the table and listens to selection changes.
 */
public class EventSelectionLimitNotificationDisplay implements ListSelectionListener {

    // Adjusting selection events are counted in valueAdjustCnt. When the
    // count equals maxLimit, the selection change is ignored; otherwise the
    // number of selected objects is checked against maxLimit.
    private Dialog myDialog;
    private ETable myTable;
    private int maxLimit;
    private int valueAdjustCnt = 0;

    public EventSelectionLimitNotificationDisplay(ETable table) {
  
        myTable = table;
        // The limit is read once, so later changes to the model's limit are not seen. The table's
        // selection model must be a DefaultObjectListSelectionModel, or this cast throws.
        maxLimit = ((DefaultObjectListSelectionModel)
            myTable.getSelectionModel()).getMaxSelectionLimit();    
    }
    public void valueChanged(ListSelectionEvent e) {

        // If the selection is adjusting, count the event
        if (e.getValueIsAdjusting()) {
            // Adjusting events are only counted; the check runs on the final non-adjusting event.
            valueAdjustCnt++;
            return;
        }

        // When exactly maxLimit adjusting events preceded this one, the check is skipped. The
        // counter is reset on every non-adjusting event, so each count covers one selection
        // gesture.
        if (valueAdjustCnt == maxLimit) {
            valueAdjustCnt = 0;
            return;
            
        } else
            valueAdjustCnt = 0;

        // Check if more than maxLimit objects are still selected
        if (((DefaultObjectListSelectionModel)myTable.
                getSelectionModel()).getSelectedObjects().size() > maxLimit) {
            
            displayNotification();
        }
    }

    /**
     * A single dialog is reused. The first call builds and sizes it, and later calls dispose the
     * previous showing before showing it again. The message is set only at creation, which holds
     * because maxLimit never changes.
     */
    private synchronized void displayNotification() {

        String message = NbBundle.getMessage(
            DefaultObjectListSelectionModel.class,
            "MaxSelectionReachedError",Integer.toString(maxLimit));

        // If an existing window exist
        if (myDialog != null) {

            // Dispose the previously shown dialog
            myDialog.dispose();

        // Means the window is not created earlier.so create its content
        } else {

            DialogDescriptor dd = new DialogDescriptor(null,
                NbBundle.getMessage(NotifyDescriptor.class,"NTF_InformationTitle"), true,
                new Object[] {NotifyDescriptor.OK_OPTION}, NotifyDescriptor.OK_OPTION, 
                DialogDescriptor.DEFAULT_ALIGN,null,null);

            dd.setMessage(message);
            dd.setMessageType(JOptionPane.INFORMATION_MESSAGE);

            myDialog = DialogDisplayer.getDefault().createDialog(dd);
            myDialog.setSize(new Dimension(303,201));
        }

        // The descriptor is modal, so this call blocks until the user dismisses the dialog.
        myDialog.show();        
    }
}
