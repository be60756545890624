package com.nokia.oss.desser.serreg.dialog;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;

/**
 * Creates and displays modal NotifyDescriptor with message supplied to the class. It displays a
 * warning message with Ok button.
 */
public class ObjectDeletionDialog {

    /**
     * Notify user with a Modal Dialog Box. Dialog contains an "Ok" button to close the dialog.
     * 
     * @param message -Actual message that should be displayed to user
     * @param title - Title of the the dialog
     */
    public void notifyMessage(String message, String title) {
        DialogDescriptor dialogDescriptor = getDialogDescriptor(message, title,
                DialogDescriptor.WARNING_MESSAGE);
        getDialogDisplayer().notify(dialogDescriptor);
    }

    /**
     * @return DialogDescriptor
     */
    DialogDescriptor getDialogDescriptorInstance(DFPanel msgPanel, String title) {
        // Package-private so the descriptor creation can be overridden within the package.
        return new DialogDescriptor(msgPanel, title);
    }

    /**
     * @return the default DialogDisplayer
     */
    DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

    /**
     * Gets Help Context
     * 
     * @return the help context
     */
    HelpCtx getHelpCtx() {
        // The help id is fixed, whatever message is shown.
        return new HelpCtx("mofdesktop,About object deletion");
    }

    /**
     * Configures DialogDescriptor object
     * 
     * @param message - Actual message that should be displayed to user
     * @param title - Title of the the dialog
     * @param messageType
     * @return DialogDescriptor
     */
    private DialogDescriptor getDialogDescriptor(String message, String title, int messageType) {
        DFPanel msgPanel = getMessagePanel(message);
        DialogDescriptor dialogDescriptor = getDialogDescriptorInstance(msgPanel, title);
        dialogDescriptor.setMessageType(messageType);
        // Only OK is offered, so the dialog informs and never asks for a choice.
        dialogDescriptor.setOptions(new Object[] { DialogDescriptor.OK_OPTION });
        dialogDescriptor.setModal(true);
        dialogDescriptor.setOptionsAlign(DialogDescriptor.DEFAULT_ALIGN);
        dialogDescriptor.setHelpCtx(getHelpCtx());
        return dialogDescriptor;
    }
    
    private DFPanel getMessagePanel(String message) {
        // Room reserved around the text: the height for the button row, the width for the warning
        // icon.
        int buttonPanelHeight = 25;
        int iconPanelWidth = 30;
        DFLabel deleteMsgText = new DFLabel();
        // The fixed 250px width makes the text wrap, so longer messages grow the preferred height,
        // not the width. The message goes in unescaped as HTML.
        deleteMsgText.setText("<html><p style=width:250px> <font color=rgb(0,0,102) />" + message  + "</p></html>");

        Dimension preferredSize = deleteMsgText.getPreferredSize();
        int height = (int) preferredSize.getHeight();
        int width = (int) preferredSize.getWidth();

        // For a label with a preferred size of 260x48, the panel becomes 290x73.
        int msgPanelHeight = height + buttonPanelHeight;
        int msgPanelWidth = width + iconPanelWidth;

        deleteMsgText.setName("deleteMsgText");
        Dimension msgPanelDimension = new Dimension(msgPanelWidth, msgPanelHeight);
        DFPanel msgPanel = new DFPanel();
        msgPanel.setName("msgPanel");
        // Insets are top 12, left 6, bottom 12, right 12.
        EmptyBorder emptyBorder = new EmptyBorder(new Insets(12, 6, 12, 12));
        msgPanel.setBorder(emptyBorder);
        msgPanel.setPreferredSize(msgPanelDimension);
        msgPanel.add(deleteMsgText);
        return msgPanel;
    }

}
