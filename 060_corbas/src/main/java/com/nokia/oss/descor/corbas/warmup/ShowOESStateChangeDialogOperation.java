/*
 * Shows a dialog for the state stored by setState: ADMIN gets a warning and every other state an
 * information message, both under the same title. setState must come first. OESStateChangeListener
 * sets the state and then invokes the operation, so the dialog shows whatever state is stored when
 * operate runs.
 */
package com.nokia.oss.descor.corbas.warmup;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * ShowOESStateChangeDialogOperation shows a dialog informing the user of the
 * OES state change: a warning for admin state, a notification otherwise.
 * 
 */
public class ShowOESStateChangeDialogOperation implements StateChangeOperation
{
    /**
     * Stays null until setState is called, and operate refuses to run while it is null.
     */
    private OESState oesState;

    @Override
    public void operate()
    {
        // Fails with IllegalStateException before any bundle lookup when no state was set.
        assertOESStateIsSet();
        String message = null;
        String title = NbBundle.getMessage(ShowOESStateChangeDialogOperation.class, "ShowOESStateChangeDialogOperation.onlineStateChangeTitle");
        // Compared by identity, so only the ADMIN constant selects the warning; ONLINE or any
        // other state selects the information message.
        if (oesState == OESState.ADMIN) {
            message = NbBundle.getMessage(ShowOESStateChangeDialogOperation.class, "ShowOESStateChangeDialogOperation.AdminstateChangedMessage");
            showStateChangeWarningMessage(message, title);
        }
        else {
            message = NbBundle.getMessage(ShowOESStateChangeDialogOperation.class, "ShowOESStateChangeDialogOperation.OnlinestateChangedMessage");
            showStateChangeNotificationWithMessage(message, title);
        }
    }

    /**
     * Differs from the warning method only in the message type passed to the descriptor.
     */
    private void showStateChangeNotificationWithMessage(String notificationMessage, String title)
    {
        DialogDisplayer.getDefault().notify(
                new NotifyDescriptor(notificationMessage, title, NotifyDescriptor.DEFAULT_OPTION, NotifyDescriptor.INFORMATION_MESSAGE,
                        new Object[] { NotifyDescriptor.OK_OPTION }, NotifyDescriptor.OK_OPTION));
    }

    private void showStateChangeWarningMessage(String notificationMessage, String title)
    {
        DialogDisplayer.getDefault().notify(
                new NotifyDescriptor(notificationMessage, title, NotifyDescriptor.DEFAULT_OPTION, NotifyDescriptor.WARNING_MESSAGE,
                        new Object[] { NotifyDescriptor.OK_OPTION }, NotifyDescriptor.OK_OPTION));
    }

    @Override
    public void setState(OESState oesState)
    {
        this.oesState = oesState;
    }

    private void assertOESStateIsSet()
    {
        if (oesState == null) {
            throw new IllegalStateException("You must set state before trying to show dialog of the state");
        }

    }
}
