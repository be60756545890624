package com.nokia.oss.mpfwsc.wscwrp.um.session;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * <p>
 * This class creates and displays the NetAct session dialog.
 * </p>
 */
public class NetActSessionDialog implements HelpCtx.Provider {

    /**
     * Bundle keys, not display text; both are resolved against this class's resource bundle.
     */
    private static final String CLOSE = "Close";
    private static final String NET_ACT_SESSION_DIALOG_TITLE = "NetActSessionDialogTitle";

    /**
     * <p>
     * This method shows dialog box with the given message.
     * </p>
     * @param message Message string
     * @param messageType MessageType - information or warning
     */
    public void showDialog(String message, int messageType) {
        String titleMessage = NbBundle.getMessage(NetActSessionDialog.class, NET_ACT_SESSION_DIALOG_TITLE);
        DialogDescriptor dialogDescriptor = createDialogDescriptor(message, titleMessage, messageType);
        Dialog dialog = displayDialog(dialogDescriptor);
        // Blocks here until the dialog is closed, because the descriptor is modal.
        dialog.setVisible(true);
    }

    /**
     * <p>
     * This method creates dialog descripter object.
     * </p>
     * 
     * @param innerPane Inner content to be displayed
     * @param title Title to be displayed to the dialog
     * @param messageType Message type -information or warning
     * @return DialogDescriptor object
     */
    DialogDescriptor createDialogDescriptor(Object innerPane, String title, int messageType) {
        DialogDescriptor dialogDescriptor = new DialogDescriptor(innerPane, title);
        // Modal, so the caller of showDialog waits for the user before continuing.
        dialogDescriptor.setModal(true);
        dialogDescriptor.setMessageType(messageType);
        dialogDescriptor.setHelpCtx(getHelpCtx());
        DFButton closeButton = getButton(NbBundle.getMessage(NetActSessionDialog.class, CLOSE));
        closeButton.setFocusable(true);
        // Close is the only option and also the only closing option, so pressing it dismisses the
        // dialog with no extra handling.
        dialogDescriptor.setOptions(new Object[] { closeButton });
        dialogDescriptor.setClosingOptions(new Object[] { closeButton });
        return dialogDescriptor;
    }

    /**
     * <p>
     * Creates button to the dialog by using DFButton.
     * </p>
     * 
     * @param buttonText Button name
     * @return DFButton instance
     */
    private DFButton getButton(String buttonText) {
        return new DFButton(buttonText);
    }

    /**
     * <p>
     * This method creates dialog.
     * </p>
     * 
     * @param dialogDescriptor DialogDescripter object
     * @return Dialog instance
     */
    Dialog displayDialog(DialogDescriptor dialogDescriptor) {
        Frame mainWindow = getFrame();

        Dialog dialog = getDialog(dialogDescriptor);
        // The dialog borrows the main window's icon, so the main window must already exist when
        // this runs.
        dialog.setIconImage(getImageIcon(mainWindow));
        dialog.setResizable(false);
        // Resizing is disabled before pack, so the size computed from the content stays fixed.
        dialog.pack();

        return dialog;
    }

    private Frame getFrame() {
        return WindowManager.getDefault().getMainWindow();
    }

    private Dialog getDialog(DialogDescriptor dd) {
        return getDialogDisplayer().createDialog(dd);
    }

    private Image getImageIcon(Frame mainWindow) {
        return mainWindow.getIconImage();
    }

    private DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }
    /**
     * <p>
     * This method returns help context.
     * </p>
     * 
     * @return Help context
     */
    public HelpCtx getHelpCtx() {
        // Help ID passed as is to the help system; changing it changes which help page opens.
        return new HelpCtx("mondtools,Creating and Deleting Monitor Sessions Help");
    }
}
