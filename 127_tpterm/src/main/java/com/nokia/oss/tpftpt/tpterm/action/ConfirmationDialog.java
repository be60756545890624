/*
 * Shows a modal confirmation dialog whose bundle message embeds the given launch name, and returns
 * the option the user chose.
 */
package com.nokia.oss.tpftpt.tpterm.action;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;

public class ConfirmationDialog {
    public Object buildDialog(String launchName) {
        System.out.println("launchName "+ launchName);
        // The launch name fills the message's first format argument.
        String confirmMsg = NbBundle.getMessage(ConfirmationDialog.class,
                "ConfirmationDialogMessage",launchName);
        String dialogTitle = NbBundle.getMessage(ConfirmationDialog.class, "ConfirmationDialogTitle");
        DialogDescriptor dialogDescriptor = new DialogDescriptor(confirmMsg,
                dialogTitle, true, 0, null, 0, null, null);
        // Returns the selected option once the modal dialog closes.
        return DialogDisplayer.getDefault().notify(dialogDescriptor);
    }

}
