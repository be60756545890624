package com.nokia.oss.monfmt.fmtdaa.actions;

import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsTool;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * DeleteAlarmsUIHelper is a facade that provides helper
 * methods for the UI for deleting alarms.
 *
 * The methods are utilized by various 'actions' or 'request'
 * that are 'request of deleting of alarms'.
 */
public class DeleteAlarmsUIHelper {

    /**
     * Does nothing when no tool instance exists. The progress dialog starts only if the window was
     * not already open; open() runs either way.
     */
    public void openOperationDetailsTool() {
        //Opens the OperationDetailsTool Window if not opened.
        final OperationDetailsTool theTool = OperationDetailsTool.getOperationDetailsTool();
        if (theTool != null) {
            if (!theTool.isOpened()) {
                //Observe progress of the operation in a dialog
                theTool.startProgressDialog();
            }
            theTool.open();
        }

    }

    public <E> boolean canDelete(Class<E>classType, String key, HelpCtx helpCtx) {
        // True only for an explicit Yes; No or closing the dialog gives false.
        return NotifyDescriptor.YES_OPTION.equals(getUserAction(classType, key, helpCtx));
    }

    public <E> Object getUserAction(Class<E> classType, String key, HelpCtx helpCtx) {
        return getDefaultDialogDisplayer().notify(getDialogDescriptor(classType, key, helpCtx));
    }

    public static DialogDisplayer getDefaultDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

    /**
     * The message comes from the bundle of classType under key, and the title from this class's
     * bundle. The dialog is modal with Yes/No buttons.
     */
    public <E> DialogDescriptor getDialogDescriptor(Class<E> classType, String key, HelpCtx helpCtx) {
        return
                new DialogDescriptor(
                NbBundle.getMessage(classType, key),
                NbBundle.getMessage(DeleteAlarmsUIHelper.class, "DeleteAllAlarms.ConfirmAlarmDeletion"),
                true,
                DialogDescriptor.YES_NO_OPTION,
                null,
                DialogDescriptor.DEFAULT_ALIGN,
                helpCtx,
                null);
    }
}
