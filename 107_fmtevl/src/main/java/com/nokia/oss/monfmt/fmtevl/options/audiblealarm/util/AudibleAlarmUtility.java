/*
 * Shows error dialogs for the audible alarm options through one shared instance, and keeps a
 * static flag that callers check and clear so an error dialog appears only once. Both dialog
 * methods build a descriptor through HelpCtxCreator with a localized error title and the given
 * help context. They create the dialog through DialogDisplayer, give it the main window's icon,
 * pack it and show it. showDialog also makes the dialog non-modal.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util;

import com.nokia.oss.monfmc.fmclie.helpctx.HelpCtxCreator;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.AudibleAlarmTable;

import java.awt.Dialog;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public class AudibleAlarmUtility {

    private static AudibleAlarmUtility audibleAlarmUtility = new AudibleAlarmUtility();
    //We need to ensure that only one error dialog is shown.
    private static boolean showErrorDialog = true;

    public static AudibleAlarmUtility getInstance() {
        return audibleAlarmUtility;
    }

    public void notifyError(String message, HelpCtx helpCtx) {
        DialogDescriptor descriptor = getNotifyDescriptor(message, helpCtx);
        Dialog dialog = createDialog(descriptor);
        dialog.pack();
        dialog.setVisible(true);
    }

    public void showDialog(String message, HelpCtx helpCtx) {
        DialogDescriptor descriptor = getNotifyDescriptor(message, helpCtx);
        Dialog dialog = createDialog(descriptor);
        dialog.pack();
        // Must come before setVisible, which on a modal dialog does not return until the dialog
        // closes.
        dialog.setModal(false);
        dialog.setVisible(true);
    }

    WindowManager getWindowManager() {
        return WindowManager.getDefault();
    }

    Dialog createDialog(DialogDescriptor dialogDescriptor) {
        Dialog dialog = DialogDisplayer.getDefault().createDialog(dialogDescriptor);
        // Depends on the window manager already having a main window.
        dialog.setIconImage(getWindowManager().getMainWindow().getIconImage());
        return dialog;
    }

    private DialogDescriptor getNotifyDescriptor(String message, HelpCtx helpCtx) {
        return getHelpCtxCreator().getDialogDescriptor(
                message,
                NbBundle.getMessage(AudibleAlarmTable.class, "AudibleAlarmUtility.Error"),
                0,
                helpCtx);
    }

    private HelpCtxCreator getHelpCtxCreator() {
        return new HelpCtxCreator();
    }
    
    /**
     * The flag is static and starts true; SoundProviderRepository clears it after its first
     * failure dialog.
     */
    public static void setShowDialogflag(boolean flag) {
        showErrorDialog = flag;
    }

    public static boolean getShowDialogflag() {
        return showErrorDialog;
    }
}
